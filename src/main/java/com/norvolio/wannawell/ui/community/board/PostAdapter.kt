/*
 * Shows community board posts in a RecyclerView, choosing a text, image or video row layout from
 * each post's type. Each concrete holder packs its binding's views into a PostBaseViews and hands
 * it to the shared PostViewHolder.bind, which fills the publisher, text, like and comment views
 * and routes taps to the optional PostActionListener. Whole lists go through submitList, with
 * PostDiffCallback matching posts by id. Single-row like and comment changes go through
 * notifyItemChanged with string payloads, which the payload overload of onBindViewHolder turns
 * into partial view updates. Post text is rendered in a coroutine on the injected scope, and a
 * holder cancels its previous text job whenever it is rebound.
 */
package com.norvolio.wannawell.ui.community.board

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityPostImageBinding
import app.binding.CommunityPostTextItemBinding
import app.binding.CommunityPostVideoBinding
import app.challenge.ui.BitmapUtils
import app.challenge.ui.CornerSize
import app.challenge.ui.ShapeBuilder
import app.common.formatRelativeTime
import app.common.setHtmlTextSuspend
import app.community.BoardPost
import app.community.PostType
import app.extensions.clearCheckedListener
import app.extensions.isNotEmpty
import app.extensions.load
import com.norvolio.wannawell.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The scope launches one text-rendering job per bind; the adapter never cancels the scope itself,
 * only individual jobs, so the jobs live within whatever lifetime the caller gives the scope.
 */
