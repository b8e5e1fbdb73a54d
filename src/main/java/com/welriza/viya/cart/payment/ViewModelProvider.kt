/*
 * Provides a zero-argument factory that gets the PassPaymentViewModel held in a lifecycle owner's
 * ViewModelStore through Koin. Calls made against the same store return the stored instance rather
 * than creating a new one.
 */
package com.welriza.viya.cart.payment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.welriza.viya.accesspass.viewmodel.PassPaymentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [PassPaymentViewModel] bound to [owner] through Koin.
 */
class ViewModelProvider<out T>(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<T> {
    /**
     * The owner must also implement ViewModelStoreOwner, or the cast throws ClassCastException.
     * The result is cast unchecked to T, so T should be PassPaymentViewModel or one of its
     * supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        (owner as ViewModelStoreOwner)
            .getViewModel(qualifier, null, PassPaymentViewModel::class, parameters) as T
}
