/*
 * Item decoration that gives every item the same four offsets. It is built through SpacingBuilder
 * and compared by value, so RecyclerView.spacing can tell whether an equal decoration is already
 * installed.
 */
package app.challenge.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(
    protected val topSpacing: Int,
    protected val leftSpacing: Int,
    protected val rightSpacing: Int,
    protected val bottomSpacing: Int
) :
    RecyclerView.ItemDecoration() {

    companion object {}

    open class SpacingBuilder {
        var topSpacing: Int = 0
        var leftSpacing: Int = 0
        var rightSpacing: Int = 0
        var bottomSpacing: Int = 0

        /**
         * Each setter takes any Number and truncates it with toInt, so 12.7f becomes 12; sides
         * left unset stay 0.
         */
        fun top(value: Number) {
            topSpacing = value.toInt()
        }

        fun left(value: Number) {
            leftSpacing = value.toInt()
        }

        fun right(value: Number) {
            rightSpacing = value.toInt()
        }

        fun bottom(value: Number) {
            bottomSpacing = value.toInt()
        }

        fun setBottomSpacing(value: Number) = bottom(value)

        open fun build(): SpacingItemDecoration {
            return SpacingItemDecoration(topSpacing, leftSpacing, rightSpacing, bottomSpacing)
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // The offsets are the same for every position, first and last items included.
        outRect.top = topSpacing
        outRect.left = leftSpacing
        outRect.right = rightSpacing
        outRect.bottom = bottomSpacing
    }

    override fun equals(other: Any?): Boolean {
        // Only the four offsets are compared, so a subclass instance with equal offsets also
        // counts as equal.
        if (other !is SpacingItemDecoration) return false
        return other.topSpacing == topSpacing &&
                other.leftSpacing == leftSpacing &&
                other.rightSpacing == rightSpacing &&
                other.bottomSpacing == bottomSpacing
    }
}
