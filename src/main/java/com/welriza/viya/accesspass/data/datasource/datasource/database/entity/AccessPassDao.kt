/*
 * Declares local storage access for passes stored as CartPassDetails. It covers reads, writes,
 * clearing, and counts keyed by coupon id and type. Every lookup and count here returns a non-null
 * value.
 */
package com.welriza.viya.accesspass.data.datasource.datasource.database.entity

import com.welriza.viya.cartpass.model.CartPassDetails

interface AccessPassDao {
    fun getAllAccessPasses(): List<CartPassDetails>
    fun insertAccessPass(accessPass: CartPassDetails)
    fun updateAccessPass(accessPass: CartPassDetails)
    fun findPrimaryId(couponId: Int, type: String): Long

    fun countPassesByCouponType(couponType: String): Int

    fun clearAll()

    fun countPassesByCouponIdAndType(couponId: Int, type: String): Int

    fun getPassCount(): Int
}
