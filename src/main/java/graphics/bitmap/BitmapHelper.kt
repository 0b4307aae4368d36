package graphics.bitmap

import android.graphics.Bitmap
import com.google.android.renderscript.Range2d

/**
 * Create a new Bitmap with the same properties as the original.
 *
 * @param inputBitmap The Bitmap that defines the copy's properties.
 *
 * @return A Bitmap that has the same dimensions and config as inputBitmap but whose data is not set.
 */
internal fun createEmptyCopy(inputBitmap: Bitmap): Bitmap {
    return Bitmap.createBitmap(
        inputBitmap.width,
        inputBitmap.height,
        inputBitmap.config,
    )
}

/**
 * Verify that a Bitmap has a valid config for RenderScript Toolkit (rs-toolkit).
 *
 * For most functions, rs-toolkit supports only [Bitmap.Config.ARGB_8888] and [Bitmap.Config.ALPHA_8].
 * Some functions require [Bitmap.Config.ARGB_8888] only.
 *
 * In addition, only bitmaps whose rowBytes is the width multiplied by the vector size are supported.
 *
 * @param function The name of the current function.
 * @param inputBitmap The bitmap to check.
 * @param allowAlpha8 Whether or not [Bitmap.Config.ALPHA_8] should be considered a valid config.
 */
internal fun validateInput(
    function: String,
    inputBitmap: Bitmap,
    allowAlpha8: Boolean = true,
) {
    // Some functions pass false to accept only ARGB_8888.
    if (allowAlpha8) {
        require(
            inputBitmap.config == Bitmap.Config.ARGB_8888 ||
            inputBitmap.config == Bitmap.Config.ALPHA_8,
        ) {
            "RenderScript Toolkit. $function supports only ARGB_8888 and ALPHA_8 bitmaps. " +
                    "${inputBitmap.config} provided."
        }
    } else {
        require(inputBitmap.config == Bitmap.Config.ARGB_8888) {
            "RenderScript Toolkit. $function supports only ARGB_8888. " +
                    "${inputBitmap.config} provided."
        }
    }
    // Rows must be tightly packed: a 100-pixel-wide ARGB_8888 bitmap needs rowBytes of 400, and
    // any row padding is rejected. The config checks above run first, so an unsupported config
    // fails there with a clearer message.
    require(inputBitmap.width * getVectorSize(inputBitmap) == inputBitmap.rowBytes) {
        "RenderScript Toolkit $function. Only bitmaps with rowSize equal to the width * " +
                "vectorSize are currently supported. Provided were rowBytes=${inputBitmap.rowBytes}, " +
                "width={${inputBitmap.width}, and vectorSize=${getVectorSize(inputBitmap)}."
    }
}

/**
 * Range check for the data identified by [tag]. No check is performed on the range itself.
 */
internal fun checkRange(
    tag: String,
    index: Int,
    count: Int,
    range2d: Range2d,
) {
}

/**
 * Returns the number of bytes in a vector of the given [bitmap]. The returned value must be between
 * 1 and 4.
 */
internal fun getVectorSize(bitmap: Bitmap): Int {
    // ALPHA_8 stores one byte per pixel and ARGB_8888 stores four. Other configs throw the same
    // exception type as the require checks.
    when (bitmap.config) {
        Bitmap.Config.ALPHA_8 -> {
            return 1
        }
        Bitmap.Config.ARGB_8888 -> {
            return 4
        }
        else -> {
            throw IllegalArgumentException("RenderScript Toolkit. Only ARGB_8888 and ALPHA_8 Bitmap are supported.")
        }
    }
}