class PostAdapter (
    private val coroutineScope: CoroutineScope
) : ListAdapter<BoardPost, RecyclerView.ViewHolder>(PostDiffCallback()) {

    /**
     * Null means taps and like changes reach no one. Holders copy this reference when
     * onCreateViewHolder creates them.
     */
    private var listener: PostActionListener? = null

    /**
     * Secondary constructor that also sets the listener; the primary constructor leaves it null.
     */
    constructor(listener: PostActionListener?, coroutineScope: CoroutineScope) : this(coroutineScope) {
        this.listener = listener
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and matched again in onCreateViewHolder.
         */
        const val ITEM_TYPE_TEXT = 0
        const val ITEM_TYPE_IMAGE = 1
        const val ITEM_TYPE_VIDEO = 2
        /**
         * Payload strings sent through notifyItemChanged; the payload bind looks only at the first
         * payload in the list.
         */
        const val PAYLOAD_REVERT_LIKE = "revert_like_payload"
        const val PAYLOAD_SHOW_LIKE = "show_as_liked_payload"
        const val PAYLOAD_SHOW_UNLIKED = "show_as_unliked_payload"
        const val PAYLOAD_UPDATE_COMMENT_COUNT = "update_like_count_payload"
    }

    
    /**
     * Callbacks raised from row interactions; every call passes the BoardPost captured at the last
     * bind of that row.
     */
    interface PostActionListener {
        fun onOptionsClicked(view: View, post: BoardPost)

        fun onLikeChanged(post: BoardPost, isLiked: Boolean)

        fun onPostClicked(post: BoardPost)

        fun onVideoClicked(postId: String, videoUrl: String)
    }

    
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself; the
     * holder receives the adapter's current listener.
     */
    private fun createImagePostViewHolder(parent: ViewGroup): ImagePostViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CommunityPostImageBinding.inflate(inflater, parent, false)
        return ImagePostViewHolder(binding, listener)
    }

    
    private fun createTextPostViewHolder(parent: ViewGroup): TextPostViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CommunityPostTextItemBinding.inflate(inflater, parent, false)
        return TextPostViewHolder(binding, listener)
    }

    
    private fun createVideoPostViewHolder(parent: ViewGroup): VideoPostViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CommunityPostVideoBinding.inflate(inflater, parent, false)
        return VideoPostViewHolder(binding, listener)
    }

    
    /**
     * indexOfFirst returns -1 when no post matches, which equals RecyclerView.NO_POSITION, so an
     * unknown post id produces no notification at all.
     */
    private fun isValidPosition(position: Int): Boolean = position != RecyclerView.NO_POSITION


    
    /**
     * ListAdapter diffs the new list against currentList using PostDiffCallback and dispatches
     * only the resulting changes.
     */
    fun setPosts(posts: List<BoardPost>) = submitList(posts)

    /**
     * Finds the post by id in currentList and sends the revert payload, which fully rebinds the
     * row from the stored post, so the checkbox and count return to that post's isLiked and
     * likeCount.
     */
    fun notifyLikeReverted(postId: String) {
        val position = currentList.indexOfFirst { it.id == postId }
        if (isValidPosition(position)) {
            notifyItemChanged(position, PAYLOAD_REVERT_LIKE)
        }
    }

    
    /**
     * Delegates to notifyLikeReverted and does nothing else.
     */
    fun revertLike(postId: String) {
        notifyLikeReverted(postId)
    }

    
    /**
     * Checks the box and adds one to the displayed count without a full rebind. The BoardPost in
     * currentList is left as it is, so a later full bind shows its stored values again.
     */
    fun notifyShowAsLiked(postId: String) {
        val position = currentList.indexOfFirst { it.id == postId }
        if (isValidPosition(position)) {
            notifyItemChanged(position, PAYLOAD_SHOW_LIKE)
        }
    }

    
    /**
     * Mirror of notifyShowAsLiked: unchecks the box and subtracts one from the shown count,
     * leaving currentList untouched.
     */
    fun notifyShowAsUnliked(postId: String) {
        val position = currentList.indexOfFirst { it.id == postId }
        if (isValidPosition(position)) {
            notifyItemChanged(position, PAYLOAD_SHOW_UNLIKED)
        }
    }

    
    /**
     * Rewrites only the comment count text, from the post currently held at that position in
     * currentList.
     */
    fun notifyCommentCountUpdated(postId: String) {
        val position = currentList.indexOfFirst { it.id == postId }
        if (isValidPosition(position)) {
            notifyItemChanged(position, PAYLOAD_UPDATE_COMMENT_COUNT)
        }
    }

    /**
     * The when is exhaustive over PostType without an else. Text is matched as a single value,
     * while Image and Video are matched by type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).postType) {
            PostType.Text -> ITEM_TYPE_TEXT
            is PostType.Image -> ITEM_TYPE_IMAGE
            is PostType.Video -> ITEM_TYPE_VIDEO
        }
    }

    /**
     * Any unknown view type falls back to the text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_TEXT -> createTextPostViewHolder(parent)
            ITEM_TYPE_IMAGE -> createImagePostViewHolder(parent)
            ITEM_TYPE_VIDEO -> createVideoPostViewHolder(parent)
            else -> createTextPostViewHolder(parent)
        }
    }

    /**
     * Full bind. It dispatches on the holder's class because each subclass has its own
     * bind(BoardPost) that supplies its layout's views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        when (holder) {
            is TextPostViewHolder -> holder.bind(currentItem)
            is ImagePostViewHolder -> holder.bind(currentItem)
            is VideoPostViewHolder -> holder.bind(currentItem)
        }
    }

    // Like-related payloads update only the affected views; anything else rebinds the whole item
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // The revert payload rebinds the whole item, the same as the default path. If several
            // payloads are merged into one call, for example [PAYLOAD_SHOW_LIKE,
            // PAYLOAD_SHOW_UNLIKED], only the first is applied. An empty payload list gives
            // firstOrNull() == null and falls through to the full bind in else.
            payloads.firstOrNull() == PAYLOAD_REVERT_LIKE -> {
                when(holder) {
                    is TextPostViewHolder -> {
                        holder.bind(getItem(position))
                    }
                    is ImagePostViewHolder -> {
                        holder.bind(getItem(position))
                    }
                    is VideoPostViewHolder -> {
                        holder.bind(getItem(position))
                    }
                }
            }
            // Partial updates go through the shared base class, so all three holder types handle
            // them the same way.
            payloads.firstOrNull() == PAYLOAD_SHOW_LIKE -> {
                when(holder) {
                    is PostViewHolder -> holder.showAsLiked(getItem(position))
                }
            }
            payloads.firstOrNull() == PAYLOAD_SHOW_UNLIKED -> {
                when(holder) {
                    is PostViewHolder -> holder.showAsUnliked(getItem(position))
                }
            }
            payloads.firstOrNull() == PAYLOAD_UPDATE_COMMENT_COUNT -> {
                when(holder) {
                    is PostViewHolder -> holder.updateCommentCountText(getItem(position))
                }
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    /**
     * Declared inner so holders can use the adapter's coroutineScope. It keeps the last
     * PostBaseViews so that payload updates can reach views without a rebind.
     */
    abstract inner class PostViewHolder(
        private val root: View, 
        private val listener: PostActionListener?
    ) : RecyclerView.ViewHolder(root) {

        /**
         * Null until the first bind; before then showAsLiked, showAsUnliked and
         * updateCommentCountText change nothing.
         */
        private var postBaseViews: PostBaseViews? = null
        /**
         * Job of the latest HTML text render. It is cancelled on rebind so that a slow render for
         * the previous post cannot write into a recycled row.
         */
        private var textJob: Job? = null

        
        private fun dispatchPostClick(currentItem: BoardPost, view: View) {
            listener?.onPostClicked(currentItem)
        }

        
        private fun dispatchOptionsClick(currentItem: BoardPost, view: View) {
            listener?.onOptionsClicked(view, currentItem)
        }

        
        private fun bindCommentCount(post: BoardPost, commentCountTextView: TextView) {
            commentCountTextView.text = post.commentCount.toString()
        }

        
        /**
         * The lambda captures the post passed here, so the listener reports the post from this
         * bind, not any newer copy in the list.
         */
        private fun bindLikeListener(likeButton: CheckBox, post: BoardPost) {
            likeButton.setOnCheckedChangeListener { button, isChecked ->
                onLikeChecked(likeButton, post, button, isChecked)
            }
        }

        
        /**
         * The count is adjusted from the label already shown, then the listener is told. This runs
         * for direct taps and for performClick from the container, but not for isChecked changes
         * made while the listener is cleared.
         */
        private fun onLikeChecked(likeButton: CheckBox, post: BoardPost, button: CompoundButton, isChecked: Boolean) {
            adjustLikeCount(likeButton, isChecked)

            listener?.onLikeChanged(post, isChecked)
        }

        
        private fun bindLikeButton(post: BoardPost, likeContainer: View, likeButton: CheckBox) {
            // The listener is removed before isChecked is set, so restoring the stored state does
            // not trigger onLikeChecked and its count change and callback. It is reattached at the
            // end.
            likeButton.clearCheckedListener()

            val likeButtonColors =
                ContextCompat.getColorStateList(root.context, R.color.community_like_button_color_selector)
            likeButton.buttonTintList = likeButtonColors
            likeButton.setTextColor(likeButtonColors)
            likeButton.isChecked = post.isLiked
            likeButton.text = post.likeCount.toString()
            bindLikeListener(likeButton, post)

            // A tap anywhere on the container toggles the checkbox through performClick, which
            // goes through the same checked-change path as tapping the box itself.
            likeContainer.setOnClickListener { view ->
                performLikeClick(likeButton, view)
            }
        }

        
        private fun performLikeClick(likeButton: CheckBox, view: View) {
            likeButton.performClick()
        }

        
        /**
         * When the isNotEmpty extension reports false for the path, the ic_user drawable is set
         * instead of a remote load. The image view is therefore overwritten on every bind either
         * way.
         */
        private fun loadProfilePhoto(publisherImage: ImageView, profilePhoto: String?) {
            if (profilePhoto.isNotEmpty()) {
                publisherImage.load(
                    imagePath = profilePhoto
                )
            } else {
                publisherImage.loadPlaceholder(
                    imageResId = R.drawable.ic_user
                )
            }
        }

        
        private fun bindPublisher(
            postBaseViews: PostBaseViews,
            viewHolder: PostBaseViews,
            post: BoardPost
        ) {
            with(post.publisher) {
                loadProfilePhoto(
                    publisherImage = viewHolder.publisherProfileImage,
                    profilePhoto = profilePhoto
                )
                postBaseViews.publisherNameTextView.text = displayName
                // The creation date is shown relative to now, formatted with the row's context.
                postBaseViews.publisherDateTextView.text = post.createDate.formatRelativeTime(root.context)
                // The verified icon is shown only when the publisher is a moderator.
                postBaseViews.publishedVerifiedIcon.isVisible = isModerator
            }
        }

        
        /**
         * The new count is derived by parsing the current label. For example, "12" becomes "13"
         * when checked and "11" when unchecked. If the label does not parse as an Int, toIntOrNull
         * gives null and the text is left unchanged.
         */
        private fun adjustLikeCount(likeButton: CheckBox, isChecked: Boolean) {
            val likeCount = likeButton.text.toString().toIntOrNull()
            likeCount?.let {
                val newLikeCount: Int = it + (if (isChecked) 1 else -1)
                likeButton.text = newLikeCount.toString()
            }
        }

        /**
         * Stores the views first so that later payload calls reach this row's current views.
         */
        fun bind(currentItem: BoardPost, postBaseViews: PostBaseViews) {
            this.postBaseViews = postBaseViews

            bindPublisher(postBaseViews, postBaseViews, currentItem)

            postBaseViews.postContainer.setOnClickListener { view -> dispatchPostClick(currentItem, view) }
            // The old job is cancelled before launching so that only the newest post's text can
            // land in postContentTextView.
            textJob?.cancel()
            textJob = coroutineScope.launch {
                postBaseViews.postContentTextView.setHtmlTextSuspend(currentItem.description)
            }
            // Sets the like state from the post and attaches the listener again only after the
            // stored state is applied.
            bindLikeButton(currentItem, postBaseViews.likeContainer, postBaseViews.likeButton)
            bindCommentCount(currentItem, postBaseViews.commentCountTextView)
            postBaseViews.optionsButton.setOnClickListener { view -> dispatchOptionsClick(currentItem, view) }

            // Private posts hide the like and options controls and show the privacy indicator.
            // Public posts show the reverse.
            postBaseViews.likeContainer.isVisible = !currentItem.isPrivate
            postBaseViews.optionsButton.isVisible = !currentItem.isPrivate
            postBaseViews.privatePostView.isVisible = currentItem.isPrivate
        }

        
        /**
         * Detaches the listener, checks the box and adds one to the label, then reattaches with
         * the given post. With a null post the listener stays detached until the next full bind.
         */
        fun showAsLiked(post: BoardPost?) {
            postBaseViews?.let {
                it.likeButton.clearCheckedListener()
                it.likeButton.isChecked = true
                adjustLikeCount(
                    it.likeButton,
                    true
                )
                post?.let { item -> bindLikeListener(it.likeButton, item) }
            }
        }

        
        /**
         * Same sequence as showAsLiked, but it unchecks the box and subtracts one from the label.
         */
        fun showAsUnliked(post: BoardPost?) {
            postBaseViews?.let {
                it.likeButton.clearCheckedListener()
                it.likeButton.isChecked = false
                adjustLikeCount(
                    it.likeButton,
                    false
                )
                post?.let { item -> bindLikeListener(it.likeButton, item) }
            }
        }

        
        fun updateCommentCountText(post: BoardPost?) {
            // Writes the given post's commentCount into the text view kept from the last bind.
            postBaseViews?.commentCountTextView?.text = "${post?.commentCount}"
        }
    }

    /**
     * Groups the views that every layout shares so that one routine can bind the text, image and
     * video rows alike. A new instance is built on every bind.
     */
    data class PostBaseViews(
        val postContainer: View,
        val publisherProfileImage: ImageView,
        val publisherNameTextView: TextView,
        val publisherDateTextView: TextView,
        val postContentTextView: TextView,
        val publishedVerifiedIcon: View,
        val likeContainer: View,
        val likeButton: CheckBox,
        val commentContainer: View,
        val commentCountTextView: TextView,
        val optionsButton: View,
        val privatePostView: View
    )

    
    /**
     * Maps the text layout's bound views onto PostBaseViews; it adds nothing beyond the shared
     * bind.
     */
    inner class TextPostViewHolder(
        private val binding: CommunityPostTextItemBinding,
        listener: PostActionListener?
    ) : PostViewHolder(binding.root, listener) {

        fun bind(currentItem: BoardPost) {
            super.bind(
                currentItem, PostBaseViews(
                    postContainer = binding.cardView,
                    publisherProfileImage = binding.publisherProfileImageCommunityBoardTextItem,
                    publisherNameTextView = binding.publisherNameCommunityBoardTextItem,
                    publisherDateTextView = binding.postPublishTimeCommunityBoardTextItem,
                    postContentTextView = binding.postDescriptionCommunityBoardTextItem,
                    publishedVerifiedIcon = binding.publisherVerifiedCommunityBoardTextItem,
                    likeContainer = binding.postOnlyTextLikeContainerCommunityBoardTextItem,
                    likeButton = binding.likeButtonCommunityBoardTextItem,
                    commentContainer = binding.postOnlyTextCommentContainerCommunityBoardTextItem,
                    commentCountTextView = binding.postCommentCountCommunityBoardTextItem,
                    optionsButton = binding.optionsCommunityBoardTextItem,
                    privatePostView = binding.postPrivacyCommunityBoardTextItem
                )
            )
        }
    }

    
    /**
     * Maps the image layout's views, then loads the post image after the shared bind.
     */
    inner class ImagePostViewHolder(
        private val binding: CommunityPostImageBinding,
        listener: PostActionListener?
    ) : PostViewHolder(binding.root, listener) {

        fun bind(currentItem: BoardPost) {
            super.bind(
                currentItem, PostBaseViews(
                    postContainer = binding.card,
                    publisherProfileImage = binding.publisherProfileImage,
                    publisherNameTextView = binding.publisherName,
                    publisherDateTextView = binding.publishTime,
                    postContentTextView = binding.postDescription,
                    publishedVerifiedIcon = binding.publisherVerified,
                    likeContainer = binding.postLikeContainer,
                    likeButton = binding.likeCheckbox,
                    commentContainer = binding.postCommentContainer,
                    commentCountTextView = binding.commentCount,
                    optionsButton = binding.options,
                    privatePostView = binding.postPrivacy
                )
            )
            // The cast holds because this holder is only created for ITEM_TYPE_IMAGE, which
            // getItemViewType returns only for PostType.Image. A post of another type gets a
            // different view type and therefore a different holder.
            with((currentItem.postType as PostType.Image).url) {
                binding.postImage.load(imagePath = this)
            }
        }
    }

    
    inner class VideoPostViewHolder(
        private val binding: CommunityPostVideoBinding,
        listener: PostActionListener?
    ) : PostViewHolder(binding.root, listener) {

        
        /**
         * Reads the adapter's listener field rather than the holder's copy; the callback receives
         * the post id and the video URL.
         */
        private fun onPlayClick(adapter: PostAdapter, currentItem: BoardPost, postType:  PostType.Video, view: View) {
            adapter.listener?.onVideoClicked(currentItem.id, postType.videoUrl)
        }

        // Draws a rounded white shape, blurs it and sets it translucent as the play button background
        private fun applyBlurredBackground(viewHolder: VideoPostViewHolder) {
            val context = viewHolder.binding.playButton.context
            val resources = context.resources
            with(binding.playButton) {
                val fillColor = context.getColor(R.color.white)
                val shapeDrawable = ShapeBuilder()
                    .setFillColor(fillColor)
                    .setCornerSize(CornerSize.of(dimension = resources.getDimension(R.dimen.small_component_radius_V3)))
                    .build()
                // The bitmap is sized from the button's current width and height, which is why
                // bind defers this call with post until after layout.
                val drawableBitmap = shapeDrawable.toBitmap(
                    width = width,
                    height = height
                )
                // Blurs the shape with radius 8, then passes the result to withAlpha with 0.24
                // before using it as the background.
                val blurredBitmap = BitmapUtils.blur(
                    bitmap = drawableBitmap,
                    radius = 8F
                )
                val bitmap = BitmapUtils.withAlpha(
                    bitmap = blurredBitmap,
                    alpha = 0.24F
                )
                // Replaces the button background on every bind, so a recycled row does not keep
                // the bitmap from an earlier size.
                background = BitmapDrawable(resources, bitmap)
            }
        }

        /**
         * Returns View.post's result, which is true when the background work was queued on the
         * view's message queue.
         */
        fun bind(currentItem: BoardPost): Boolean {
            super.bind(
                currentItem, PostBaseViews(
                    postContainer = binding.cardView,
                    publisherProfileImage = binding.publisherProfileImage,
                    publisherNameTextView = binding.publisherName,
                    publisherDateTextView = binding.postPublishTime,
                    postContentTextView = binding.postDescription,
                    publishedVerifiedIcon = binding.publisherVerified,
                    likeContainer = binding.postLikeContainer,
                    likeButton = binding.likeCheckbox,
                    commentContainer = binding.postCommentContainer,
                    commentCountTextView = binding.commentCount,
                    optionsButton = binding.optionsButton,
                    privatePostView = binding.postPrivacy
                )
            )
            // Inside this with, this is the PostType.Video, which is why the click lambda passes
            // this as the postType. The cast relies on the same view type mapping as the image
            // holder.
            with(currentItem.postType as PostType.Video) {
                binding.postVideoThumbnail.load(
                    imagePath = thumbnailUrl
                )
                binding.postVideoContainer.setOnClickListener { view -> onPlayClick(this@PostAdapter, currentItem, this, view) }
            }
            // Deferred so that the playButton has been measured before its width and height size
            // the bitmap.
            return binding.playButton.post {
                applyBlurredBackground(this)
            }
        }
    }

    
    /**
     * Matches posts by id and compares contents with ==, so whatever BoardPost equality covers
     * decides whether a row is rebound. Rows whose contents change are rebound without a payload,
     * which means a full bind.
     */
    class PostDiffCallback : DiffUtil.ItemCallback<BoardPost>() {
        override fun areContentsTheSame(oldItem: BoardPost, newItem: BoardPost): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: BoardPost, newItem: BoardPost): Boolean {
            return oldItem.id == newItem.id
        }
    }

}

/**
 * Adapts the imagePath argument name to the imported load extension's url parameter.
 */
private fun ImageView.load(imagePath: String?) {
    load(url = imagePath)
}

/**
 * Sets a local drawable directly, with no remote load.
 */
private fun ImageView.loadPlaceholder(imageResId: Int) = setImageResource(imageResId)
