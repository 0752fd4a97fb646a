/*
 * Turns text into a QR code bitmap with ZXing, leaving no quiet-zone margin around the code.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtil {
    /** A black-on-white QR code of [content], [width] x [height] pixels; null when it can't be made. */
    fun createQrCode(content: String?, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty()) return null
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 0))
            // The matrix is read row by row: index i maps to column i % width and row i / width,
            // so with width 100, index 250 is column 50 of row 2.
            val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            // An encoding failure gives null, the same as empty content.
            null
        }
    }
}
