package com.welriza.viya.accesspass.data.datasource.datasource.database.entity

import com.welriza.viya.cartpass.model.CartPassDetails

/**
 * These return non-null Long and Int, whereas AccessPassRepo.AccessPassDbData declares the same
 * results nullable.
 */
interface AccessPassDao {
    fun getAllAccessPasses(): List<CartPassDetails>
    fun insertAccessPass(accessPass: CartPassDetails)
    fun updateAccessPass(accessPass: CartPassDetails)
    fun insertPass(id: Int, code: String): Long

    fun deletePassByCode(code: String): Int

    fun clearAll()

    fun updatePassStatus(status: Int, code: String): Int

    fun getPassCount(): Int
}
