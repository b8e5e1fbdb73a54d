/*
 * Declares the barcode storage operations: inserting a RecordStamp, which returns a Long, and
 * deleting barcodes.
 */
package com.welriza.viya.home.data.datasource.database

import com.welriza.viya.coupon.model.RecordStamp

interface BarcodeDao {

    fun insertBarcode(barcodes: RecordStamp): Long

    fun deleteBarcodes()
}
