package app.extensions

import android.text.SpannableString
import android.util.Log
import android.widget.TextView

import spans.SpanBuilder
import spans.StringSpanBuilder

// Helper extension function to find the inclusive range of the first occurrence of a substring within a string.
fun String.findRange(sub: String): Pair<Int, Int>? {
    // Inclusive end: "hello".findRange("ll") gives (2, 3). An empty sub gives (0, -1).
    val startIndex = this.indexOf(sub)
    return if (startIndex != -1) {
        Pair(startIndex, startIndex + sub.length - 1)
    } else {
        null
    }
}

// Applies the spans configured in builderBlock to the first occurrence of spanSubString in the TextView's text.
fun TextView.spanText(spanSubString: String, builderBlock: SpanBuilder.() -> Unit) {
    // Each failed precondition logs and returns, leaving the text unchanged.
    if (spanSubString.isEmpty()) {
        Log.d("TextViewSpan", "span: Spannable string cannot be empty")
        return
    }
    // Get text from the belonging TextView
    val currentText = this.text
    if (currentText.isEmpty()) {
        Log.d("TextViewSpan", "span: Text cannot be empty")
        return
    }

    // Check if the substring exists in the current text
    if (!this.text.contains(spanSubString)) {
        Log.d("TextViewSpan", "span: Text must contain the spannable string")
        return
    }

    // The contains check above guarantees findRange finds a match here.
    val textString = this.text.toString() // Convert CharSequence to String for findRange
    val range = textString.findRange(spanSubString)

    // Only the first occurrence is spanned, and the TextView's text is replaced with the built
    // result.
    range?.let {
        // Create the SpanBuilder to build the spans.
        val spannableBuilder = SpanBuilder(this)
        spannableBuilder.addRange(it)
        // Apply custom modifications to spannableBuilder.
        spannableBuilder.builderBlock()
        // Finally assign the built text to the TextView.
        this.text = spannableBuilder.build()
    }
}

// Applies a SpanBuilder to the whole text of the TextView.
fun TextView.spanWholeText(builderBlock: SpanBuilder.() -> Unit) {
    // Get text from the belonging TextView
    this.spanText(this.text.toString(), builderBlock) // Reuse spanText logic
}


// Helper function to build a SpannableString from a regular String using StringSpanBuilder.
fun String.buildSpannable(builderBlock: StringSpanBuilder.() -> Unit): SpannableString {
    val spannableBuilder = StringSpanBuilder(this)
    // The block runs before build, so every span it adds is included.
    spannableBuilder.builderBlock()
    return spannableBuilder.build()
}

// Spans the first occurrence of spanSubString; the name callers use for spanText.
fun TextView.span(spanSubString: String, builderBlock: SpanBuilder.() -> Unit) = spanText(spanSubString, builderBlock)

// Spans the whole text; the name callers use for spanWholeText.
fun TextView.span(builderBlock: SpanBuilder.() -> Unit) = spanWholeText(builderBlock)

@JvmName("spanTextView")
fun span(textView: TextView, builderBlock: SpanBuilder.() -> Unit) = textView.spanWholeText(builderBlock)
