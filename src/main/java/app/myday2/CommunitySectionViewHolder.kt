/*
 * Inflates the community showcase row of the my-day list and prepares its nested community list.
 * The adapter comes from CommunitySectionArgs, while the recycled view pool is supplied separately
 * by the caller. On bind, ListViewBinders.setupCommunityList configures the list with that
 * adapter, and the shared pool is then attached.
 */
package app.myday2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityShowcaseBinding
import app.challenge.ui.ListViewBinders
import app.directive2.BindingViewHolder
import com.norvolio.wannawell.R

/**
 * The adapter is taken from the args object at creation, so every holder built from the same args
 * uses that one adapter.
 */
class CommunitySectionViewHolder(
    binding: CommunityShowcaseBinding,
    private val communityAdapter: CommunityAdapter,
    private val viewPool: RecyclerView.RecycledViewPool

) : BindingViewHolder<CommunityShowcaseBinding>(binding) {

    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            communitySectionArgs: CommunitySectionArgs,
            communityViewPool: RecyclerView.RecycledViewPool
        ): CommunitySectionViewHolder {
            val binding = CommunityShowcaseBinding.bind(
                inflater.inflate(R.layout.item_my_day_communities, parent, false)
            )
            // Only communityAdapter is read from communitySectionArgs. The pool arrives as its own
            // parameter.
            return CommunitySectionViewHolder(
                binding,
                communitySectionArgs.communityAdapter,
                communityViewPool,
            )
        }
    }

    fun bind(currentItem: MyDaySection.Base) {
        // Configure adapter list
        ListViewBinders.setupCommunityList(binding, communityAdapter)

        // Assign shared pool
        binding.rvCommunityShowcase.setRecycledViewPool(viewPool)

        // Binding the section data always fails here
        throw NullPointerException()
    }
}
