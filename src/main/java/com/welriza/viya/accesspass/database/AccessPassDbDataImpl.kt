/*
 * Forwards the access-pass storage calls of AccessPassRepo to the DAO from DatabaseProvider,
 * fetching the database again on every call instead of keeping it. When the database or its DAO is
 * null, the methods with a nullable count or id return null, and insert, update and clearAll do
 * nothing, so callers must read null as "no answer" rather than zero.
 */
package com.welriza.viya.accesspass.database

import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.core.database.DatabaseProvider

class AccessPassDbDataImpl : AccessPassRepo.AccessPassDbData {
    override fun getPassCount(): Int? {
        return DatabaseProvider.getDatabase()?.accessPassDao()?.getPassCount()
    }

    /**
     * Looks up the stored row key for a coupon id and type pair; null also comes back when no
     * database is available.
     */
    override fun findPrimaryId(couponId: Int, type: String): Long? {
        return DatabaseProvider.getDatabase()?.accessPassDao()?.findPrimaryId(couponId,type)
    }

    override fun countPassesByCouponType(couponType: String): Int? {
        return DatabaseProvider.getDatabase()?.accessPassDao()?.countPassesByCouponType(couponType)
    }

    override fun clearAll() {
        DatabaseProvider.getDatabase()?.accessPassDao()?.clearAll()
    }

    override fun getAllAccessPasses(): List<CartPassDetails> {
        return DatabaseProvider.getDatabase()?.accessPassDao()?.getAllAccessPasses()!!
    }

    override fun insertAccessPass(cartPassDetails: CartPassDetails) {
        DatabaseProvider.getDatabase()?.accessPassDao()?.insertAccessPass(cartPassDetails)
    }

    override fun countPassesByCouponIdAndType(
        couponId: Int,
        type: String
    ): Int? {
        return DatabaseProvider.getDatabase()?.accessPassDao()
            ?.countPassesByCouponIdAndType(couponId,type)
    }

    override fun updateAccessPass(cartPassDetails: CartPassDetails) {
        DatabaseProvider.getDatabase()?.accessPassDao()?.updateAccessPass(cartPassDetails)
    }


}
