/*
 * Shows one article, whose id is read from the fragment arguments, and plays its audio. On view
 * creation it wires the views, asks the view model to load the article, starts the LiveData
 * observers and flow collectors, and then requests a dynamic link for sharing. Loaded data fills
 * the header, goals, HTML description, video card and share images. The audio slider and play
 * button follow the view model's metadata, position and playback state. Scrolling past the read
 * threshold can award a badge, which is queued on the injected scheduler.
 */
package com.norvolio.wannawell.ui.library.article.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.challenge.attachOverlay
import app.article.ArticleDetail
import analytics.putBundleValue
import com.google.android.material.slider.Slider
import com.norvolio.wannawell.R
import app.binding.ChallengeArticleBinding as FragmentArticleDetailBinding
import app.dynamiclink.DynamicLinkHandler
import app.dynamiclink.dynamicLinks
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.domain.model.article.ShareImage
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import com.norvolio.wannawell.ui.library.article.detail.share.ArticleShareFragment
import com.norvolio.wannawell.ui.video.VideoActivity
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment
import events.ArticleDetailEvent
import app.extensions.dpToPixels
import app.extensions.formatDuration
import app.extensions.isNotEmptyCollection
import app.extensions.isNotNull
import app.extensions.joinWithComma
import app.extensions.loadImage
import app.extensions.openActivity
import app.extensions.shareText as openShare
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bottomsheet.sendGoBack
import scheduling.EarnedBadgeSchedulable
import scheduling.Scheduler2 as Scheduler
import scheduling.noBadgeItems
import app.challenge.ui.CornerSize
import app.challenge.ui.ShapeBuilder
import app.challenge.ui.blur
import app.challenge.ui.createVideoDelegate
import app.challenge.ui.withAlpha
import app.common.setHtmlTextSuspend
import app.common.viewBinding
import ui.shared.state.ViewState

