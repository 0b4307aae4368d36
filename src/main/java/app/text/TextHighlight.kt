package app.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Colours one laid-out line of the text ([lineIndex], from 0). It reads the view's layout, so it
 * works only once the text is laid out; before that, or for a line the text doesn't have, nothing
 * changes.
 */
fun TextView.highlightTextByColor(color: Int, lineIndex: Int) {
    val textLayout = layout ?: return
    if (lineIndex !in 0 until textLayout.lineCount) return
    val start = textLayout.getLineStart(lineIndex)
    val end = textLayout.getLineEnd(lineIndex)
    if (start >= end) return
    val spannable = SpannableString(text)
    spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}
