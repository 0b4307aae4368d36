/*
 * Shows the detail page for one passive challenge, whose id comes from the fragment arguments, and
 * lets the user favorite, share and join it. onViewCreated wires the click handlers, registers
 * this fragment as a dynamic-link listener, passes the id to the view model, asks for a share
 * link, and then collects three view-model flows while the view is at least STARTED. A Success
 * state fills the image, goals, title, description, benefits, FAQ and video sections. A join click
 * runs checks in a fixed order and then hands off to the premium delegate, which gets
 * navigateToNextStep to open the survey or the task selection screen. Dynamic-link callbacks show
 * or hide the share button.
 */
package com.norvolio.wannawell.ui.challenge.passive

import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import analytics.firstNonEmpty
import appbar.attachOverlay
import app.passive.PassiveChallenge
import com.norvolio.wannawell.R
import app.binding.ChallengeDetailBinding2 as FragmentPassiveChallengeBinding
import app.dynamiclink.DynamicLinkHandler
import com.norvolio.wannawell.domain.handler.dynamicLink.dynamicLinks
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import com.norvolio.wannawell.domain.handler.purchase.createPremiumDelegate
import com.norvolio.wannawell.domain.handler.video.VideoCardInitializer
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.ui.challenge.funnel.survey.SurveyQuestionActivity
import com.norvolio.wannawell.ui.challenge.join.TaskSelectionActivity
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView
import app.challenge.ui.FaqSection as FaqHelper
import com.norvolio.wannawell.ui.util.createVideoDelegate
import com.norvolio.wannawell.ui.util.faqSectionDelegate
import com.norvolio.wannawell.ui.util.openVideo
import common.toFormattedText
import app.common.viewBinding
import app.content2.FAQ
import app.challenge4.ChallengeBenefit
import app.extensions.getColorFromAttr
import app.extensions.load
import app.extensions.openActivity
import app.extensions.shareText
import extensions.showSnackbarMessage
import extensions.showWarningSnackbar
import extensions.toBulletText
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.premium.PaywallTagArgs
import ui.shared.state.ViewState

/**
 * Hilt generates Hilt_PassiveChallengeFragment on top of BaseFragment, and the layout resource is
 * passed through to it.
 */
@AndroidEntryPoint(BaseFragment::class)
class PassiveChallengeFragment: Hilt_PassiveChallengeFragment(R.layout.fragment_passive_challenge), DynamicLinkHandler.Listener {

    /**
     * Bound to the fragment's view through the ChallengeDetailBinding2 bind function, which is
     * imported under the alias FragmentPassiveChallengeBinding.
     */
    private val binding by viewBinding(FragmentPassiveChallengeBinding::bind)
    private val viewModel by viewModels<PassiveChallengeViewModel>()

    private val wannawellDynamicLinkHandler by dynamicLinks()
    private val videoViewHandler by createVideoDelegate()
    /**
     * The FAQ listener has an empty body. The delegate gets a lambda for binding.layoutFaq, so the
     * container is only read when the delegate needs it, not when the fragment is constructed.
     */
    private val faqListener = FaqHelper.FaqListener { }
    private val faqHelper: FaqHelper by faqSectionDelegate(
        faqListener, { binding.layoutFaq }
    )

    /**
     * The same string is also used as the log tag in this class.
     */
    override fun getAnalyticsScreenName(): String {
        return "Challenge Detail Page"
    }

    companion object {
        private const val CHALLENGE_ID = "CHALLENGE_ID"
        private const val OPENER_PAGE = "opener_page"

        /**
         * When challengeOpenPage is null, the opener page key is left out of the arguments
         * entirely rather than stored as null.
         */
        fun newInstance(challengeId: String, challengeOpenPage: String?) = PassiveChallengeFragment().apply {
            val bundle = Bundle()
            bundle.putString(CHALLENGE_ID, challengeId)
            if (challengeOpenPage != null) {
                bundle.putString(OPENER_PAGE, challengeOpenPage)
            }
            arguments = bundle
        }
    }

