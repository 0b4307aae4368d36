/*
 * RecyclerView decoration that gives every item fixed side spacing and adds vertical gaps only
 * between items. Its nested Builder passes SpacingBuilder's values to the constructor.
 */
package app.challenge.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecipeItemDecoration(
    topSpacing: Int,
    leftSpacing: Int,
    rightSpacing: Int,
    bottomSpacing: Int
) : SpacingItemDecoration(topSpacing, leftSpacing, rightSpacing, bottomSpacing) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        parent.getChildAdapterPosition(view).let {
            val isFirst = it == 0
            // For example, with 3 items, position 0 gets a top of 0 and position 2 a bottom of 0.
            // With no adapter the count is 0, so only position -1, RecyclerView.NO_POSITION,
            // counts as last.
            val isLast = it == (parent.adapter?.itemCount ?: 0) - 1

            outRect.left = leftSpacing
            outRect.right = rightSpacing
            // No gap above the first item and none below the last one
            outRect.top = if (isFirst) 0 else topSpacing
            outRect.bottom = if (isLast) 0 else bottomSpacing
        }
    }

    companion object {
        class Builder :
            SpacingItemDecoration.SpacingBuilder() {
            override fun build() =
                RecipeItemDecoration(topSpacing, leftSpacing, rightSpacing, bottomSpacing)
        }
    }
}
