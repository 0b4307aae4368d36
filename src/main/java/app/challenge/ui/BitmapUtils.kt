/*
 * Bitmap helpers that each return a new bitmap and leave the receiver unchanged: one fades by a
 * uniform alpha, one masks to a circle, and one blurs through the RenderScript Toolkit.
 */
package app.challenge.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.google.android.renderscript.Toolkit

fun Bitmap.withAlpha(alpha: Float): Bitmap {
    val transparentBitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(transparentBitmap)
    val paint = Paint().apply {
        // Maps the 0..1 fraction to Paint's 0..255 alpha by truncation, so 0.5 gives 127.
        this.alpha = (alpha * 255).toInt()
    }
    canvas.drawBitmap(this, 0f, 0f, paint)
    return transparentBitmap
}

fun Bitmap.cropToCircle(centerX: Float, centerY: Float, radius: Float): Bitmap {
    if (!(centerX >= 0 && centerY >= 0 && radius >= 0)) throw IllegalArgumentException("centerX, centerY and radius must be positive")
    val coreBitmap = copy(Bitmap.Config.ARGB_8888, true)
    val outputBitmap = Bitmap.createBitmap(
        coreBitmap.width,
        coreBitmap.height,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(outputBitmap)
    val paint = Paint()
    val src = Rect(
        0,
        0,
        coreBitmap.width,
        coreBitmap.height
    )

    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)

    // Only the circle's opacity matters here. SRC_IN below scales each bitmap pixel by the
    // circle's alpha, so pixels outside the circle stay transparent and the anti-aliased rim is
    // partly faded.
    paint.color = 0xff424242.toInt()
    canvas.drawCircle(centerX, centerY, radius, paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(coreBitmap, src, src, paint)
    return outputBitmap
}

fun Bitmap.blur(radius: Float): Bitmap {
    // The blur runs on a mutable copy. The radius is truncated to an integer, so 7.9 becomes 7.
    val blurInput = copy(config, true)
    return Toolkit.blur(
        blurInput,
        radius.toInt(),
        null
    )
}
