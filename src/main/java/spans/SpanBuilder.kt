package spans

import android.graphics.LinearGradient
import android.graphics.Typeface
import android.graphics.Shader
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.text.style.UpdateAppearance
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Builds the text of a TextView with spans. Styles apply to the ranges added with addRange, or to
 * the whole text when none was added.
 */
class SpanBuilder(private val textView: TextView) {

    private val text = SpannableStringBuilder(textView.text)

    private val ranges = mutableListOf<IntRange>()

    /** Adds a range with an inclusive end, as String.findRange gives it. */
    fun addRange(range: Pair<Int, Int>) {
        ranges.add(range.first..range.second)
    }

    private fun spanRanges(span: () -> Any) {
        ranges.ifEmpty { listOf(0 until text.length) }.forEach {
            text.setSpan(span(), it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun color(color: Int) = spanRanges { ForegroundColorSpan(color) }

    fun textColor(color: Int) = color(color)

    fun underline() = spanRanges { UnderlineSpan() }

    fun bold() = spanRanges { StyleSpan(Typeface.BOLD) }

    fun onClick(onClick: (View) -> Unit) {
        textView.movementMethod = LinkMovementMethod.getInstance()
        spanRanges { ClickSpan(onClick) }
    }

    /** A horizontal gradient from startColor to endColor across the text's width. */
    fun gradient(startColor: Int, endColor: Int) {
        val width = textView.paint.measureText(text.toString())
        spanRanges { GradientSpan(width, startColor, endColor) }
    }

    /** Scales the size of the characters from start to end; an end at or before start means the end of the text. */
    fun setTextSize(start: Int, end: Int, sizeScale: Float) {
        val last = if (end > start) minOf(end, text.length) else text.length
        text.setSpan(RelativeSizeSpan(sizeScale), start, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Colors every occurrence of subString. */
    fun highlight(subString: String, color: Int) {
        if (subString.isEmpty()) return
        var index = text.indexOf(subString)
        while (index >= 0) {
            text.setSpan(ForegroundColorSpan(color), index, index + subString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = text.indexOf(subString, index + subString.length)
        }
    }

    private fun spanOccurrences(subString: String, span: () -> Any) {
        if (subString.isEmpty()) return
        var index = text.indexOf(subString)
        while (index >= 0) {
            text.setSpan(span(), index, index + subString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = text.indexOf(subString, index + subString.length)
        }
    }

    /** Gives every occurrence of text the text appearance (a style resource). */
    fun textAppearance(text: String, appearance: Int) =
        spanOccurrences(text) { android.text.style.TextAppearanceSpan(textView.context, appearance) }

    /** Gives every occurrence of text the typeface (API 28+; older versions keep the view's). */
    fun typeface(text: String, typeface: Typeface) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            spanOccurrences(text) { android.text.style.TypefaceSpan(typeface) }
        }
    }

    /** Colours every occurrence of text. */
    fun foregroundColor(text: String, color: Int) = spanOccurrences(text) { ForegroundColorSpan(color) }

    /** Appends colored text at the end. */
    fun appendColored(appended: String, color: Int) {
        val start = text.length
        text.append(appended)
        text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun append(appended: String, color: Int) = appendColored(appended, color)

    fun appendText(appended: String, color: Int) = appendColored(appended, color)

    /** Appends a drawable, tinted and sized to the text's line height. */
    fun appendDrawable(drawableId: Int, tint: Int) {
        val drawable = ContextCompat.getDrawable(textView.context, drawableId)?.mutate() ?: return
        drawable.setTint(tint)
        drawable.setBounds(0, 0, textView.lineHeight, textView.lineHeight)
        val start = text.length
        text.append(" ")
        text.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence = text
}

/** Builds a SpannableString from text, keeping the spans it has; styles apply to the whole text. */
class StringSpanBuilder(source: CharSequence) {

    private val text = SpannableString(source)

    fun onClick(onClick: (View) -> Unit) {
        text.setSpan(ClickSpan(onClick), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun color(color: Int) {
        text.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): SpannableString = text
}

/** A click span that leaves the text's look to the other spans. */
private class ClickSpan(private val onClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)

    override fun updateDrawState(ds: TextPaint) {}
}

private class GradientSpan(
    private val width: Float,
    private val startColor: Int,
    private val endColor: Int,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        tp.shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
