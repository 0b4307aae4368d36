/*
 * Converts hsl(h, s%, l%) strings to ARGB via ColorUtils, passing hue in degrees and saturation
 * and lightness as 0-1 fractions.
 */
package app.color

import androidx.core.graphics.ColorUtils

class HslColor(val value: String) : CssColor() {

    override fun toArgb(): Int {
        val channels = extractArguments(value).split(",").map { it.trim() }
        val (hue, sat, light) = channels
        return ColorUtils.HSLToColor(floatArrayOf(hue.toFloat(), parsePercent(sat), parsePercent(light)))
    }

}
