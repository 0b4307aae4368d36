/*
 * Inflates the my-day header row and binds it. The row shows a label and an optional icon, both
 * resolved from the section item using the view's context.
 */
package app.myday2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HeaderBinding
import app.directive2.BindingViewHolder
import com.norvolio.wannawell.R

class MyDayHeaderViewHolder(
    binding: HeaderBinding
) : BindingViewHolder<HeaderBinding>(binding) {

    companion object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup): MyDayHeaderViewHolder {
            val binding = HeaderBinding.bind(inflater.inflate(R.layout.item_my_day_header, parent, false))
            return MyDayHeaderViewHolder(binding)
        }
    }

    fun bind(currentItem: MyDaySection.Header) {
        val icon = currentItem.getIcon(binding.root.context)
        if (icon != null) {
            binding.headerIcon
                .setImageDrawable(icon)
        }

        val label = currentItem.getLabel(binding.root.context)
        // Visibility is set on every bind. When a recycled holder has no icon, it hides the old
        // drawable, which stays in the view because setImageDrawable is skipped.
        binding.headerIcon
            .visibility = if (icon != null) View.VISIBLE else View.GONE
        binding.text.text = label
    }
}
