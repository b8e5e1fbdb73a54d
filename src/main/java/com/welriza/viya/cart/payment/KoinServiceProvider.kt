/*
 * Provides a zero-argument factory that looks up an AccessPassDefaultStore in the Koin container
 * reached through an Android component. The optional qualifier and parameters are passed on every
 * call, so callers can delay resolution until first use, for example behind a lazy delegate.
 */
package com.welriza.viya.cart.payment

import android.content.ComponentCallbacks
import com.welriza.viya.accesspass.usecase.AccessPassDefaultStore
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an [AccessPassDefaultStore] through the Koin instance of [componentCallbacks].
 */
class KoinServiceProvider<out T>(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<T> {
    /**
     * The lookup type is always AccessPassDefaultStore, whatever T is. Because the cast to T is
     * unchecked, T must be a supertype of that class for the caller's use of the result to
     * succeed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        componentCallbacks
            .getKoin()
            .get(AccessPassDefaultStore::class, qualifier, parameters) as T
}
