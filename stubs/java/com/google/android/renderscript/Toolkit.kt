// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript), which is
// not served on Maven Central and runs native code. Only the members the app calls: blur is a plain box
// blur of an ARGB_8888 bitmap done in Kotlin.
package com.google.android.renderscript

import android.graphics.Bitmap

class Range2d(val startX: Int, val endX: Int, val startY: Int, val endY: Int)

object Toolkit {
    @JvmStatic
    @JvmOverloads
    fun blur(inputBitmap: Bitmap, radius: Int = 5, restriction: Range2d? = null): Bitmap {
        require(radius in 1..25) { "RenderScript Toolkit blur. The radius should be between 1 and 25. $radius provided." }
        val width = inputBitmap.width
        val height = inputBitmap.height
        val x0 = restriction?.startX ?: 0
        val x1 = restriction?.endX ?: width
        val y0 = restriction?.startY ?: 0
        val y1 = restriction?.endY ?: height
        val pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // One horizontal, then one vertical pass; each channel is averaged over the pixels within radius.
        fun pass(source: IntArray, horizontal: Boolean): IntArray {
            val result = source.copyOf()
            for (y in y0 until y1) for (x in x0 until x1) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (d in -radius..radius) {
                    val sx = if (horizontal) (x + d).coerceIn(0, width - 1) else x
                    val sy = if (horizontal) y else (y + d).coerceIn(0, height - 1)
                    val c = source[sy * width + sx]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                result[y * width + x] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
            return result
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pass(pass(pixels, true), false), 0, width, 0, 0, width, height)
        return output
    }
}
