/*
 * Makes scrollToPosition place the target item near the middle of the list instead of at its start
 * edge, by computing an offset from the layout size and the item's current size along the scroll
 * axis.
 */
package com.norvolio.wannawell.ui.myday

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class CenterScrollLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    constructor(context: Context, orientation: Int) : this(context, orientation, false)

    private fun horizontalCenterOffset(position: Int): Int {
        val childWidth = childWidth(position)
        // For example, width 1000 and child 200 give (1000 - 300) / 2 = 350, so the child spans
        // 350 to 550, slightly before the exact middle.
        return ((width - childWidth * 1.5) / 2).toInt()
    }

    // Offset along the scroll axis that brings the child towards the middle of the layout
    private fun centerOffset(position: Int) = if (orientation == HORIZONTAL) horizontalCenterOffset(position) else verticalCenterOffset(position)

    private fun verticalCenterOffset(position: Int): Int {
        val childHeight = childHeight(position)
        return ((height - childHeight * 1.5) / 2).toInt()
    }

    private fun childHeight(position: Int): Int {
        // A position with no laid-out view counts as size 0, so the offset becomes half the layout
        // size.
        return (findViewByPosition(position))?.height ?: 0
    }


    private fun childWidth(position: Int): Int {
        return (findViewByPosition(position))?.width ?: 0
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPositionWithOffset(position, centerOffset(position))
    }
}
