package spans

/** The whole-text span builder under the name ExpandableTextView uses. */
typealias SpannableScope = StringSpanBuilder

fun StringSpanBuilder.textColor(color: Int) = color(color)
