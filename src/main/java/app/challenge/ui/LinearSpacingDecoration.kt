/*
 * Gives linear RecyclerView lists spacing at their edges and between items. The Builder collects
 * pixel values under many alias names, and build() turns them into a decoration compared by value.
 * linearSpacing then installs it, removing earlier spacing decorations it passes, so calling it
 * again with the same values changes nothing.
 */
package app.challenge.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a linear list: itemSpacing between neighbouring items; along the list, the leading
 * edge (top, or left/start when horizontal) before the first item and the trailing edge (bottom,
 * or right/end when horizontal) after the last; across the list, the other two sides on every item.
 */
class LinearSpacingDecoration(
    private val itemSpacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int,
    private val startSpacing: Int,
    private val endSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Spacing is put before each item instead of after it, so the gap between two neighbours is
     * exactly itemSpacing.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An unpositioned view, such as one being removed, keeps the offsets it was given.
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter this is -1, so no position matches. With one item, position 0 gets both
        // the leading and the trailing edge.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // A missing or non-linear layout manager is treated as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            // For example, itemSpacing 8 and start/end 16 over three items give left offsets 16,
            // 8, 8 and right offsets 0, 0, 16.
            outRect.left = if (position == 0) startSpacing else itemSpacing
            outRect.right = if (position == last) endSpacing else 0
            outRect.top = topSpacing
            outRect.bottom = bottomSpacing
        } else {
            // For example, itemSpacing 8, top 12 and bottom 20 over two items give top offsets 12,
            // 8 and bottom offsets 0, 20.
            outRect.top = if (position == 0) topSpacing else itemSpacing
            outRect.bottom = if (position == last) bottomSpacing else 0
            outRect.left = startSpacing
            outRect.right = endSpacing
        }
    }

    /**
     * linearSpacing relies on this value equality to recognise a decoration it already added.
     */
    override fun equals(other: Any?): Boolean = other is LinearSpacingDecoration &&
        other.itemSpacing == itemSpacing && other.topSpacing == topSpacing && other.bottomSpacing == bottomSpacing &&
        other.startSpacing == startSpacing && other.endSpacing == endSpacing

    /**
     * The hash covers the same five fields as equals, so equal decorations hash alike.
     */
    override fun hashCode(): Int = listOf(itemSpacing, topSpacing, bottomSpacing, startSpacing, endSpacing).hashCode()

    /** Values may be given as any Number (pixels); they are truncated to Int. */
    class Builder {
        var itemSpacing: Int = 0
        var topSpacing: Int = 0
        var bottomSpacing: Int = 0
        // leftSpacing and rightSpacing become the decoration's start and end spacing in build().
        var leftSpacing: Int = 0
        var rightSpacing: Int = 0
        // This is a property alias of itemSpacing. Its getter returns the Int as a Number.
        var spacing: Number
            get() = itemSpacing
            set(value) { itemSpacing = value.toInt() }

        // toInt truncates toward zero, so 7.9 becomes 7 and -1.5 becomes -1.
        fun itemSpacing(value: Number) { itemSpacing = value.toInt() }
        fun spacing(value: Number) = itemSpacing(value)
        // height and verticalSpacing set the space between items, not the top or bottom edge.
        fun height(value: Number) = itemSpacing(value)
        fun verticalSpacing(value: Number) = itemSpacing(value)
        fun topSpacing(value: Number) { topSpacing = value.toInt() }
        fun bottomSpacing(value: Number) { bottomSpacing = value.toInt() }
        fun leftSpacing(value: Number) { leftSpacing = value.toInt() }
        fun rightSpacing(value: Number) { rightSpacing = value.toInt() }
        fun startSpacing(value: Number) = leftSpacing(value)
        fun endSpacing(value: Number) = rightSpacing(value)
        fun top(value: Number) = topSpacing(value)
        fun bottom(value: Number) = bottomSpacing(value)
        fun left(value: Number) = leftSpacing(value)
        fun right(value: Number) = rightSpacing(value)
        fun setTop(value: Number) = topSpacing(value)
        fun setBottom(value: Number) = bottomSpacing(value)
        fun setLeft(value: Number) = leftSpacing(value)
        fun setRight(value: Number) = rightSpacing(value)
        fun setTopSpacing(value: Number) = topSpacing(value)
        // The spacing property's setter already compiles to setSpacing(Number), so this function
        // needs another JVM name.
        @JvmName("setSpacingValue") fun setSpacing(value: Number) = itemSpacing(value)
        fun setBottomSpacing(value: Number) = bottomSpacing(value)
        fun setLeftSpacing(value: Number) = leftSpacing(value)
        fun setRightSpacing(value: Number) = rightSpacing(value)

        // Unset values stay 0.
        fun build() = LinearSpacingDecoration(itemSpacing, topSpacing, bottomSpacing, leftSpacing, rightSpacing)
    }
}

/**
 * Sets the list's linear spacing, replacing an earlier one; an equal one already set is kept.
 */
fun RecyclerView.linearSpacing(builder: LinearSpacingDecoration.Builder.() -> Unit) {
    val decoration = LinearSpacingDecoration.Builder().apply(builder).build()
    // Walking down from the end means a removal never shifts an index still to be visited.
    for (index in itemDecorationCount - 1 downTo 0) {
        val existing = getItemDecorationAt(index)
        // When an equal decoration is found, nothing is added.
        if (existing == decoration) return
        // Decorations of other types are left in place.
        if (existing is LinearSpacingDecoration) removeItemDecorationAt(index)
    }
    addItemDecoration(decoration)
}

/** The same, called as ItemDecorationUtils.linearSpacing(recyclerView) { ... }. */
object ItemDecorationUtils {
    /**
     * This gives the object-style call form for callers that hold the list as an argument.
     */
    fun linearSpacing(recyclerView: RecyclerView, builder: LinearSpacingDecoration.Builder.() -> Unit) =
        recyclerView.linearSpacing(builder)
}
