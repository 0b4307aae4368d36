/*
 * Adds spacing around the rows of a RecyclerView whose adapter is a PrivatePostCommentSection.
 * Other adapters, and rows without a position, get the default offsets. Rows of view type 0 get
 * left and right spacing only. Types 1 and 2 also get top spacing, which is smaller when the row
 * above has the same type than when its type differs. Any other view type gets no offsets from
 * this decoration. All sizes come from dimension resources that are read each time offsets are
 * computed.
 */
package app.postdetail.privatepost

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.community.postDetail.privatePost.PrivatePostCommentSection

class SpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return super.getItemOffsets(outRect, view, parent, state)

        if (adapter !is PrivatePostCommentSection) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        // getChildAdapterPosition returns NO_POSITION when the view has no current adapter
        // position, and then only the defaults apply.
        val currentPosition = parent.getChildAdapterPosition(view)

        if (currentPosition == RecyclerView.NO_POSITION) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        // View type 0 gets side spacing only, types 1 and 2 also get top spacing
        when (val viewType = adapter.getItemViewType(currentPosition)) {
            0 -> applySideSpacing(outRect, view)
            1,
            2 -> applyItemSpacing(
                outRect,
                view,
                position = currentPosition,
                parent,
                viewType
            )
        }
    }

    private fun applySideSpacing(
        outRect: Rect,
        view: View,
    ) {
        // The same spacing06 dimension is used on both sides and truncated to whole pixels.
        outRect.left = view.resources.getDimension(R.dimen.spacing06).toInt()
        outRect.right = view.resources.getDimension(R.dimen.spacing06).toInt()
    }

    private fun applyItemSpacing(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        currentType: Int,
    ) {
        applySideSpacing(outRect, view)
        outRect.top = computeTopSpacing(position, parent, currentType, view)
    }

    private fun computeTopSpacing(
        position: Int,
        parent: RecyclerView,
        currentType: Int,
        view: View
    ): Int {
        // Example: a type 2 row below a type 2 row gets spacing02, and below a type 1 row it gets
        // spacing04. The first row gets spacing02.
        return if (position > 0) {
            // If the parent no longer has an adapter, the larger spacing04 is used as the
            // fallback.
            val previousType = parent.adapter
                ?.getItemViewType(position - 1) ?: return view.resources.getDimension(R.dimen.spacing04)
                    .toInt()
            if (currentType == previousType) {
                view.resources.getDimension(R.dimen.spacing02)
            } else {
                view.resources.getDimension(R.dimen.spacing04)
            }
        } else {
            // Default top spacing for the first item
            view.resources.getDimension(R.dimen.spacing02)
        }.toInt()
    }
}