    private fun setupAppBar() {
        // The callback receives the app bar collapse fraction and passes it to onAppBarOffset.
        attachOverlay(binding.appBarLayout, binding.overlayView) { _, fraction ->
            onAppBarOffset(fraction)
        }
    }

    private fun setupBackButton() {
        binding.actionBar.setOnBackClickedListener {
            // Goes through the activity's dispatcher so any registered back callbacks run. If the
            // fragment is detached, the dispatcher is null and the click does nothing.
            getBackPressedDispatcher()?.onBackPressed()
        }
    }

    private fun getBackPressedDispatcher(): OnBackPressedDispatcher? {
        return activity?.onBackPressedDispatcher
    }

    private fun setupBenefits() {
        // The benefit list is tied to the fragment's lifecycleScope, not to viewLifecycleOwner.
        binding.benefitSection.setupList(scope = lifecycleScope)
    }

    private fun setupFavorite() {
        // The outcome of the toggle comes back later through eventFlow as FavoriteSuccess or
        // FavoriteFailure.
        binding.actionBar.setOnFavoriteClickedListener { viewModel.toggleFavorite(it) }
    }

    private fun setupStartButton() = binding.joinButton.setOnClickListener { onStartButtonClick(it) }

    private fun onStartButtonClick(it: View) {
        // The analytics event is sent first, so every click is tracked, even one that
        // onStartClicked then blocks with a message.
        trackJoinFirstStepClicked()
        onStartClicked()
    }

    private fun setupViews() {
        setupAppBar()
        setupBackButton()
        setupFavorite()
        setupBenefits()
        setupStartButton()
    }

    //region Navigation
    private fun onStartClicked() {
        // The first true check wins and later checks are skipped. For example, if isAbandonable
        // and isFavorite are both true, only the limit snackbar is shown. purchaseChallenge runs
        // only when all three checks are false.
        if (viewModel.isAbandonable()) showActiveChallengesLimit()
        else if (viewModel.isFavorite()) showOnlyOneFastingMessage()
        else if (viewModel.isInactive()) showErrorMessage()
        else purchaseChallenge()
    }

    private fun navigateToNextStep() {
        // Both branches pass the same three extras and differ only in the target activity. Each
        // branch returns silently when the fragment has no context.
        if (viewModel.hasSurvey()) {
            val context = context ?: return
            context.openActivity(SurveyQuestionActivity::class.java) {
                putExtra("challengeid", getChallengeId())
                putExtra("challengename", getChallengeName())
                putExtra("challengenameen", getChallengeNameEn())
            }
        } else {
            val context = context ?: return
            context.openActivity(TaskSelectionActivity::class.java) {
                putExtra("challengeid", getChallengeId())
                putExtra("challengename", getChallengeName())
                putExtra("challengenameen", getChallengeNameEn())
            }
        }
    }
    //endregion

    //region UI Messages
    private fun showActiveChallengesLimit() {
        val limitText = viewModel.activeChallengeLimit
        // The limit value from the view model is formatted into the string resource.
        showSnackbar(getString(R.string.you_can_have_3_active_challenges_one_at_a_time, limitText))
    }

    private fun showErrorMessage() {
        showSnackbar(getErrorMessage())
    }

    private fun showOnlyOneFastingMessage() {
        showWarningSnackbar(
            context = requireContext(),
            message = getString(R.string.only_one_fasting_you_can_join),
            view = binding.root
        )
    }

    private fun showSnackbar(message: String) {
        showSnackbarMessage(
            context = requireContext(),
            message = message,
            view = binding.root
        )
    }
    //endregion

    private fun getErrorMessage(): String {
        // The view model's message is used when it is non-null; otherwise the generic string
        // resource is shown.
        return viewModel.getErrorMessage() ?: getString(R.string.somethig_went_wrong)
    }

    private fun getChallengeId(): String? {
        // Returns null when there are no arguments or the key is absent. Callers then return
        // early.
        return arguments?.getString(CHALLENGE_ID)
    }

    private fun observeViewModel() {
        collectChallengeDetails()
        collectLoading()
        collectEvents()
    }

    private fun loadChallengeDetails() {
        // With no id, neither the view-model call nor the link request happens.
        val challengeId = getChallengeId() ?: return
        viewModel.abandonChallenge(challengeId)
        generateDynamicLink(challengeId)
    }

