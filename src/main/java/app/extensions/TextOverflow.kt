package app.extensions

import android.widget.TextView

/** Whether [textView]'s text is cut off, for callers that pass the view. */
fun isTextOverflowing(textView: TextView): Boolean = textView.isTextOverflowing()
