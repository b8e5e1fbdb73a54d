/*
 * Produces Android Bitmaps from several sources: resizing an existing bitmap, downloading and
 * decoding an image over HTTP, reading one through the app's content resolver, and rendering text
 * as a QR code with ZXing. The methods are independent and share no state. The other three catch
 * every exception, report it to AnalyticsLogger and return null. generateQrCode differs: it
 * catches only IllegalArgumentException and declares WriterException.
 */
package com.welriza.viya.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.firebase.WaslMessageService
import java.net.HttpURLConnection
import java.net.URL

object ImageUtils {

    @JvmStatic
    fun scaleBitmap(
        src: Bitmap,
        targetWidth: Int,
        targetHeight: Int,
        filter: Boolean,
    ): Bitmap? {
        return try {
            val m = Matrix()
            val width = src.width
            val height = src.height
            // Each scale factor is target over source for its axis, e.g. 200x100 to 100x100 gives
            // sx 0.5 and sy 1.0, so the aspect ratio is not kept; equal sizes leave the identity
            // matrix.
            if (width != targetWidth || height != targetHeight) {
                val sx = targetWidth.toFloat() / width
                val sy = targetHeight.toFloat() / height
                m.setScale(sx, sy)
            }
            // filter turns on bilinear filtering, which only takes effect when the matrix does
            // more than translate.
            Bitmap.createBitmap(src, 0, 0, width, height, m, filter)
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            null
        }
    }

    @JvmStatic
    fun loadBitmapFromUrl(url: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var connection: HttpURLConnection? = null

        try {
            val link = URL(url)
            connection = link.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream = connection.inputStream
            // use closes the stream even when decoding throws; the finally block then releases the
            // connection.
            bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            AppLogger.error(
                WaslMessageService::class.java.name, e.message
            )
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        } finally {
            connection?.disconnect()
        }

        return bitmap
    }

    @Throws(WriterException::class)
    fun generateQrCode(text: String?): Bitmap? {
        val matrix = try {
            val hints: MutableMap<EncodeHintType, Any?> = HashMap()
            // Asks for a quiet zone of one module around the code instead of ZXing's larger
            // default border.
            hints[EncodeHintType.MARGIN] = 1
            MultiFormatWriter().encode(
                text,
                BarcodeFormat.QR_CODE,
                150,
                150,
                hints
            )

        } catch (ex: IllegalArgumentException) {
            AnalyticsLogger.log(ex.message!!)
            AnalyticsLogger.recordException(ex)
            return null
        }

        // The matrix is at least the requested 150 and larger if the code needs more modules, so
        // the bitmap size comes from the matrix, not from the constants.
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Index is row-major: with width 150, module (3, 2) lands at 2*150+3 = 303, and
                // set modules become black.
                pixels[offset + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    fun loadBitmapFromUri(uri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null

        try {
            // Uses the application context so no Activity is needed; an unreadable uri ends in the
            // catch, and null is returned.
            bitmap = MediaStore.Images.Media.getBitmap(
                ViyaApp.getAppContext().contentResolver, uri
            )
        } catch (e: Exception) {
            AppLogger.error(
                WaslMessageService::class.java.name, e.message
            )
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }

        return bitmap
    }
}
