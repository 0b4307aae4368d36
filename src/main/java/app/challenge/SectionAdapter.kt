/*
 * Shows one row per goal section, each with a header and a nested list of section items that has
 * its own inner adapter. The header is bound through ListViewBinders.bindHeader with the goal's
 * name and a "see all" action that passes the section to onSeeAllClicked. Taps on inner items go
 * to onSectionItemClicked. All nested lists share one RecycledViewPool. Corporate goals also get a
 * gradient painted over their header text.
 */
package app.challenge

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SectionHeaderListBinding
import app.challenge.ui.ListViewBinders
import app.challenge4.ChallengeGoalSection as GoalSection
import app.resources.ColorResolver
import app.home.ui.SectionListItem as Directive2
import app.extensions.spanWholeText
import app.home.ui.HeaderAction
import com.norvolio.wannawell.R

class SectionAdapter(
    private val onSeeAllClicked: (GoalSection) -> Unit,
    private val onSectionItemClicked: (Directive2) -> Unit,
) : ListAdapter<GoalSection, SectionAdapter.SectionViewHolder>(SectionDiffCallback()) {

    // Shared by the nested lists of all sections
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /** @suppress */
    class SectionDiffCallback : DiffUtil.ItemCallback<GoalSection>() {
        // Sections are keyed by goal id, so two sections for the same goal would count as the same
        // item.
        override fun areItemsTheSame(oldItem: GoalSection, newItem: GoalSection): Boolean = oldItem.goal.id == newItem.goal.id
        override fun areContentsTheSame(oldItem: GoalSection, newItem: GoalSection): Boolean = oldItem == newItem
    }

    /** @suppress */
    inner class SectionViewHolder(private val binding: SectionHeaderListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder creates one inner adapter and reuses it when it is recycled for a different
         * section.
         */
        private val innerAdapter = app.home.ui.SectionAdapter(onSectionItemClicked)

        /**
         * Returns the nested list, though onBindViewHolder ignores the return value.
         */
        fun bindSectionItem(currentItem: GoalSection): RecyclerView {
            binding.apply {
                val context = root.context
                val seeAll = root.context.getString(R.string.see_all)
                // The "see all" lambda captures this bind's section, so a rebound holder reports
                // the section it shows now.
                ListViewBinders.bindHeader(
                    this,
                    currentItem.goal.localizedName(context),
                    innerAdapter,
                    HeaderAction(seeAll) { onSeeAllClicked(currentItem) }
                )
                bindHeader(currentItem, context)
                sectionList.setRecycledViewPool(recycledViewPool)
                // The inner adapter diffs against whatever list it held before, which may belong
                // to another section if the holder was recycled.
                innerAdapter.submitList(currentItem.sectionList)
            }
            return binding.sectionList
        }

        // Paints the header text with a gradient when the goal asks for it
        private fun bindHeader(
            section: GoalSection,
            context: Context
        ) {
            // Only corporate goals reach the gradient span; for other goals this method leaves the
            // header text alone.
            if (section.goal.hasHeader())
                binding.headerText.spanWholeText {
                    gradient(
                        ColorResolver.resolve(R.color.blue_nebula, context),
                        ColorResolver.resolve(R.color.pink_ocd, context)
                    )
                }
        }
    }

    /** @suppress */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SectionHeaderListBinding.inflate(inflater, parent, false)
        return SectionViewHolder(binding)
    }

    /** @suppress */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bindSectionItem(currentItem)
    }

}

/** A corporate goal's section header is painted with the gradient. */
private fun goal.Goal.hasHeader(): Boolean = category == app.goalmodel.GoalCategory.Corporate

/** The goal's name in the user's language, as the API gives it. */
private fun goal.Goal.localizedName(context: Context): String = name
