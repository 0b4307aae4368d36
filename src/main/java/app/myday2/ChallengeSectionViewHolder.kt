/*
 * Shows the challenges section of the my-day list as a header with an edit action above a nested
 * list. The factory takes the adapter and callback from ChallengeSectionArgs and takes the
 * recycled view pool from the caller. On bind, ListViewBinders.bindHeader sets the header text and
 * the edit action. The nested list is then given the pool, and the section's challenges are
 * submitted to the adapter. Holders created from the same args share one adapter instance.
 */
package app.myday2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SectionHeaderListBinding
import app.challenge.ui.ListViewBinders
import app.directive2.BindingViewHolder
import app.home.ui.HeaderAction
import app.home.ui.SectionAdapter
import com.norvolio.wannawell.R

/**
 * Passing the same RecycledViewPool to several nested lists lets them reuse item views among each
 * other instead of each inflating its own.
 */
class ChallengeSectionViewHolder(
    binding: SectionHeaderListBinding,
    private val challengeAdapter: SectionAdapter,
    private val onEditChallengesClicked: (Any?) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : BindingViewHolder<SectionHeaderListBinding>(binding) {

    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            challengeSectionArgs: ChallengeSectionArgs,
            challengeViewPool: RecyclerView.RecycledViewPool
        ): ChallengeSectionViewHolder {
            val binding = SectionHeaderListBinding.bind(
                inflater.inflate(R.layout.section_header_list_layout, parent, false)
            )

            return ChallengeSectionViewHolder(
                binding,
                challengeSectionArgs.challengeAdapter,
                challengeSectionArgs.onEditChallengesClicked,
                challengeViewPool
            )
        }
    }

    /**
     * Header and edit strings are read from the view's context on every bind. The adapter then
     * receives currentItem.challenges through submitList, so the nested list follows the latest
     * section data.
     */
    fun bind(currentItem: MyDaySection.Challenges) {
        val headerText = binding.root.context.getString(R.string.challenges_related_your_goals)
        val editText = binding.root.context.getString(R.string.edit)

        // Bind header + adapter + click listener
        ListViewBinders.bindHeader(
            binding = binding,
            headerText = headerText,
            adapter = challengeAdapter,
            headerAction = HeaderAction(
                text = editText,
                onClick = onEditChallengesClicked
            )
        )

        // Setup recycled view pool
        binding.sectionList.setRecycledViewPool(viewPool)

        // Submit data
        challengeAdapter.submitList(currentItem.challenges)
    }
}
