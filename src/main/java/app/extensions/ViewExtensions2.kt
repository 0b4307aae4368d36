package app.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import spans.StringSpanBuilder

fun dpToPixels(dp: Float): Float = dp.dpToPixels()

fun CompoundButton.clearCheckedListener() = clearCheckedListener(this)

fun CompoundButton.clearOnCheckedChangeListener() = setOnCheckedChangeListener(null)

/** Shows the drawable resource in the view. */
fun load(imageView: ImageView, drawableId: Int) = imageView.setImageResource(drawableId)

/** Density-independent pixels to whole pixels (truncated), with the system display metrics. */
fun dpToPxInt(dp: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun buildSpannable(text: CharSequence, builderBlock: StringSpanBuilder.() -> Unit): SpannableString =
    StringSpanBuilder(text).apply(builderBlock).build()

fun getColorFromAttr(context: Context, attrColor: Int): Int = context.getColorFromAttr(attrColor)

fun Int.withHalfAlpha(): Int = withHalfAlpha(this)

/** The drawable at the start of the text (left in left-to-right layouts); the others are kept. */
var TextView.startDrawable: Drawable?
    get() = compoundDrawablesRelative[0]
    set(value) {
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(value, drawables[1], drawables[2], drawables[3])
    }

/** Styles parts of a fixed text. */
class SpannableTextBuilder(private val text: String) {
    val spannable = SpannableString(text)

    /** Makes the first occurrence of part bold and of the given colour; absent parts are skipped. */
    fun bold(part: String, color: Int) {
        val start = text.indexOf(part)
        if (start < 0) return
        val end = start + part.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The same as colorText. */
    fun applyColor(part: String, color: Int) = colorText(part, color)

    /** Colours the first occurrence of part; an absent part is skipped. */
    fun colorText(part: String, color: Int) {
        val start = text.indexOf(part)
        if (start < 0) return
        spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@JvmName("spannableStringOf")
fun String.spannableString(block: SpannableTextBuilder.() -> Unit): SpannableString = spannableString(this, block)

fun spannableString(text: String, block: SpannableTextBuilder.() -> Unit): SpannableString =
    SpannableTextBuilder(text).apply(block).spannable
