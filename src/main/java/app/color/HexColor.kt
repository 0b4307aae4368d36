/*
 * Converts "#"-prefixed hex strings through Color.parseColor, which throws
 * IllegalArgumentException on unknown formats.
 */
package app.color

import android.graphics.Color

class HexColor(val value: String) : CssColor() {
    override fun toArgb(): Int = Color.parseColor(value)
}
