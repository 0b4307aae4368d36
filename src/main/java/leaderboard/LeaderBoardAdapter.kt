/*
 * Shows leaderboard entries page by page in a RecyclerView. The paging library supplies the items,
 * the diff callback decides which rows changed, and each view holder fills one inflated row with
 * avatar, name, rank and score. An item can be null, so binding then clears the row instead of
 * failing.
 */
package leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScoreboardItemBinding
import com.norvolio.wannawell.R
import app.extensions.hasText
import extensions.loadModel

class LeaderBoardAdapter : PagingDataAdapter<LeaderBoardUiModel, LeaderBoardAdapter.LeaderBoardViewHolder>(
    LeaderBoardDiffCallback,
) {
    /**
     * getItem returns null for a placeholder position whose data has not loaded yet, and bind then
     * shows empty texts with the logo avatar.
     */
    override fun onBindViewHolder(holder: LeaderBoardViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardViewHolder {
        val binding = ScoreboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LeaderBoardViewHolder(binding)
    }

    class LeaderBoardViewHolder(private val binding: ScoreboardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LeaderBoardUiModel?) {
            // Falls back to the app logo when there is no usable avatar URL.
            val avatar = item?.avatarUrl.takeIf { it.hasText() } ?: R.drawable.logoapp
            binding.avatar.loadModel(avatar)
            binding.nameText.text = item?.fullName.orEmpty()
            // A rank of 3 shows as "#3". A null rank or a null item leaves the text empty.
            binding.rankText.text = item?.rank?.let { "#$it" }.orEmpty()
            binding.scoreText.text = item?.score?.toString().orEmpty()
        }
    }

    private object LeaderBoardDiffCallback : DiffUtil.ItemCallback<LeaderBoardUiModel>() {
        override fun areItemsTheSame(oldItem: LeaderBoardUiModel, newItem: LeaderBoardUiModel): Boolean {
            // Identity uses the id alone. A row whose score or rank changes is therefore the same
            // item and is updated in place rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        /**
         * The displayed fields are compared, so a row is rebound when any of them differs.
         */
        override fun areContentsTheSame(oldItem: LeaderBoardUiModel, newItem: LeaderBoardUiModel): Boolean {
            return oldItem.avatarUrl == newItem.avatarUrl &&
                oldItem.fullName == newItem.fullName &&
                oldItem.rank == newItem.rank &&
                oldItem.score == newItem.score
        }
    }
}
