package app.myday2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPxInt
import com.norvolio.wannawell.R

/**
 * ItemDecoration for My Day sections with heterogeneous types.
 */
class SectionItemDecoration : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    // Safety check: Only apply to MyDayAdapter
    if (parent.adapter !is MyDayAdapter) {
      super.getItemOffsets(outRect, view, parent, state)
      return
    }

    // Position of the view in the list
    val position = parent.getChildAdapterPosition(view)
    // NO_POSITION keeps the base offsets, which are all zero.
    if (position == RecyclerView.NO_POSITION) {
      super.getItemOffsets(outRect, view, parent, state)
      return
    }

    // Get view type directly from adapter
    val viewType = parent.adapter?.getItemViewType(position)
    if (viewType == null) {
      super.getItemOffsets(outRect, view, parent, state)
      return
    }

    when (viewType) {
      // MyDaySection-specific view types
      MyDayAdapter.ViewTypes.MY_DAY_HEADER -> {
        // Headers get a large top gap between day parts. They also get the same side insets as
        // task cards, so both line up.
        outRect.top = view.resources.getDimension(R.dimen.spacing08).toInt()
        outRect.left = view.resources.getDimension(R.dimen.spacing06).toInt()
        outRect.right = view.resources.getDimension(R.dimen.spacing06).toInt()
        outRect.bottom = 10.dpToPxInt()
      }

      // Check if it's a task card view type (delegate to MyDayAdapter)
      else -> {
        if (MyDayAdapter.isSectionViewType(viewType)) {
          outRect.left = view.resources.getDimension(R.dimen.spacing06).toInt()
          outRect.right = view.resources.getDimension(R.dimen.spacing06).toInt()
          // Task cards get only a small top gap, which keeps the cards of one day part close
          // together.
          outRect.top = 6.dpToPxInt()
        } else {
          // MyDaySection-specific view types
          when (viewType) {
            MyDayAdapter.ViewTypes.COMMUNITY,
            MyDayAdapter.ViewTypes.RECIPE,
            MyDayAdapter.ViewTypes.ARTICLE,
            MyDayAdapter.ViewTypes.CHALLENGE -> {
              // Content sections get only a top gap and zero side offsets. Any other view type
              // gets no offsets.
              outRect.top = view.resources.getDimension(R.dimen.spacing08).toInt()
            }
          }
        }
      }
    }
  }
}
