/*
 * Builds the color from the first three arguments via HslColor, then sets alpha from the last
 * argument scaled to 0-255.
 */
package app.color

import androidx.core.graphics.ColorUtils

class HslaColor(val value: String) : CssColor() {

    override fun toArgb(): Int {
        val channels = extractArguments(value).split(",").map { it.trim() }
        val alpha = parseChannel(channels.last())
        return ColorUtils.setAlphaComponent(HslColor(value).toArgb(), alpha)
    }

}
