/*
 * Renders text as a QR code bitmap, optionally with a logo stamped in the middle. ZXing builds the
 * module matrix, each cell is copied into a pixel array, and the array becomes an ARGB_8888 bitmap
 * that the logo is drawn onto.
 */
package com.example.lib_framework.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码
 */
object QrCodeUtils {

    /**
     * Encodes content as a square QR code of size x size pixels, black on white, with the logo
     * drawn over the centre at a fifth of the width. The highest error correction level keeps the
     * code readable under the logo.
     */
    @JvmStatic
    fun createQRCode(content: String, size: Int, logo: Bitmap?): Bitmap {
        // UTF-8 keeps non-ASCII content intact, and MARGIN 1 leaves a one-module quiet zone
        // instead of ZXing's wider default.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        // encode scales the matrix to exactly size by size; it throws for empty content or for
        // content too long to fit at level H.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // Row-major index: with size 300, the pixel at x 10, y 2 lands at 2 * 300 + 10 =
                // 610.
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        if (logo != null && logo.width > 0 && logo.height > 0) {
            // 中间加 logo
            val logoSize = size / 5
            val left = (size - logoSize) / 2
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(logo, null, Rect(left, left, left + logoSize, left + logoSize), null)
        }
        return bitmap
    }
}
