/*
 * A RecyclerView ListAdapter shows a private conversation as a list of PrivatePostCommentSection
 * items: a privacy warning, sent messages and received messages. getItemViewType maps each item
 * subtype to an int constant, onCreateViewHolder inflates the binding for that int, and
 * onBindViewHolder casts the item back to the subtype its holder expects, so these three mappings
 * must stay in step. Message text is set inside coroutines launched on the scope passed to the
 * constructor. Each message holder keeps its last Job and cancels it before binding again, so a
 * job started for an earlier item cannot keep running after the holder is reused.
 */
package com.norvolio.wannawell.ui.community.postDetail.privatePost

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import app.binding.ItemWarningPrivateCommunityBinding
import app.binding.PrivateCommentBinding
import app.binding.PrivateSentCommentBinding
import app.extensions.loadImage
import app.extensions.span
import app.extensions.toImageUrl
import app.common.setFormattedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Adapter for the private-post comment thread: a privacy warning plus sent and received messages.
 */
class PrivatePostCommentAdapter(
    private val coroutineScope: CoroutineScope
) : ListAdapter<PrivatePostCommentSection, RecyclerView.ViewHolder>(
    PrivatePostCommentDiffCallback()
) {
    /**
     * The warning type must stay 0, the value limitRecycledViewPool caps and the value
     * super.getItemViewType returns.
     */
    companion object {
        private const val privacy_warning_view_type = 0
        private const val sent_comment_view_type = 1
        private const val received_comment_view_type = 2
    }

    /**
     * ListAdapter runs onCommitted only after the new list has been diffed and committed, so
     * callers can scroll or measure against the updated items there.
     */
    fun submitItems(items: List<PrivatePostCommentSection>, onCommitted: () -> Unit) = submitList(items, onCommitted)

    // Privacy warning holders are not kept in the shared pool.
    fun limitRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        // A maximum of 0 makes RecyclerView discard detached warning holders, so each warning row
        // is inflated fresh; this applies only to the pool passed in.
        recycledViewPool.setMaxRecycledViews(privacy_warning_view_type, 0)
    }

    override fun getItemViewType(i: Int): Int {
        val item = getItem(i)

        // The else branch calls super, which returns 0, the warning type, so an unmatched item
        // would get a PrivacyWarningViewHolder.
        return when {
            item is PrivatePostCommentSection.PrivacyWarning -> privacy_warning_view_type
            item is PrivatePostCommentSection.SentComment -> sent_comment_view_type
            item is PrivatePostCommentSection.ReceivedComment -> received_comment_view_type
            else -> super.getItemViewType(i)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int
    ) {
        val item = getItem(i)

        // The casts rely on getItemViewType; a holder paired with the wrong subtype throws
        // ClassCastException. The warning binds no item data.
        when (holder) {
            is PrivacyWarningViewHolder -> holder.bindPrivacyWarning()
            is SentCommentViewHolder -> holder.bindSentComment(
                item as PrivatePostCommentSection.SentComment
            )
            is ReceivedCommentViewHolder -> holder.bindReceivedComment(
                item as PrivatePostCommentSection.ReceivedComment
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any int other than the three constants throws, so every view type produced by
        // getItemViewType must have a branch here.
        return when (i) {
            privacy_warning_view_type -> PrivacyWarningViewHolder(
                ItemWarningPrivateCommunityBinding.inflate(inflater, parent, false)
            )
            sent_comment_view_type -> SentCommentViewHolder(
                PrivateSentCommentBinding.inflate(inflater, parent, false)
            )
            received_comment_view_type -> ReceivedCommentViewHolder(
                PrivateCommentBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    inner class PrivacyWarningViewHolder(
        private val binding: ItemWarningPrivateCommunityBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private var iconColor = 0
        private val separator = "  "

        fun bindPrivacyWarning() {
            binding.privacyWarningText.span {
                appendText(separator, iconColor)
                appendDrawable(R.drawable.ic_lock_rounded, iconColor)
            }
        }
    }

    inner class SentCommentViewHolder(
        private val binding: PrivateSentCommentBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private var bindJob: Job? = null

        /**
         * onBindViewHolder ignores the returned Job; cancellation only goes through bindJob.
         */
        fun bindSentComment(sentComment: PrivatePostCommentSection.SentComment): Job {
            bindJob?.cancel()
            return coroutineScope.launch {
                binding.messageText.setFormattedText(sentComment.comment.content)
            }.also { bindJob = it }
        }
    }

    inner class ReceivedCommentViewHolder(
        private val binding: PrivateCommentBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private var bindJob: Job? = null

        fun bindReceivedComment(
            receivedComment: PrivatePostCommentSection.ReceivedComment
        ): Job {
            val comment = receivedComment.comment
            val context = binding.root.context
            // The photo and name are set at once, and only the message text waits on the
            // coroutine.
            val profilePhotoRequest = comment.sender.profilePhoto.toImageUrl(context)

            binding.commenterImage.loadImage(profilePhotoRequest)

            binding.commenterName.text = comment.sender.displayName
            bindJob?.cancel()
            return coroutineScope.launch {
                binding.messageText.setFormattedText(comment.content)
            }.also { bindJob = it }
        }
    }

    class PrivatePostCommentDiffCallback : DiffUtil.ItemCallback<PrivatePostCommentSection>() {
        override fun areItemsTheSame(
            oldItem: PrivatePostCommentSection,
            newItem: PrivatePostCommentSection
        ): Boolean {
            // Identity is full equality, so an edited comment is treated as a removal plus an
            // insertion rather than a change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PrivatePostCommentSection,
            newItem: PrivatePostCommentSection
        ): Boolean {
            // This runs only after areItemsTheSame returned true, so with the same equality check
            // it is always true here.
            return oldItem == newItem
        }
    }
}
