package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterRecipeItem
import app.filter.Filter
import app.filter.PlaylistListener

/**
 * The recipe filter's chips. A chip shows checked when its filter is applied in the draft; a tap
 * on a checked chip deselects it, on an unchecked one selects it.
 */
class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private var listener: PlaylistListener? = null
    private val items = ArrayList<Filter>()

    fun setListener(listener: PlaylistListener?) {
        this.listener = listener
    }

    fun setItems(list: List<Filter>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterViewHolder(FilterRecipeItem.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) = holder.bind(items[position])

    inner class FilterViewHolder(private val binding: FilterRecipeItem) : RecyclerView.ViewHolder(binding.root) {
        fun bind(filter: Filter) {
            binding.goalName.text = filter.name
            binding.card.isCheckable = true
            binding.card.isChecked = filter.isApplied
            binding.card.setOnClickListener {
                if (filter.isApplied) listener?.onFilterDeselected(filter.id, filter.name)
                else listener?.onFilterSelected(filter.id, filter.name)
            }
        }
    }
}