@AndroidEntryPoint(BaseFragment::class)
class ArticleDetailFragment :
    Hilt_ArticleDetailFragment(R.layout.fragment_article_detail),
    DynamicLinkHandler.Listener {
    companion object {
        private const val ARTICLE_ID = "ARTICLE_ID"
        /**
         * The articleId goes under ARTICLE_ID, which getArticleId reads back later; the nullable
         * id is handed to putBundleValue.
         */
        fun newInstance(articleId: String, id: String?) = ArticleDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARTICLE_ID, articleId)
                putBundleValue(id)
            }
        }
    }

    private val wannawellDynamicLinkHandler by dynamicLinks(this)
    private val viewModel: ArticleDetailViewModel by viewModels()
    private val binding by viewBinding(FragmentArticleDetailBinding::bind)

    @Inject
    lateinit var scheduler: Scheduler

    private val videoCardHandler by createVideoDelegate()

    /**
     * The text is set only when the area is visible, so a hidden area keeps whatever text it had
     * before.
     */
    private fun updateImprovements(article: ArticleDetail) {
        val hasImprovements = article.goals.isNotEmptyCollection()
        binding.improvementsArea.isVisible = hasImprovements
        if (hasImprovements) binding.improvementsArea.text = article.goals.joinWithComma()
    }

    /**
     * The audio player card is shown only when the article has audio.
     */
    private fun bindArticleHeader(article: ArticleDetail) = with(binding) {
        audioPlayTaskLayout.slider.setCustomThumbDrawable(R.drawable.ic_player_thumb)
        audioPlayTaskLayout.root.isVisible = article.audio.isNotNull()
        articleImage.loadImage(article.image)
        headerArticle.text = article.name
    }

    /**
     * This and setupShareListener both set the click listener of the same play button, so
     * whichever observeShareEnabled called last is the one in effect.
     */
    private fun setupPrimaryButton() = binding.audioPlayTaskLayout.playButton.setOnClickListener { viewModel.play(true) }

    /**
     * Does nothing on click while the view model has no mediaId.
     */
    private fun setupShareListener() = binding.audioPlayTaskLayout.playButton.setOnClickListener {
        viewModel.mediaId?.let { mediaId -> viewModel.playArticle(mediaId) }
    }

    /**
     * Posted so it runs after layout, when the button has its size. A zero width or height is
     * skipped because the background bitmap is created at the view's own size.
     */
    private fun postShareButtonBackground() = binding.shareArticleButton.post {
        if (binding.shareArticleButton.width == 0 || binding.shareArticleButton.height == 0) return@post
        binding.shareArticleButton.background =
            createRoundedBackground(binding.root.context, binding.shareArticleButton)
    }

    /**
     * The preview loads only the first square image; if none is square, the container is shown
     * without a preview. The click still passes a copy of the full list to the share sheet.
     */
    private fun showShareImages(shareImages: List<ShareImage>?) {
        val hasImage = shareImages.isNotEmptyCollection()
        binding.shareArticleContainer.isVisible = hasImage
        if (hasImage) {
            shareImages?.firstOrNull { it.isSquare }?.let {
                binding.articleShareImageRect.loadImage(it.url)
            }
            postShareButtonBackground()
            binding.shareArticleButton.setOnClickListener {
                ArticleShareFragment
                    .newInstance(ArrayList(shareImages ?: emptyList()))
                    .show(this@ArticleDetailFragment)
            }
        }
    }

    /**
     * Only the first video fills the card and decides its visibility, but a click opens
     * VideoActivity with the whole list. bindVideo is posted so it runs once the section has been
     * laid out.
     */
    private fun showVideos(videos: List<Video>?) {
        val handler = videoCardHandler
        with(binding.articleDetailVideoSection) {
            val firstVideo = videos?.firstOrNull()
            root.isVisible = firstVideo != null
            if (firstVideo != null) {
                firstVideo.thumbnail?.let { thumbnail.loadImage(it) }
                val sectionContext = root.context
                playButton.post {
                    handler.bindVideo(
                        videoSection = this,
                        context = sectionContext,
                    )
                }
                root.setOnClickListener {
                    val videoList = videos ?: listOf(firstVideo)
                    context?.openActivity(VideoActivity::class.java) {
                        putExtra("VIDEO_LIST_EXTRA", ArrayList(videoList))
                    }
                }
            }
        }
    }

    /**
     * Draws a white rounded rectangle with 20dp corners at the view's size, sets its alpha to 0.4
     * and blurs it with radius 8.
     */
    private fun createRoundedBackground(context: Context, view: View): BitmapDrawable {
        val shape = ShapeBuilder()
            .setColor(context.getColor(R.color.white))
            .setCornerSize(CornerSize.of(20f.dpToPixels()))
            .build()
        val originalBitmap: Bitmap = shape.toBitmap(view.width, view.height)
        val alphaBitmap = originalBitmap.withAlpha(0.4f)
        val blurredBitmap = alphaBitmap.blur(8f)
        return BitmapDrawable(context.resources, blurredBitmap)
    }

    private fun bindObservers() {
        observeArticle()
        observeShareEnabled()
        observePlaybackState()
        observeDuration()
        observeProgress()
        observeArticleFlow()
        observeBadgeFlow()
    }

    private fun setupDescriptionLinks() {
        binding.contentArticle.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only Success states with a non-null article are bound; other states leave the views as they
     * are. The description is set in a coroutine on the view lifecycle scope because
     * setHtmlTextSuspend suspends. isRead drives the action bar's favorite icon.
     */
    private fun observeArticle() = viewModel.positionData.observe(viewLifecycleOwner) { state ->
        if (state !is ViewState.Success) return@observe
        state.value?.run {
            bindArticleHeader(this)
            updateImprovements(this)
            viewLifecycleOwner.lifecycleScope.launch { binding.contentArticle.setHtmlTextSuspend(description) }
            binding.actionBarView.updateFavoriteState(isRead, true)
            showVideos(videos)
            showShareImages(shareImages)
        }
    }

    /**
     * peekContent reads the flag on every emission. When it is true, the play button plays by
     * mediaId; otherwise it calls play(true).
     */
    private fun observeShareEnabled() = viewModel.isLoaded.observe(viewLifecycleOwner) { state ->
        if (state.peekContent().value) setupShareListener() else setupPrimaryButton()
    }

    /**
     * The position is clamped to 0..valueTo, because a Material Slider rejects values outside its
     * range. With valueTo 60000, a position of -50 shows 0, 90000 shows 60000, and null shows 0.
     */
    private fun observeProgress() = viewModel.position.observe(viewLifecycleOwner) { state ->
        binding.audioPlayTaskLayout.slider.value =
            max(0f, state?.toFloat() ?: 0f).coerceAtMost(binding.audioPlayTaskLayout.slider.valueTo)
        binding.audioPlayTaskLayout.currentTime.text = state?.formatDuration()
    }

    /**
     * Only a positive duration changes the slider range. A missing or zero duration keeps the old
     * range, but the total time text is still set from the raw value.
     */
    private fun observeDuration() = viewModel.mediaMetadata.observe(viewLifecycleOwner) { metadata ->
        metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)?.toFloat()?.let {
            max(
                0f,
                it
            )
        }?.let {
            if (it > 0f) {
                binding.audioPlayTaskLayout.slider.valueTo = it
                binding.audioPlayTaskLayout.slider.valueFrom = 0f
            }
        }
        binding.audioPlayTaskLayout.totalTime.text =
            metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).formatDuration()
    }

    /**
     * Buffering counts as playing, so the button shows the playing state while audio loads.
     */
    private fun observePlaybackState() = viewModel.playbackState.observe(viewLifecycleOwner) { item ->
        binding.audioPlayTaskLayout
            .playButton.isPlaying = item?.state == PlaybackStateCompat.STATE_PLAYING || item?.state == PlaybackStateCompat.STATE_BUFFERING
    }

    private fun setupScrollListener() =
        binding.articleContentScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.articleContentScrollView.getChildAt(0) ?: return@setOnScrollChangeListener
            checkReadProgress(scrollY, getScrollRange())
        }

    /**
     * Content height minus viewport height. It is zero or negative when the content fits on
     * screen.
     */
    private fun getScrollRange(): Int = binding.articleContentScrollView.getChildAt(0).height - binding.articleContentScrollView.height

    // Triggers once three quarters of the scrollable content has been passed
    private fun checkReadProgress(scrollY: Int, scrollRange: Int) {
        // The ratio is clamped to 0..1. scrollY 750 over range 1000 gives 0.75 and awards the
        // badge. With range 0 and scrollY 0 the float division is NaN, which fails the comparison,
        // so nothing is awarded. The isArticleRead check keeps an already read article from
        // awarding again on later scrolls.
        if (scrollY.toFloat().div(scrollRange).coerceIn(0f, 1f) >= 0.75f &&
            !viewModel.isArticleRead
        )
            viewModel.awardEarnedBadge()
    }

    /**
     * flowWithLifecycle collects only while the view lifecycle is at least STARTED. Each emitted
     * boolean becomes the favorite state.
     */
    private fun observeArticleFlow() = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .collect { isFavorite -> binding.actionBarView.updateFavoriteState(isFavorite, true) }
    }

    /**
     * collectLatest cancels handling of an earlier event when a newer one arrives. Only
     * BadgeEarned events are acted on.
     */
    private fun observeBadgeFlow() = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .collectLatest { item -> if (item is ArticleDetailEvent.BadgeEarned) showEarnedBadge(item.earnedBadge) }
    }

    /**
     * The badge is offered to the scheduler under a condition built from noBadgeItems. Its
     * callback reports the badge id to the view model. The queue is started only when
     * addSchedulableIf returns true, meaning the item was added.
     */
    private fun showEarnedBadge(earned: EarnedBadge) = scheduler
        .addSchedulableIf(
            EarnedBadgeSchedulable(earned)
                .apply { setCallback { viewModel.earnBadgeForArticle(earned.id) } }
        ) { it.noBadgeItems() }
        .run { if (this) scheduler.startQueue() }

    override fun onStart() {
        super.onStart()
        viewModel.disconnect()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
    }

    override fun getAnalyticsScreenName() = "Article Detail Page"

    private fun setupBackButton() {
        binding.actionBarView.setOnBackClickedListener { sendGoBack() }
    }

    private fun setupFavoriteButton() {
        binding.actionBarView.setOnFavoriteClickedListener { isFavorite ->
            getArticleId()?.let { viewModel.setArticleRead(it, isFavorite) }
        }
    }

    /**
     * An error is handled the same way as a finished share, so the share action for this article
     * is hidden.
     */
    override fun onError(key: String, e: Exception?) {
        super<DynamicLinkHandler.Listener>.onError(key, e)
        onShareFinished(key)
    }

    /**
     * A null URI is ignored. The share text joins the view model's articleText with the URI as
     * they are when the link arrives. The work is posted to the action bar so it runs on its
     * message queue.
     */
    override fun onLinkCreated(creationPair: Pair<String, Uri?>) {
        super<DynamicLinkHandler.Listener>.onLinkCreated(creationPair)
        val uri = creationPair.second
        if (uri != null) {
            val actionBar = binding.actionBarView
            actionBar.post {
                actionBar.setShareVisibility(true)
                val shareText = getString(
                    R.string.article_share_text,
                    viewModel.articleText,
                    uri.toString(),
                )
                actionBar.setOnShareClickedListener { actionBar.context?.openShare(shareText) }
            }
        }
    }

    /**
     * Keys for other articles are ignored; only this fragment's article id hides the share action.
     */
    override fun onShareFinished(key: String) {
        super<DynamicLinkHandler.Listener>.onShareFinished(key)
        if (key == getArticleId()) {
            binding.actionBarView.post { binding.actionBarView.setShareVisibility(false) }
        }
    }

    private fun getArticleId() = arguments?.getString(ARTICLE_ID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        getArticleId()?.let { viewModel.loadArticle(it) }
        bindObservers()
        loadArticle()
    }

    private fun setupViews() {
        setupBackButton()
        setupFavoriteButton()
        binding.appBarLayout.attachOverlay(binding.overlayView)
        setupSlider()
        setupDescriptionLinks()
        setupScrollListener()
    }

    /**
     * Touching the slider calls onSeekStart and releasing it calls pause. Only user drags reach
     * seekTo, so the programmatic updates in observeProgress do not feed back as seeks.
     */
    private fun setupSlider() = with(binding.audioPlayTaskLayout) {
        slider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    viewModel.onSeekStart()
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.pause()
                }
            }
        )
        slider.addOnChangeListener { changedSlider, value, fromUser ->
            onSliderValueChanged(changedSlider, value, fromUser)
        }
    }

    private fun onSliderValueChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // The float value is truncated to a Long before seeking, so 1234.9 seeks to 1234.
        if (fromUser) viewModel.seekTo(value.toLong())
    }

    private fun loadArticle() {
        // The listener is registered before the link is requested, so the onLinkCreated or onError
        // callback has a receiver.
        wannawellDynamicLinkHandler.addListener(this)
        wannawellDynamicLinkHandler.createArticleLink(getArticleId()!!, viewModel.userId)
    }
}
