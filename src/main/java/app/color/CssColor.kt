/*
 * Parses CSS color strings by prefix into subclasses whose toArgb turns each notation into an
 * Android ARGB int, sharing protected helpers for the argument list and fractional values.
 */
package app.color

import kotlin.math.roundToInt

abstract class CssColor {

    companion object {
        fun parse(value: String): CssColor? {
            // Longer prefixes are tested first, since "hsla(" also starts with "hsl" and "rgba("
            // with "rgb"; a value matching no prefix yields null.
            return when {
                value.startsWith(ColorFormat.Hsla.prefix) -> HslaColor(value)
                value.startsWith(ColorFormat.Rgba.prefix) -> RgbaColor(value)
                value.startsWith(ColorFormat.Hsl.prefix) -> HslColor(value)
                value.startsWith(ColorFormat.Rgb.prefix) -> RgbColor(value)
                value.startsWith(ColorFormat.Hsla.prefix) -> HslaColor(value)
                value.startsWith(ColorFormat.Hex.prefix) -> HexColor(value)
                else -> null
            }
        }
    }

    protected fun extractArguments(colorNotation: String): String {
        return colorNotation.substring(
                colorNotation.indexOf("(") + 1 until colorNotation.indexOf(")"))
    }

    protected fun parsePercent(s: String): Float {
        return s.removeSuffix("%").toFloat() / 100
    }

    protected fun parseChannel(s: String): Int {
        // Scales a 0-1 alpha to 0-255: "0.5" gives 127.5, which rounds to 128.
        return (s.toFloat() * 255).roundToInt()
    }

    abstract fun toArgb(): Int

    enum class ColorFormat(val prefix: String) {
        Hex("#"),
        Rgb("rgb"),
        Rgba("rgba"),
        Hsl("hsl"),
        Hsla("hsla")
    }

}
