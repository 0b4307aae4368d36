/*
 * Reuses RgbColor for the first three channels, then sets alpha from the last argument scaled to
 * 0-255.
 */
package app.color

import androidx.core.graphics.ColorUtils

class RgbaColor(val value: String) : CssColor() {

    override fun toArgb(): Int {
        val alpha = parseChannel(extractArguments(value).split(",").last())
        return ColorUtils.setAlphaComponent(RgbColor(value).toArgb(), alpha)
    }

}
