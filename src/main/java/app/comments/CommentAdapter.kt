/*
 * Shows top-level comments in a RecyclerView, each row binding a header, animated text, a like
 * footer and a nested list of replies fed by its own reply adapter. Rows take the coroutine scope
 * and callbacks from CommentAdapterArgs, and their clicks are forwarded to those callbacks. Like
 * taps are reported outward, and revertLikeForComment later rebinds the affected row from the
 * current list, so the footer again shows the model's like state. All nested reply lists share one
 * view pool.
 */
package app.comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPostCommentBinding
import app.common.formatRelativeTime
import app.common.animateText as typeText
import app.community.Comment
import app.extensions.clearCheckedListener
import app.extensions.load
import app.extensions.setVerticalLinear
import app.extensions.toImageUrl
import com.norvolio.wannawell.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommentAdapter(private val args: CommentAdapterArgs) : ListAdapter<Comment, CommentAdapter.CommentViewHolder>(CommentDiffCallback()) {
    /**
     * Shared by every row's nested reply list, so reply views scrolled out under one comment can
     * be reused under another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun submitList(list: List<Comment>?) {
        super.submitList(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = getItem(position)
        holder.bind(comment)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked: this payload forces a full rebind from the current
        // item, and any other payload goes to the default, which also rebinds fully.
        if (payloads.firstOrNull() == REVERT_LIKE_PAYLOAD) {
            val comment = getItem(position)
            holder.bind(comment)
        } else
            super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = ItemPostCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    // Rebinds the top-level comment that is, or contains as a reply, the given comment.
    fun revertLikeForComment(commentId: String) {
        // Example: if reply "r2" sits under the comment at index 3, the search returns 3 and that
        // whole row, replies included, is rebound; an unknown id gives -1 and nothing happens.
        val finalPosition = currentList.indexOfFirst {
            it.id == commentId || it.replies.any { reply -> reply.id == commentId }
        }
        if (finalPosition != -1)
            notifyItemChanged(finalPosition, REVERT_LIKE_PAYLOAD)
    }

    inner class CommentViewHolder(private val binding: ItemPostCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        private var textJob: Job? = null

        fun bind(currentItem: Comment) = with(binding) {
            bindHeader(this, currentItem)

            root.setOnClickListener {
                args.onCommentClicked.invoke(currentItem)
            }

            // Cancels the typing coroutine left over from the item this recycled holder showed
            // before, so two animations never write into the same text view.
            textJob?.cancel()
            textJob = args.coroutineScope.launch {
                postCommentDescription.typeText(currentItem.content)
            }

            options.setOnClickListener {
                args.onOptionsClicked.invoke(it, currentItem)
            }

            replyFooter.setReplyVisible(args.isReplyEnabled)
            replyFooter.setOnReplyClickListener {
                args.replyArgs?.onReplyClicked?.invoke(currentItem)
            }
            bindLikeState(this, currentItem)

            // With 3 replies the toggle shows only when reply features are on, and both its off
            // and on labels carry the count 3.
            toggleReplyButton.isVisible = currentItem.replies.isNotEmpty() && args.isReplyEnabled

            toggleReplyButton.textOff = root.context.getString(R.string.show_n_replies, currentItem.replies.size)
            toggleReplyButton.textOn = root.context.getString(R.string.hide_replies, currentItem.replies.size)
            toggleReplyButton.text = root.context.getString(R.string.show_n_replies, currentItem.replies.size)
            toggleReplyButton.clearCheckedListener()
            // The expanded flag is restored before the new listener is attached, so restoring it
            // reports no expand change for this item.
            val isReplyExpanded = currentItem.isReplyExpanded
            toggleReplyButton.isChecked = isReplyExpanded

            toggleReplyButton.setOnCheckedChangeListener { buttonView, isChecked ->
                rvReplies.isVisible = isChecked
                args.replyArgs?.onReplyExpandChanged?.invoke(currentItem, isChecked)
            }

            rvReplies.isVisible = isReplyExpanded
            rvReplies.setRecycledViewPool(recycledViewPool)
            rvReplies.setVerticalLinear()
            // A new reply adapter is built on every bind; its reply click calls onCommentClicked
            // with the parent comment, not the reply.
            val replyAdapter = CommentAdapter2(
                coroutineScope = args.coroutineScope,
                onLikeEvent = args.onLikeEvent,
                onOptionsClicked = { view, comment ->
                    args.replyArgs?.onOptionsClicked?.invoke(view, comment)
                }, onReplyClicked = {
                    args.onCommentClicked.invoke(currentItem)
                }
            )
            replyAdapter.submitList(currentItem.replies)
            rvReplies.adapter = replyAdapter

            rvReplies
        }

        private fun bindLikeState(
            binding: ItemPostCommentBinding,
            comment: Comment,
        ) = with(binding.replyFooter) {
            resetLikeState()
            setLikeState(comment.isLiked, comment.likeCount)
            // The listener is attached after the state is applied; revertLikeForComment's rebind
            // runs this again with the model's isLiked and likeCount.
            setLikeButtonClickListener { isLiked -> args.onLikeEvent(comment, isLiked) }
        }

        private fun bindHeader(binding: ItemPostCommentBinding, comment: Comment) = with(binding) {
            // The photo path is turned into a URL with the row's context; the verified icon shows
            // only for moderators.
            publisherProfileImageCommunityPostCommentItem.load(toImageUrl(comment.publisher.profilePhoto, root.context))
            publisherName.text = comment.publisher.displayName
            publishTime.text = comment.relativeTime.formatRelativeTime(root.context)
            publisherVerifiedIconCommunityPostCommentItem.isVisible = comment.publisher.isModerator

        }
    }

    class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {
        /**
         * Rows match by id, while contents are compared with ==, so any differing field marks the
         * comment as changed.
         */
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment) =
            oldItem == newItem
    }

    companion object {
        private const val REVERT_LIKE_PAYLOAD = "REVERT_LIKE_PAYLOAD"
    }
}

/**
 * Short aliases for long binding field names used by the holder.
 */
private val ItemPostCommentBinding.options get() = optionsCommunityPostCommentItem
private val ItemPostCommentBinding.publisherName get() = publisherNameCommunityPostCommentItem
private val ItemPostCommentBinding.publishTime get() = postPublishTimeCommunityPostCommentItem

/** Clears the footer's like listener, so restoring a recycled row's state reports nothing. */
private fun com.norvolio.wannawell.ui.custom.CommentReplyFooterView.resetLikeState() = refreshLikeButton()
