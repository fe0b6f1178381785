/*
 * Captures what a view currently shows into a Bitmap and passes it to a CacheResult callback. On
 * Android 8.0 and above it copies the view's rectangle from the activity window with PixelCopy,
 * and the callback runs later on the main thread, only if the copy succeeds. On older versions it
 * renders the view's drawing cache and calls the callback right away.
 */
package com.example.lib_framework.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View

object ViewToBitmapUtils {
    interface CacheResult{
        fun  result(bitmap: Bitmap)
    }

    fun getBitmapFromView(
        activity: Activity,
        targetView: View,
        getCacheResult: CacheResult
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//兼容8.0以上(此方法有兼容限制)
            // The view must already be laid out, because Bitmap.createBitmap rejects a width or
            // height of zero.
            val bitmap = Bitmap.createBitmap(
                targetView.width,
                targetView.height, Bitmap.Config.ARGB_8888
            )
            val locations = IntArray(2)
            targetView.getLocationInWindow(locations)
            // The rectangle is in window coordinates. For example, a 100x50 view at (10, 200)
            // gives Rect(10, 200, 110, 250).
            val rect = Rect(
                locations[0],
                locations[1],
                locations[0] + targetView.width,
                locations[1] + targetView.height
            )
            PixelCopy.request(
                activity.window, rect, bitmap,
                PixelCopy.OnPixelCopyFinishedListener { i ->
                    if (i == PixelCopy.SUCCESS) {
                        getCacheResult.result(bitmap)
                    }
                }, Handler(Looper.getMainLooper())
            )
        } else {
            targetView.isDrawingCacheEnabled = true
            targetView.buildDrawingCache()
            // The callback runs before destroyDrawingCache, so it has to finish with the bitmap,
            // or copy it, inside result().
            getCacheResult.result(targetView.drawingCache)
            targetView.destroyDrawingCache()
        }
    }
}
