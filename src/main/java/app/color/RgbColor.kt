/*
 * Converts rgb(r, g, b) integer channels through Color.rgb, reading only the first three
 * arguments.
 */
package app.color

import android.graphics.Color

class RgbColor(val value: String) : CssColor() {

    override fun toArgb(): Int {
        val (r, g, b) = extractArguments(value).split(",").take(3).map { it.toInt() }
        return Color.rgb(r, g, b)
    }

}
