/*
 * Shows a list of filters as toggle buttons in a RecyclerView and reports each toggle to a
 * PlaylistListener. Rows come from replaceItems, and checked state comes from the selected ids
 * list, which setSelectedIds stores before redrawing all rows. bind reads both and attaches a
 * fresh checked-change listener, which onViewRecycled removes again.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R

class FilterAdapter(
    private val itemWidth: Int?
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private var filterListener: PlaylistListener? = null
    /**
     * Ids of filters shown as checked; an id that matches no item has no effect.
     */
    private var selectedIds: List<String> = listOf()
    private val items = ArrayList<Filter>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: FilterViewHolder, position: Int) {
        val filterList = items[position]

        viewHolder.bind(filterList, filterListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter, parent, false)

        return FilterViewHolder(view)
    }

    override fun onViewRecycled(holder: FilterViewHolder) {
        super.onViewRecycled(holder)

        // Removes the callback so a recycled button no longer reports the filter of its previous
        // row.
        holder.item.setOnCheckedChangeListener(null)
    }

    inner class FilterViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Assigned on every bind, so it must not be read before the holder's first bind.
         */
        lateinit var item: ToggleButton

        fun bind(filterList: Filter, listener: PlaylistListener?) {
            item = view.findViewById(R.id.filter_button)

            // Apply the fixed width to the button's container, if one was given
            itemWidth?.let { width ->
                (item.parent as? View)?.layoutParams?.width = width
            }

            item.text = filterList.name
            item.textOn = filterList.name
            item.textOff = filterList.name

            if (selectedIds.isEmpty()) {
                item.isChecked = false
            } else {
                item.isChecked = selectedIds.contains(filterList.id)
            }

            // Attached after isChecked is set, so setting the checked state above does not report
            // a toggle through this binding's callback.
            item.setOnCheckedChangeListener { buttonView, isChecked ->
                notifyToggled(listener, filterList, buttonView, isChecked)
            }
        }

        private fun notifyToggled(
            listener: PlaylistListener?, filterList: Filter, buttonView: CompoundButton, isChecked: Boolean
        ) {
            if (isChecked) {
                listener?.onFilterSelected(filterList.id, filterList.name.orEmpty())
            } else {
                listener?.onFilterDeselected(filterList.id, filterList.name.orEmpty())
            }
        }
    }

    fun setSelectedFilters(filters: List<String>) {
        // Only stores the ids; visible rows keep their old checked state until they are bound
        // again.
        selectedIds = filters
    }

    fun setListener(listener: PlaylistListener?) {
        filterListener = listener
    }

    fun replaceItems(list: List<Filter>) {
        items.clear()
        items.addAll(list)
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    fun setFilterListener(listener: PlaylistListener?) = setListener(listener)

    /** Marks the filters of [ids] checked and redraws the rows. */
    fun setSelectedIds(ids: List<String>) {
        setSelectedFilters(ids)
        notifyDataSetChanged()
    }
}
