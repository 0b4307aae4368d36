/*
 * Shows a text cut to a set number of lines with a tappable suffix that toggles to the full text,
 * which carries a second suffix. setFullText stores the text and uses post to defer refreshSuffix
 * until after layout. refreshSuffix measures the ellipsized last line, cuts fullText with
 * getTruncatedText and appends the suffix that matches the expanded flag. Tapping a suffix calls
 * toggleExpanded, which flips the flag and runs refreshSuffix again.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.text.Layout
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import app.extensions.buildSpannable
import com.norvolio.wannawell.R.styleable as StyleableResourceIds
import spans.SpannableScope
import spans.textColor

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fullText: CharSequence? = null
    private var collapsedLines: Int = 2
    private var expanded: Boolean = false

    var collapsedSuffix: CharSequence = "See more details"
        set(value) {
            field = value
            // Before the first layout, layout is null and only the new value is stored.
            if (!expanded) {
                layout?.getEllipsisCount(collapsedLines - 1)?.let { appendCollapsedSuffix(layout, it) }
            }
        }

    var expandedSuffix: CharSequence = "See less details"
        set(value) {
            field = value

            if (expanded) {
                appendExpandedSuffix()
            }
        }

    init {
        // LinkMovementMethod sends taps to clickable spans in the text, and the suffixes built
        // with onClick depend on it.
        movementMethod = LinkMovementMethod.getInstance()

        val typedArray = context.obtainStyledAttributes(attrs, StyleableResourceIds.expandableTextView)
        // expanded and collapsedLines are read before the suffixes so that the suffix setters
        // below see the configured state.
        expanded = typedArray.getBoolean(2, false)
        collapsedLines = typedArray.getInt(3, 2)
        collapsedSuffix = typedArray.getString(0) ?: "See more details"
        expandedSuffix = typedArray.getString(1) ?: "See less details"

        typedArray.recycle()
    }

    private fun appendCollapsedSuffix(layout: Layout, ellipsisCount: Int) {
        val truncatedText = getTruncatedText(layout, ellipsisCount)
        text = truncatedText

        // A blank result, such as the one from a null fullText, gets no suffix.
        if (!text.isBlank()) {
            append(
                buildSpannable(collapsedSuffix) {
                    onClick(CollapsedSuffixSpan.CollapsedSuffixClickListener(this@ExpandableTextView))
                }
            )
        }
    }

    private fun getTruncatedText(layout: Layout, ellipsisCount: Int): CharSequence? {
        val endOffset = try {
            // The kept length is the end of line collapsedLines - 1 minus its ellipsized count;
            // with 2 lines, a second line ending at 80 and 12 ellipsized characters keeps the
            // first 68. If the layout has fewer lines, the lookup throws and -1 falls back to the
            // full text.
            layout.getLineEnd(collapsedLines - 1) - ellipsisCount
        } catch (e: IndexOutOfBoundsException){
            -1
        }

        return when {
            // A negative or past-the-end offset returns fullText itself, which refreshSuffix reads
            // as no truncation.
            endOffset < 0 -> fullText
            endOffset > (fullText?.length ?: 0) -> fullText
            else -> fullText?.subSequence(0, endOffset)
        }
    }

    private fun appendExpandedSuffix() {
        text = fullText
        if (!text.isBlank()) {
            append(
                buildSpannable(expandedSuffix) {
                    onClick(ExpandedSuffixSpan.ExpandedSuffixClickListener(this@ExpandableTextView))
                }
            )
        }
    }

    private fun showFullTextIfFits() {
        if (lineCount <= collapsedLines) {
            text = fullText
        }
    }

    private fun refreshSuffix() {
        // Returns without change when no layout exists yet, which is why setFullText posts this
        // call.
        val layout = layout ?: return

        showFullTextIfFits()
        val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
        val truncatedText = getTruncatedText(layout, ellipsisCount)

        when {
            truncatedText == fullText -> return // no ellipsizing, no need to show the suffix
            !expanded -> appendCollapsedSuffix(layout, ellipsisCount)
            else -> appendExpandedSuffix()
        }
    }

    fun setFullText(text: CharSequence) {
        fullText = text
        expanded = false
        setText(text)

        post {
            refreshSuffix()
        }
    }

    fun setSuffixColor(@ColorInt color: Int) {
        // toString keeps only the characters, so earlier color spans are dropped before the new
        // color is applied; assigning through the setters re-renders the current suffix.
        collapsedSuffix = buildSpannable(collapsedSuffix.toString(), CollapsedSuffixColor(color))
        expandedSuffix = buildSpannable(expandedSuffix.toString(), ExpandedSuffixColor(color))
    }

    fun toggleExpanded() {
        expanded = expanded.not()
        refreshSuffix()
    }

    companion object {
        class CollapsedSuffixSpan {
            class CollapsedSuffixClickListener(private val textView: ExpandableTextView): (View) -> Unit {
                override fun invoke(v: View) {
                    textView.toggleExpanded()
                }
            }
        }

        class ExpandedSuffixSpan {
            class ExpandedSuffixClickListener(private val textView: ExpandableTextView): (View) -> Unit {
                override fun invoke(v: View) {
                    textView.toggleExpanded()
                }
            }
        }

        private class CollapsedSuffixColor(@ColorInt private val color: Int): (SpannableScope) -> Unit {
            override fun invoke(scope: SpannableScope) {
                scope.textColor(color)
            }
        }

        private class ExpandedSuffixColor(@ColorInt private val color: Int): (SpannableScope) -> Unit {
            override fun invoke(scope: SpannableScope) {
                scope.textColor(color)
            }
        }
    }
}
