/*
 * Shows reply comments in a RecyclerView, diffing updates by comment id and equality. Each holder
 * fills in the publisher details and animates the reply text in a coroutine on the injected scope.
 * It also wires the like, reply and options taps back to the constructor callbacks. A like toggle
 * changes the shown count in the view before it is reported to onLikeEvent, so persisting it is up
 * to the caller. A connecting line is drawn on every row except the last one in the current list.
 */
package app.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentReplyItemBinding
import app.common.animateText
import app.common.formatRelativeTime
import app.community.Comment
import app.extensions.clearCheckedListener
import app.extensions.loadImage
import app.extensions.resolveUrl
import com.norvolio.wannawell.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommentAdapter2(
    private val coroutineScope: CoroutineScope,

    private val onLikeEvent: (Comment, Boolean) -> Unit,
    private val onOptionsClicked: (View, Comment) -> Unit,
    private val onReplyClicked: (Comment) -> Unit
) :
    ListAdapter<Comment, CommentAdapter2.ViewHolder>(CommentDiffCallback()) {
    companion object {
        /**
         * The payload-aware bind treats this value as a request to rebind the whole row from the
         * current item.
         */
        private const val REVERT_LIKE_PAYLOAD = "REVERT_LIKE_PAYLOAD"
    }

    /**
     * Shifts the number on the button by one rather than rereading the item: "5" becomes "6" when
     * checked and "4" when unchecked. Text that does not parse as an integer is left unchanged.
     */
    private fun updateLikeCount(likeButton: CheckBox, isChecked: Boolean) {
        likeButton.text.toString().toIntOrNull()?.let { likes ->
            likeButton.text = (likes + if (isChecked) 1 else -1).toString()
        }
    }


    inner class ViewHolder(private val binding: CommentReplyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the running text animation so that a rebind can cancel it before a recycled row
         * shows another comment.
         */
        private var replyTextJob: Job? = null

        private fun bindLikeControls(
            binding: CommentReplyItemBinding,
            currentItem: Comment,
        ) {
            val colorStateList = ContextCompat.getColorStateList(
                binding.root.context,
                R.color.community_like_button_color_selector
            )

            binding.postCommentLikeButton.apply {
                buttonTintList = colorStateList
                setTextColor(colorStateList)
                // Runs before isChecked and text are assigned, and the new listener is attached
                // only after them, so the bound state is in place before this row's listener
                // exists.
                clearCheckedListener()
                isChecked = currentItem.isLiked
                text = currentItem.likeCount.toString()
                // The count changes only in the view here; currentItem keeps its old likeCount
                // until a new list is submitted.
                setOnCheckedChangeListener { _, isChecked ->
                    updateLikeCount(likeButton = binding.postCommentLikeButton, isChecked = isChecked)
                    onLikeEvent(currentItem, isChecked)
                }
            }

            binding.likeContainer.setOnClickListener {
                // A tap anywhere in the container toggles the checkbox, which runs the same
                // listener.
                binding.postCommentLikeButton.performClick()
            }
        }

        private fun bindPublisher(
            binding: CommentReplyItemBinding,
            currentItem: Comment
        ) {
            binding.publisherName.text = currentItem.publisher.displayName
            binding.commentReplyPublisherImage.loadImage(
                resolveUrl(
                    path = currentItem.publisher.profilePhoto,
                    context = binding.root.context
                )
            )
            binding.replyPublisherVerifiedIcon.visibility = if (currentItem.publisher.isModerator) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        fun bind(currentItem: Comment, position: Int) {
            bindPublisher(binding = binding, currentItem = currentItem)
            // Without this cancel, an animation for the comment this recycled holder showed
            // earlier could keep writing into postCommentReply.
            replyTextJob?.cancel()
            replyTextJob = coroutineScope.launch {
                binding.postCommentReply.animateText(text = currentItem.content)
            }
            binding.root.setOnClickListener {
                onReplyClicked(currentItem)
            }
            bindLikeControls(binding, currentItem)
            // The connecting line is hidden on the last reply
            binding.secondHalfLine.visibility =
                if (position != currentList.lastIndex) View.VISIBLE else View.GONE
            binding.replyOptions.setOnClickListener { view ->
                onOptionsClicked(view, currentItem)
            }
            binding.publishTime.text =
                currentItem.relativeTime.formatRelativeTime(binding.root.context)
        }
    }

    class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {
        /**
         * Relies on Comment equality, so any field that differs causes a rebind.
         */
        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            // Identity is the id alone, so an edited comment counts as the same row and is updated
            // in place.
            return oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CommentReplyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)!!
        holder.bind(currentItem, position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. Both branches end in a full bind, since the
        // superclass version calls the two-argument onBindViewHolder.
        if (payloads.firstOrNull() == REVERT_LIKE_PAYLOAD) {
            val currentItem = getItem(position)!!
            holder.bind(currentItem, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