    private fun generateDynamicLink(challengeId: String) {
        // The result arrives asynchronously through onLinkCreated or onError. The listener is
        // added in onViewCreated before this call.
        wannawellDynamicLinkHandler.createLink(challengeId, viewModel.getDynamicLinkParams())
    }

    private fun collectEvents() {
        // flowWithLifecycle uses the default STARTED state: collection stops below STARTED and
        // restarts when the view is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses collect rather than collectLatest, so every event is handled in order.
            // FavoriteSuccess is ignored, FavoriteFailure shows a message anchored to the start
            // button container, and anything else is only logged.
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        ChallengeActionResult.FavoriteSuccess -> {
                            // do nothing
                        }
                        ChallengeActionResult.FavoriteFailure -> {
                            showAnchoredMessage(binding.passiveChallengeStartButtonContainer)
                        }
                        else -> Log.i("Challenge Detail Page", "collectEvents: unknown event $event")
                    }
                }
        }
    }

    private fun collectLoading() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Toggles the loading GIF between VISIBLE and GONE; collectLatest keeps only the
            // newest value.
            viewModel.loadingFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { isLoading ->
                    binding.passiveChallengeLoadingGif.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
        }
    }

    private fun collectChallengeDetails() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a handleState call that is still suspended, for example in
            // loadDescription, when a newer state arrives.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { result ->
                    handleState(result)
                }
        }
    }

    private suspend fun handleState(result: ViewState<PassiveChallenge>) {
        // Any state that is not Success leaves the current views unchanged.
        val challenge: PassiveChallenge = (result as? ViewState.Success)?.value ?: return

        binding.passiveChallengeImage.load(challenge.image)

        binding.passiveChallengeGoals.text = challenge.goals.toBulletText()
        // Goals are hidden when the list is empty. The text is still set before the visibility is
        // chosen.
        binding.passiveChallengeGoals.visibility = if (challenge.goals.isNotEmpty()) View.VISIBLE else View.GONE

        setFavorite(challenge.isFavorite)

        binding.passiveTitle.text = challenge.name

        loadDescription(challenge.description)
        showBenefits(challenge.benefits)
        showFaqs(challenge.faq)

        val videoHandler = videoViewHandler
        val video: Video? = challenge.video
        val videoBinding = binding.videoSection
        // The whole video section is hidden when there is no video. The thumbnail is loaded only
        // when its URL is non-null.
        videoBinding.root.visibility = if (video != null) View.VISIBLE else View.GONE
        if (video != null) {
            val thumbnailUrl = video.thumbnail
            if (thumbnailUrl != null) {
                videoBinding.videoThumbnail.load(thumbnailUrl)
            }
            val context = videoBinding.root.context
            // post puts the initializer on the container's message queue, so it runs after this
            // binding pass rather than inline.
            videoBinding.videoContainer.post(VideoCardInitializer(videoBinding, videoHandler, context))

            // Each Success state sets a new click listener, which replaces the previous one, so
            // the latest video is opened.
            videoBinding.root.setOnClickListener {
                openVideo(video)
            }
        }
    }

    private suspend fun loadDescription(text: String) {
        // Empty text hides the view and skips formatting. Otherwise the formatted text is set, and
        // the suffix color is taken from the theme's colorPrimary.
        val isDesVisible = text.isNotEmpty()
        binding.passiveChallengeDescription.visibility = if (isDesVisible) View.VISIBLE else View.GONE
        if (!isDesVisible) return

        val context = binding.root.context
        val formattedText = text.toFormattedText(context)
        binding.passiveChallengeDescription.setFullText(formattedText)
        binding.passiveChallengeDescription.setSuffixColor(
            getColorFromAttr(
                context, R.attr.colorPrimary
            )
        )
    }

    private fun setFavorite(isFavorite: Boolean) {
        binding.actionBar.updateFavoriteState(isFavorite, true)
    }

    private fun showBenefits(benefits: List<ChallengeBenefit>) {
        // The benefit section is hidden when the list is empty and the list is not rebound.
        binding.benefitSection.visibility = if (benefits.isNotEmpty()) View.VISIBLE else View.GONE
        if (benefits.isEmpty()) return

        binding.benefitSection.setBenefits(benefits)
    }

    private fun showFaqs(faqs: List<FAQ>) {
        // The divider and the FAQ block are shown or hidden together, and bindFaqs runs only for a
        // non-empty list.
        binding.faqUpperDivider.visibility = if (faqs.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutFaq.root.visibility = if (faqs.isNotEmpty()) View.VISIBLE else View.GONE
        if (faqs.isEmpty()) return

        faqHelper.bindFaqs(faqs)
    }

    /**
     * The delegate gets navigateToNextStep as its continuation. isPremium is a lambda, so the view
     * model is read at buy time and not when the delegate is created.
     */
    private val purchasableContentHandler by createPremiumDelegate(
        navigateToNextStep = { navigateToNextStep() },
        isPremium = { viewModel.isPremium() },
        paywallTagArgs = PaywallTagArgs(
            sourcePage = "Challenge Page",
            clickedFrom = "Challenge Page"
        )
    )

    private fun purchaseChallenge() {
        // Without an id nothing is bought. A null challenge name becomes an empty string.
        val pId = getChallengeId() ?: return
        val purchasableContent = PurchasableContent(
            pId,
            getChallengeName().orEmpty(),
            viewModel.getUserId()
        )
        purchasableContentHandler.buy(
            purchasableContent
        )
    }

    private fun hideShareButton() {
        binding.actionBar.setShareVisibility(false)
    }

    override fun onError(key: String, exception: Exception?) {
        Log.e("Challenge Detail Page", "onErrorDynamicLink, exception: ${exception?.message}")
        super.onError(key, exception)
        // The handler may report errors for other keys, so the share button is hidden only when
        // the key matches this challenge's id. The change is posted to the action bar's queue.
        if(key == getChallengeId()) {
            binding.actionBar.post {
                hideShareButton()
            }
        }
    }

    override fun onLinkCreated(creationPair: Pair<String, Uri?>) {
        super.onLinkCreated(creationPair)
        // A null URI leaves the share button as it is.
        val shareUri = creationPair.second ?: return

        val actionBar = binding.actionBar
        actionBar.post {
            showShareButton(actionBar, this,  shareUri)
        }
    }

    /**
     * The share message is built once, when the link arrives, using the challenge name at that
     * moment. Later clicks reuse it.
     */
    private fun showShareButton(shareActionBarView: ChallengeDetailActionBarView, fragment: PassiveChallengeFragment, shareUri: Uri) {
        shareActionBarView.setShareVisibility(true)

        val message = fragment.getString(
            R.string.challenge_share_text,
            fragment.getChallengeName(),
            shareUri.toString()
        )

        shareActionBarView.setOnShareClickedListener {
            // With no context the click is ignored.
            val context = shareActionBarView.context ?: return@setOnShareClickedListener
            shareText(context, message)
        }
    }

    // region AppBarSetup
    private fun onAppBarOffset(fraction: Float) {
        // Only a fraction of exactly 1f brings the content card to the front. Smaller values
        // change nothing, and collapsing back below 1f does not undo it.
        if (fraction == 1f) {
            binding.contentCard.bringToFront()
        }
    }
    // endregion

    private fun trackJoinFirstStepClicked() {
        // The name sent is the first non-empty value among the title and the subtitle from the
        // view model.
        trackAnalytics(
            AnalyticsEvent.ChallengeJoinFirstStepClicked(
                challengeName = firstNonEmpty(
                    getChallengeName(),
                    getChallengeNameEn()
                )
            )
        )
    }

    /**
     * Public, and also read through the fragment parameter in showShareButton.
     */
    fun getChallengeName(): String? {
        return viewModel.getTitle()
    }

    fun getChallengeNameEn(): String? {
        return viewModel.getSubtitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The listener is added before loadChallengeDetails requests the link, so the link
        // callback is not missed. Observation starts last.
        wannawellDynamicLinkHandler.addListener(this)
        loadChallengeDetails()
        observeViewModel()
    }
}
