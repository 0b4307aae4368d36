package app.common

import android.widget.TextView
import kotlinx.coroutines.delay

/**
 * Types text into the view one character at a time, after the current text when append is true,
 * else in place of it. A given color is set on the text first.
 */
suspend fun TextView.animateText(text: CharSequence, color: Int? = null, append: Boolean = false) {
    color?.let { setTextColor(it) }
    val start = if (append) this.text.toString() else ""
    for (end in 0..text.length) {
        setText(start + text.subSequence(0, end))
        delay(15)
    }
}
