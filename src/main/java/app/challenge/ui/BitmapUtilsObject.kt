package app.challenge.ui

import android.graphics.Bitmap

/**
 * The bitmap helpers of BitmapUtils.kt under the object form some callers use.
 */
object BitmapUtils {
    fun cropCircle(bitmap: Bitmap, centerX: Float, centerY: Float, radius: Float): Bitmap =
        bitmap.cropToCircle(centerX, centerY, radius)

    fun blur(bitmap: Bitmap, radius: Float): Bitmap = bitmap.blur(radius)

    fun withAlpha(bitmap: Bitmap, alpha: Float): Bitmap = bitmap.withAlpha(alpha)
}
