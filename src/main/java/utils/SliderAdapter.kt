/*
 * Keeps a list of label strings and one selected index, and draws each label as a square TextView.
 * setItems swaps the labels and redraws every row. setSelectedPosition redraws only the old and
 * new rows, and onBindViewHolder then styles each row as selected or not. Clicks reach the
 * listener with the clicked view rather than a position.
 */
package utils

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The labels of a horizontal number picker (e.g. the days 1..99). The selected label is shown
 * bold and full size; a click on a label is reported with its view, so the picker can scroll to it.
 */
class SliderAdapter : RecyclerView.Adapter<SliderAdapter.SliderViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(view: View)
    }

    private var items: List<String> = emptyList()
    private var listener: OnItemClickListener? = null
    /**
     * RecyclerView.NO_POSITION (-1) until a selection is set; no row index equals it, so every row
     * starts unselected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setSelectedPosition(index: Int) {
        val previous = selectedPosition
        selectedPosition = index
        // Skipped on the first selection because NO_POSITION is not a row to redraw.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(index)
    }

    fun getSelectedPosition(): Int = selectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        // An 80dp square in pixels: at density 2.0 this gives 160px a side.
        val size = (80 * parent.resources.displayMetrics.density).toInt()
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            gravity = Gravity.CENTER
            textSize = 28f
        }
        return SliderViewHolder(text)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val selected = position == selectedPosition
        holder.text.text = items[position]
        holder.text.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.alpha = if (selected) 1f else 0.5f
        // The lambda reads listener when the click happens, so a listener set after binding still
        // receives clicks from rows bound earlier.
        holder.text.setOnClickListener { view -> listener?.onItemClick(view) }
    }

    override fun getItemCount(): Int = items.size

    class SliderViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
