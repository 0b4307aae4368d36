package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChallengeBinding
import app.challenge4.Challenge
import app.extensions.loadImage

/**
 * RecyclerView adapter for displaying challenges.
 * 
 * Uses DiffUtil for updates when challenges change.
 * 
 * @property onChallengeClick Callback invoked when a challenge card is clicked
 */
class ChallengeListAdapter2(
    private val onChallengeClick: (Challenge) -> Unit
) : ListAdapter<Challenge, ChallengeListAdapter2.ChallengeViewHolder>(ChallengeDiffCallback()) {

    /**
     * ViewHolder for challenge list items.
     */
    inner class ChallengeViewHolder(
        private val binding: ItemChallengeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a challenge to the view.
         * 
         * @param currentItem The challenge data to display
         */
        fun bind(currentItem: Challenge) {
            // ✅ Load challenge image
            binding.challengeImage.loadImage(currentItem.image)
            
            // ✅ Set challenge name
            binding.name.text = currentItem.name
            
            // ✅ Set challenge description
            binding.description.text = currentItem.shortDescription
            
            // Holders are recycled, so the card is reset before the new badge is applied, so that
            // a previous challenge's badge state does not carry over.
            binding.imageCard.reset()
            binding.imageCard.setBadge(currentItem.badge)
            
            // ✅ Handle card click
            binding.root.setOnClickListener {
                // Reports the challenge captured at this bind. The listener is replaced on every
                // rebind.
                onChallengeClick(currentItem)
            }
        }
    }

    /**
     * Creates a new ViewHolder for challenge items.
     * 
     * @param parent The parent ViewGroup
     * @param viewType The view type (unused, single type)
     * @return A new ChallengeViewHolder instance
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChallengeViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemChallengeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChallengeViewHolder(binding)
    }

    /**
     * Binds challenge data to a ViewHolder at the specified position.
     * 
     * @param holder The ViewHolder to bind data to
     * @param position The position of the item in the adapter
     */
    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        val challenge = getItem(position)
        holder.bind(challenge)
    }

    /**
     * DiffUtil callback for challenge list updates.
     */
    class ChallengeDiffCallback : DiffUtil.ItemCallback<Challenge>() {
        /**
         * Matching ids make DiffUtil treat this as the same row, so it may animate a move instead
         * of a remove and insert.
         */
        override fun areItemsTheSame(
            oldItem: Challenge,
            newItem: Challenge
        ): Boolean = oldItem.id == newItem.id

        /**
         * Relies on Challenge's equals. Any differing field triggers a rebind of the row.
         */
        override fun areContentsTheSame(
            oldItem: Challenge,
            newItem: Challenge
        ): Boolean = oldItem == newItem
    }
}
