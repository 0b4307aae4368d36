/*
 * Turns HTML into a SpannableString: HtmlCompat renders the text, then the raw HTML is scanned for
 * style attributes so that background-color, color, font-size and font-family become spans.
 * parseHtml builds a SpanNode tree of styled tags. Each closed tag yields a record whose range is
 * found by rendering its inner HTML and searching for that text in the spannable, and applySpans
 * turns the records into spans. The scan state lives in this singleton and is shared between
 * calls, so fromHtmlAsync holds a mutex and resets the state in a finally block.
 */
package app.color

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.annotation.RequiresApi
import androidx.core.text.HtmlCompat
import app.extensions.isNullOrEmpty
import app.extensions.secondElementOrThrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object HtmlSpanParser {

    /**
     * Both CRLF and LF become a single <br> when newlines are replaced.
     */
    private val newlineRegex = "(\r\n|\n)".toRegex()
    /**
     * Tag names are matched by prefix in list order, so longer names come before shorter ones that
     * are their prefixes, e.g. "span" is tested before "s" and "big" before "b".
     */
    private val allowedTags = listOf(
        "blockquote",
        "strong",
        "strike",
        "small",
        "span",
        "cite",
        "font",
        "sup",
        "sub",
        "div",
        "big",
        "img",
        "br",
        "ul", "li", "p", "h1", "h2", "h3", "h4", "h5", "h6",
        "em", "b", "i", "a", "u", "s"
    )
    /**
     * Only these keys survive parseStyleAttribute, and applySpans applies them in this order.
     */
    private val allowedStyles = listOf(
        "background-color",
        "color",
        "font-size",
        "font-family",
    )
    /**
     * Ranges collected during one call, cleared before it returns.
     */
    private val spans = mutableListOf<LazyHolder>()
    /**
     * Looked up by the font-family value with its whitespace removed; the value is a font resource
     * id.
     */
    private var fontIds: Map<String, Int> = emptyMap()
    /**
     * The rendered text being styled; set at the start of each call and reset to null before
     * returning.
     */
    private var spannable: SpannableString? = null
    /**
     * The furthest offset in the raw HTML that the scan has consumed; it only grows until it is
     * reset by passing -1.
     */
    private var maxIndex = 0
    /**
     * Serializes calls, since all the fields above are shared between them.
     */
    private val mutex = Mutex()

    private fun addChildNode(parent: SpanNode, styleEnd: Int, openEnd: Int, tag: String): SpanNode {
        val child = SpanNode(parent)
        child.tagName = tag
        child.openEnd = openEnd
        child.styleEnd = styleEnd
        parent.children.add(child)
        return child
    }

    private fun addBackgroundSpan(
        start: Int,
        end: Int,
        value: String
    ) {
        if (!value.startsWith("transparent")) {
            val color = parseColor(value) ?: return
            spannable?.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun addForegroundSpan(
        start: Int,
        end: Int,
        value: String
    ) {
        val color = parseColor(value) ?: return
        spannable?.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The TypefaceSpan(Typeface) constructor needs API 28, so addFontSpanIfSupported guards this
     * call.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun addFontSpan(
        context: Context,
        start: Int,
        end: Int,
        value: String
    ) {
        // Whitespace is removed so that "Open Sans" and "OpenSans" hit the same key; an unknown
        // family adds nothing.
        val processed = value.filter { !it.isWhitespace() }
        fontIds[processed]?.let { id ->
            val font = context.resources.getFont(id)
            spannable?.setSpan(
                TypefaceSpan(font),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun addFontSpanIfSupported(
        context: Context,
        start: Int,
        end: Int,
        value: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            addFontSpan(context, start, end, value)
        }
    }

    private fun addSizeSpan(
        start: Int,
        end: Int,
        value: String
    ) {
        if (value.isNullOrEmpty()) return
        val processed = value.filter { !it.isWhitespace() }
        // Keywords map to dip sizes; anything else starts at 12. Any digits then override the
        // size, so "14px" becomes 14.
        var size = when (processed) {
            "xx-small" -> 9
            "x-small" -> 10
            "small" -> 13
            "medium", "initial" -> 16
            "large" -> 18
            "x-large" -> 24
            "xx-large" -> 32
            else -> 12
        }
        // A digit run too long for Int throws NumberFormatException and leaves the keyword or
        // default size in place.
        try {
            if (processed.any { it.isDigit() }) {
                size = processed
                    .filter { it.isDigit() }
                    .toInt()
            }
        } catch(ignored: Exception) {}
        // The true flag makes the size dip rather than pixels.
        spannable?.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun addSpanRecord(s: String, attrs: Map<String, String>) {
        // Renders the inner HTML with the same flags as the whole document, so its text matches
        // what appears in the spannable.
        val processed = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString()
        // The range is found by text search: the first occurrence is used, and text that is not
        // found records nothing.
        val index = spannable
            ?.indexOf(processed)
            ?.takeIf { it != -1 }
            ?: return

        spans += LazyHolder(
            start = index,
            end = index + processed.length,
            span = s,
            attributes = attrs
        )
    }

    /** Applies the collected style records as spans on the current spannable. */
    private fun applySpans(context: Context) {
        // Iterates a snapshot of the records; each record can add up to four spans, one per
        // non-empty allowed style.
        spans.toList().forEach { holder ->
            allowedStyles.forEach out@{ style ->
                holder.attributes[style]
                    ?.takeUnless { it.isEmpty() }
                    ?.let { value ->
                        when (style) {
                            "font-family" -> {
                                addFontSpanIfSupported(context, holder.start, holder.end, value)
                            }
                            "font-size" -> {
                                addSizeSpan(holder.start, holder.end, value)
                            }
                            "color" -> {
                                addForegroundSpan(holder.start, holder.end, value)
                            }
                            "background-color" -> {
                                addBackgroundSpan(holder.start, holder.end, value)
                            }
                        }
                    }
            }
        }
    }

    private fun handleEndTag(
        s: String,
        node: SpanNode,
        i: Int
    ) {
        // i is where "</tag" begins, and closeEnd follows from it: for <span
        // style="color:red">Hi</span>, closeStart is 26 and closeEnd is 32, the index of the '>'.
        node.closeStart = i
        updateMaxIndex(node.closeEnd!!)
        // The slice from style=" up to the '>' holds the whole attribute, e.g. style="color:red".
        val attrs = parseStyleAttribute(
            s.substring(node.styleEnd!!, node.openEnd!!)
        )
        // The inner HTML sits between the opening '>' and the closing tag, which in the example is
        // "Hi" at 24 to 26.
        addSpanRecord(s.substring(node.openEnd!! + 1, node.closeStart!!), attrs)
    }

    private fun parseStartTag(s: String, i: Int): SpanNode? {
        // Only tags with a style attribute are tracked; when none is left, null ends parsing.
        val styleStart = s.indexOf("style=\"", i)
        if (styleStart == -1) return null
        val (tagName, openEnd) = findTagName(styleStart, s)
        val node = SpanNode()
        node.styleEnd = styleStart
        node.tagName = tagName
        node.openEnd = openEnd
        return node
    }

    private fun findTagName(
        i: Int,
        s: String
    ): Pair<String, Int> {
        // Scans back from style=" to the nearest '<' and takes the name after it. If there is none, the scan starts at 0.
        val startIndex = (i downTo 0).firstOrNull { s[it] == '<' }?.plus(1) ?: 0
        // The name runs up to style=", so it keeps trailing text such as "span " and is matched by
        // prefix.
        val tagName = s.substring(startIndex, i)
        val openEnd = s.indexOf("\">", i) + 1 // Last chars: "> Tag ends at the >
        // A tag not in allowedTags gets an empty name, so its closeTag is "</" and the next
        // closing tag of any kind ends it.
        val allowed = allowedTags.firstOrNull(tagName::startsWith) ?: ""
        return allowed to openEnd
    }

    private fun parseTagAt(i: Int, s: String): SpanNode? {
        return parseStartTag(s, i)
    }

    /**
     * Starts at the first styled tag. Each pass continues the current tree; once its root has
     * closed, the next styled tag at or after maxIndex becomes a new root. The loop stops when no
     * styled tag remains or maxIndex reaches the end.
     */
    private fun parseHtml(s: String, i: Int = 0) {
        var parent: SpanNode = parseTagAt(i, s) ?: return
        updateMaxIndex(parent.openEnd!!)
        while (maxIndex != s.length) {
            if (parent.closeEnd != null) {
                parent = parseTagAt(maxIndex, s) ?: break
            }
            processNextTag(s, parent, maxIndex)
        }
    }

    private fun findNextTag(
        s: String,
        tagClose: String,
        i: Int
    ): Pair<Int, Pair<SpanEdge, Pair<String, Int>>>? {
        // Whichever comes first, the next style attribute or the current node's closing tag,
        // decides the edge; if neither exists, the result is null.
        val styleIndex = s.indexOf("style=\"", i)
        val tagCloseIndex = s.indexOf(tagClose, i)
        val hasStyle = styleIndex != -1
        val hasTagClose = tagCloseIndex != -1
        if (!hasStyle && !hasTagClose) return null
        return when {
            (styleIndex < tagCloseIndex && hasStyle) ||
                    (hasStyle && !hasTagClose) -> {
                // START yields the style index plus the tag's name and openEnd; END yields -1 plus
                // the close tag and its index.
                styleIndex to (SpanEdge.START to findTagName(styleIndex, s))
            }
            hasTagClose -> {
                -1 to (SpanEdge.END to (tagClose to tagCloseIndex))
            }
            else -> null
        }
    }

    private fun parseStyleAttribute(s: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val firstQuote = s.indexOf("\"")
        // Takes the text between the first and last quote, e.g. color:red from style="color:red".
        val processed = s.substring(firstQuote + 1, s.lastIndexOf("\""))
        for (pair in processed.split(";")) {
            val split = pair.split(":")
            // Pairs are dropped unless they contain exactly one ':'. Keys are compared trimmed.
            if (split.size == 2) {
                val first = split.first().trim()
                // Values lose whitespace and '=', so "font-family: Open Sans" stores OpenSans.
                val second = split.secondElementOrThrow()
                    .filter { it != '=' && !it.isWhitespace() }
                if (first in allowedStyles) result[first] = second
            }
        }
        return result
    }

    private fun parseColor(value: String): Int? {
        // Returns null for an unknown prefix or when a subclass throws IllegalArgumentException,
        // which includes NumberFormatException; other exceptions propagate.
        return try {
            CssColor.parse(value)?.toArgb()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun processNextTag(
        s: String,
        node: SpanNode,
        i: Int
    ) {
        // With no style attribute and no closing tag ahead, the rest is unstyled, so maxIndex
        // jumps to the end and parsing finishes.
        val edge = findNextTag(s, node.closeTag, i)
        if (edge == null) {
            updateMaxIndex(s.length)
            return
        }
        val (styleIndex, type) = edge
        val (tagType, tagCloseInfo) = type
        val (tagClose, tagCloseIndex) = tagCloseInfo
        when (tagType) {
            SpanEdge.START -> {
                // A styled tag nested inside becomes a child and is scanned from its '>' before
                // the parent continues.
                val child = addChildNode(node, styleIndex, tagCloseIndex, tagClose)
                processNextTag(s, child, tagCloseIndex)
            }
            SpanEdge.END -> {
                handleEndTag(s, node, tagCloseIndex)
                // After a child closes, a parent that is still open resumes scanning from the
                // child's closeEnd, so siblings and the parent's own close tag are found.
                if (node.parent != null && node.parent.closeStart == null) {
                    processNextTag(s, node.parent, node.closeEnd!!)
                }
            }
        }
    }

    /**
     * Keeps maxIndex monotonic within one call; -1 is the reset signal sent by fromHtmlAsync.
     */
    private fun updateMaxIndex(index: Int) {
        when {
            index > maxIndex -> maxIndex = index
            index == -1 -> maxIndex = 0
            else -> {}
        }
    }

    suspend fun fromHtmlAsync(
        html: String,
        context: Context,
        replaceNewlines: Boolean
    ): SpannableString {
        // Runs on the default dispatcher and holds the mutex for the whole conversion.
        return withContext(Dispatchers.Default) { mutex.withLock {
            val processed = if (replaceNewlines) html.replace(newlineRegex, "<br>") else html
            
            // Replace insert tags with underline tags, since underline is what we want in resulting spannable
            processed.replace("<ins>", "<u>").replace("</ins>", "</u>").let { pr ->
                val htmlSpanned: Spanned = HtmlCompat.fromHtml(pr, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

                // The ranges found by parseHtml refer to this rendered text.
                spannable = SpannableString(htmlSpanned)

                try {
                    // Iterate through the html string and adds the start and end indices of all spans to a resulting list.
                    parseHtml(pr)

                    // Add all span formatting from the records we collected above
                    applySpans(context)
                } finally {
                    // Clearing in finally keeps a failed parse from leaving records or a stale
                    // maxIndex for the next call.
                    spans.clear()
                    updateMaxIndex(-1)
                }

                (spannable?.let(SpannableString::valueOf) ?: SpannableString.valueOf(htmlSpanned)).also { spannable = null }
            }
        } }
    }

}
