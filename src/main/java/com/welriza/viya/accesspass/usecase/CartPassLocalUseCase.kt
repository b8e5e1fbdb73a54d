package com.welriza.viya.accesspass.usecase

import android.os.Handler
import android.os.Looper
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus.CART_ITEMS_LIST
import com.welriza.viya.core.common.ResultStatus.CART_ITEM_DELETED
import com.welriza.viya.core.common.ResultStatus.CART_SIZE_COUNT
import com.welriza.viya.core.common.ResultStatus.DELETE_CART
import com.welriza.viya.core.common.ResultStatus.ITEM_EXISTS
import com.welriza.viya.core.common.ResultStatus.ITEM_INSERTED
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.cartpass.model.CartPassDetails
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Every method wraps repository calls in a Single. Any exception inside the try is logged to
 * Crashlytics, recorded, and then passed to emitter.onError.
 */
class CartPassLocalUseCase constructor(val dbData: AccessPassRepo.AccessPassDbData) : BaseUseCase {
    fun addOrUpdateCartPass(cartPassDetalils: CartPassDetails): Single<Resource> = Single.create { emitter ->
        try {
            // A positive count means a pass with this couponType is already stored, so the pass
            // goes through saveCartPass. A null couponType or a null result throws here and
            // ends in the catch.
            val sameTypeCount = dbData.countPassesByCouponType(cartPassDetalils.couponType!!)!!
            if (sameTypeCount > 0) {
                saveCartPass(cartPassDetalils, emitter)
            } else {
                val currentPassCount = dbData.getPassCount()!!
                // The cart is not empty and holds no pass of this couponType. Only the primaryId
                // is looked up through findPrimaryId, and the result is ITEM_EXISTS, not ITEM_INSERTED.
                if (currentPassCount > 0) {
                    val sid = dbData.findPrimaryId(cartPassDetalils.couponId, cartPassDetalils.type!!)!!
                    cartPassDetalils.localId = sid
                    emitter.onSuccess(
                        Resource.success(
                            cartPassDetalils,
                            ITEM_EXISTS
                        )
                    )
                } else {
                    // An empty cart takes the same path as a replaced pass.
                    saveCartPass(cartPassDetalils, emitter)

                }
            }

        } catch (throwable: Exception) {
            throwable.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(throwable)
            emitter.onError(throwable)
        }
    }

    fun saveCartPass(
        cartPassDetalils: CartPassDetails,
        emitter: SingleEmitter<Resource>
    ) {
        // If at least one row has this couponId and type, its primaryId is taken and the pass is
        // reported as ITEM_EXISTS. The full insertAccessPass happens only in the else branch.
        val matchingCount: Int = dbData.countPassesByCouponIdAndType(cartPassDetalils.couponId, cartPassDetalils.type!!)!!
        if (matchingCount > 0) {
            val sid = dbData.findPrimaryId(cartPassDetalils.couponId, cartPassDetalils.type!!)!!
            cartPassDetalils.localId = sid
            emitter.onSuccess(
                Resource.success(
                    cartPassDetalils,
                    ITEM_EXISTS
                )
            )
        } else {
            // The full insert runs on the main thread 800 ms later, and the Single emits only
            // then. This block is outside the caller's try, so it catches its own exceptions
            // and passes them to emitter.onError.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    dbData.insertAccessPass(cartPassDetalils)
                    emitter.onSuccess(
                        Resource.success(
                            cartPassDetalils,
                            ITEM_INSERTED
                        )
                    )
                } catch (throwable: Exception) {
                    throwable.message?.let { AnalyticsLogger.log(it) }
                    AnalyticsLogger.recordException(throwable)
                    emitter.onError(throwable)
                }
            }, 800)
        }
    }

    fun getCartItems(): Single<Resource> = Single.create { emitter ->
        try {
            dbData.getAllAccessPasses()?.let { emitter.onSuccess(Resource.success(it, CART_ITEMS_LIST)) }
        } catch (throwable: Exception) {
            throwable.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(throwable)
            emitter.onError(throwable)
        }
    }

    fun getCartSize(): Single<Resource> = Single.create { emitter ->
        try {
            dbData.getPassCount()?.toInt()?.let { emitter.onSuccess(Resource.success(it, CART_SIZE_COUNT)) }
        } catch (throwable: Exception) {
            throwable.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(throwable)
            emitter.onError(throwable)
        }
    }

    fun deleteCartPass(cartPassDetalils: CartPassDetails): Single<Resource> = Single.create { emitter ->
        try {
            dbData.updateAccessPass(cartPassDetalils)
            // The payload is a placeholder Any(). The meaning is carried by CART_ITEM_DELETED.
            emitter.onSuccess(Resource.success(Any(), CART_ITEM_DELETED))
        } catch (throwable: Exception) {
            throwable.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(throwable)
            emitter.onError(throwable)
        }
    }

    fun clearCart(): Single<Resource> = Single.create { emitter ->
        try {

            // The session's cart tab selections are reset before the table is cleared. The setters
            // are skipped when getSession returns null, but saveSession still receives that value.
            val session = PreferenceStore.getSession()
            session?.activeTabForCart = null
            session?.subActiveTabforCart = null
            PreferenceStore.saveSession(session)

            dbData.clearAll()
            emitter.onSuccess(Resource.success(Any(), DELETE_CART))
        } catch (throwable: Exception) {
            throwable.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(throwable)
            emitter.onError(throwable)
        }
    }
}
