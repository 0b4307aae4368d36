/*
 * Shows programs as showcase cards, diffing list updates by program id and passing taps back to
 * the caller. Each bind fills the banner, name, goals text, included-challenge count and badge. It
 * then tints part of the goals text, either at once if the view already has a layout or from a
 * layout listener that removes itself after its first call.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProgramShowCaseBinding as ProgramShowCaseBinding
import app.challenge4.Program
import app.extensions.load
import app.text.highlightTextByColor
import app.resources.ColorResolver
import com.norvolio.wannawell.R

class ProgramAdapter(
    private val onProgramClicked: (Program) -> Unit
) : ListAdapter<Program, ProgramAdapter.ProgramViewHolder>(ProgramDiffCallback()) {

    /**
     * Same id means the same row for move and change detection; the contents check decides whether
     * that row is rebound.
     */
    class ProgramDiffCallback : DiffUtil.ItemCallback<Program>() {
        override fun areItemsTheSame(oldItem: Program, newItem: Program): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Program, newItem: Program): Boolean {
            // Relies on Program's equals, so any difference it reports triggers a rebind.
            return oldItem == newItem
        }
    }

    inner class ProgramViewHolder(private val binding: ProgramShowCaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: Program) {
            binding.programBanner.load(currentItem.banner)

            binding.programName.text = currentItem.name
            binding.programGoals.text = currentItem.shortDescription
            // The highlight needs the text to be laid out first
            val goalsView = binding.programGoals
            // Applies now only when no layout is pending, because setting the text above can
            // request a new layout.
            if (goalsView.isLaidOut && !goalsView.isLayoutRequested) {
                binding.programGoals.highlightTextByColor(
                    ColorResolver.resolveColor(R.color.white_50, binding.root.context), 0
                )
            } else {
                goalsView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself so the tint runs once for this bind rather than on every
                        // later layout change.
                        v.removeOnLayoutChangeListener(this)
                        binding.programGoals.highlightTextByColor(
                            ColorResolver.resolveColor(R.color.white_50, binding.root.context), 0
                        )
                    }
                })
            }
            // The count is passed as the format argument of the included_challenge_count string.
            binding.includedChallengesText.text = binding.root.context.getString(
                R.string.included_challenge_count,
                currentItem.getIncludedChallengeCount()
            )
            binding.root.setBadge(currentItem.destination)
            // The lambda captures this program, so a tap reports the program last bound to the
            // row.
            binding.root.setOnClickListener {
                onProgramClicked(currentItem)
            }
        }
    }

    /**
     * Inflates without attaching, since RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val binding = ProgramShowCaseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        // Reads from the list last given to submitList.
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }
}
