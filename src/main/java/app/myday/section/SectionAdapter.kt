/*
 * Binds section headers into rows that show an optional icon and a label, highlights the row equal
 * to the selected header, and calls the callback when a row is clicked. ListAdapter diffs
 * submitted lists through SectionDiffCallback. The selection lives outside the list, so changing
 * it redraws every row.
 */
package app.myday.section

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.myday2.MyDaySection
import app.binding.SectionSelectionBinding

class SectionAdapter(
    private val onSectionSelected: (MyDaySection.Header) -> Unit,
) : ListAdapter<MyDaySection.Header, SectionAdapter.SectionViewHolder>(SectionDiffCallback()) {

    /**
     * Compared with each row's header by equality during bind.
     */
    private var selectedSection: MyDaySection.Header? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedSection(section: MyDaySection.Header?) {
        this.selectedSection = section
        // A full refresh is needed because a new selection can change the highlight on any row,
        // and submitting an unchanged list would rebind nothing.
        notifyDataSetChanged()
    }

    inner class SectionViewHolder(private val binding: SectionSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(currentItem: MyDaySection.Header) = with(binding) {
            sectionIcon.run {
                val icon = currentItem.getIcon(root.context)
                // The icon view is hidden when getIcon returns null. In that case the drawable
                // left by a recycled holder is not replaced, but it stays out of sight.
                isVisible = icon != null
                if (icon != null) setImageDrawable(icon)
            }

            sectionName.text = currentItem.getLabel(root.context)

            // Only the icon's selected state shows the highlight. The label stays unchanged.
            sectionIcon.isSelected = currentItem == selectedSection

            // The click listener is reattached on every bind, so a recycled holder reports its
            // current header.
            root.setOnClickListener {
                onSectionSelected(currentItem)
            }
        }
    }

    class SectionDiffCallback : DiffUtil.ItemCallback<MyDaySection.Header>() {

        override fun areItemsTheSame(
            oldItem: MyDaySection.Header,
            newItem: MyDaySection.Header,
        ): Boolean {
            // Headers that share a timeLineGroup count as the same item. A changed label then
            // updates that row in place instead of removing one row and inserting another.
            return oldItem.timeLineGroup == newItem.timeLineGroup
        }

        override fun areContentsTheSame(
            oldItem: MyDaySection.Header,
            newItem: MyDaySection.Header,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(
            SectionSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
