/*
 * Shows ChallengeBenefit rows, each with an icon, a title and a collapsible description whose text
 * is animated by a coroutine on the supplied lifecycle scope. ListAdapter diffs each submitted
 * list with BenefitDiffCallback, and onBindViewHolder passes the item at a position to the
 * holder's bind. Holders are recycled, so bind resets the row to collapsed and replaces its
 * listeners every time. Toggling the expand button, directly or by tapping the row, shows or hides
 * the description and reports the item through onClick.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BenefitItemBinding
import app.challenge4.ChallengeBenefit
import app.common.animateText
import app.extensions.getColorFromAttr
import app.extensions.loadImage
import app.extensions.withHalfAlpha
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BenefitListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClick: (ChallengeBenefit) -> Unit
) : ListAdapter<ChallengeBenefit, BenefitListAdapter.BenefitViewHolder>(BenefitDiffCallback()) {

    inner class BenefitViewHolder(private val binding: BenefitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Belongs to this holder alone, so cancelling it stops only this row's animation.
         */
        private var descriptionJob: Job? = null

        fun bind(currentItem: ChallengeBenefit) {
            binding.benefitIconView.loadImage(currentItem.icon)

            binding.titleView.text = currentItem.name
            val ctx = binding.root.context
            val colorFrom = ctx.getColorFromAttr(com.norvolio.wannawell.R.attr.colorOnSurface)
            // The description uses the theme's colorOnSurface passed through withHalfAlpha, and
            // the same value is given to animateText.
            val colorMid = colorFrom.withHalfAlpha()
            binding.benefitDescriptionView.setTextColor(colorMid)
            // Runs in the supplied lifecycle scope; any animation from an earlier bind of this row
            // is cancelled first.
            descriptionJob?.cancel()
            descriptionJob = lifecycleScope.launch {
                binding.benefitDescriptionView.animateText(currentItem.description, colorMid)
            }

            // The old listener is removed before isChecked is reset. Otherwise resetting a
            // recycled, expanded row would fire the previous item's listener and report the wrong
            // item through onClick.
            binding.expandButton.setOnCheckedChangeListener(null)
            binding.expandButton.isChecked = false
            // Rows always start collapsed, so an expanded state is lost when a row scrolls away
            // and is bound again.
            binding.benefitDescriptionView.isVisible = false
            // onClick fires on both expand and collapse, with the item captured at this bind.
            binding.expandButton.setOnCheckedChangeListener { _, isChecked ->
                binding.benefitDescriptionView.isVisible = isChecked
                onClick(currentItem)
            }
            binding.root.setOnClickListener {
                // Row taps go through the button, so they toggle the same checked state and reach
                // the same listener.
                binding.expandButton.performClick()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = BenefitItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class BenefitDiffCallback : DiffUtil.ItemCallback<ChallengeBenefit>() {
        /**
         * Rows match by id, and equals decides whether a matched row is rebound.
         */
        override fun areItemsTheSame(oldItem: ChallengeBenefit, newItem: ChallengeBenefit): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ChallengeBenefit,
            newItem: ChallengeBenefit
        ): Boolean =
            oldItem == newItem
    }
}
