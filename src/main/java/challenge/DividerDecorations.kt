/*
 * Adds a vertical Material divider and leaves the decision for each row to the caller's predicate.
 */
package challenge

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration

/** A divider under the rows whose position passes [shouldDraw]. */
fun RecyclerView.setDividerDecoration(shouldDraw: (Int) -> Boolean) {
    addItemDecoration(object : MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL) {
        // Only the row position is passed on; the adapter argument is not used.
        override fun shouldDrawDivider(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean =
            shouldDraw(position)
    })
}
