/*
 * Shows the detail screen of one passive program and drives its join, purchase and share actions.
 * In onCreate the program id from the arguments is passed to SharedPassiveProgramViewModel. Once
 * the view exists, two flows from that view model are collected. Detail states switch the loading
 * indicator and bind the join button and header image. About data starts creation of a dynamic
 * share link and is handed to child fragments as a fragment result. The link handler later reports
 * back through onLinkCreated or onError, which shows or hides the share button.
 */
package com.norvolio.wannawell.ui.program.passive

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.PurchasesTransactionException
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView
import com.norvolio.wannawell.ui.guided.SolraRexViewModel
import analytics.AnalyticsEvent as UserJourneyEvent
import analytics.localizedDeviceName
import analytics.putBundleValue
import challenge.attachOverlay
import app.binding.ChallengeDetailBinding3 as FragmentPassiveProgramDetailBinding
import app.dynamiclink.DynamicLinkHandler
import dynamiclink.dynamicLinks
import app.extensions.dpToPxInt
import app.extensions.load
import app.extensions.shareText
import extensions.showSnackbarMessage
import app.extensions.span
import extensions.spannableString
import solrarex.SolraRexProduct
import app.bottomsheet.NavDestination
import navigation.autoPassthroughChildrenNavigation
import navigation.navigate
import navigation.navigateBack
import premium.createPremiumDelegate
import ui.shared.state.ViewState
import app.common.viewBinding
import kotlinx.coroutines.launch
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.trackEvent
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Hilt injects into this fragment through the generated Hilt_PassiveProgramDetailFragment
 * superclass, which extends the BaseFragment given in the annotation.
 */
@AndroidEntryPoint(BaseFragment::class)
class PassiveProgramDetailFragment :
    Hilt_PassiveProgramDetailFragment(R.layout.fragment_passive_program_detail),
    DynamicLinkHandler.Listener {

    private val binding by viewBinding(FragmentPassiveProgramDetailBinding::bind)

    /**
     * Both view models are scoped to this fragment instance, so they outlive view recreation but
     * not the fragment itself.
     */
    private val sharedViewModel: SharedPassiveProgramViewModel by viewModels()
    private val guidedViewModel: SolraRexViewModel by viewModels()

    private val wannawellDynamicLinkHandler by dynamicLinks()

    /**
     * The premium delegate reads the premium status lazily from the view model each time it is
     * asked. It opens the join destination for the current program id when content may be opened.
     */
    private val passiveProgramPurchaseHandler by createPremiumDelegate(
        onUserPremiumStatusNeeded = { sharedViewModel.isPremium },
        onOpenContentPage = { navigate(NavDestination.ProgramJoin(passiveProgramId)) },
        null
    )

    /**
     * Read from the arguments on every access. It falls back to an empty string when there are no
     * arguments or no stored id.
     */
    val passiveProgramId: String
        get() = arguments?.getString(KEY_PASSIVE_PROGRAM_ID).orEmpty()

    companion object {
        private const val KEY_PASSIVE_PROGRAM_ID = "PASSIVE_PROGRAM_ID_KEY"

        // Only the id is stored under a known key. The type value is written through
        // putBundleValue and is not read anywhere else in this class.
        fun newInstance(programId: String, type: String?): PassiveProgramDetailFragment {
            return PassiveProgramDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PASSIVE_PROGRAM_ID, programId)
                    putBundleValue(type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoPassthroughChildrenNavigation()
        // Runs once per fragment creation and before any view exists, so the view model can start
        // producing the flows that observeFlows collects later.
        sharedViewModel.selectProgram(passiveProgramId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeFlows()
    }

    override fun getAnalyticsScreenName() = sharedViewModel.screenName

    private fun setupViews() {
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.actionBarView.apply {
            setOnBackClickedListener {
                navigateBack()
            }
            setFavoriteVisibility(false)
        }

        attachOverlay(binding.appBarLayout, binding.overlayView)
    }

    /**
     * A null Uri leaves the share button untouched. Posting to the action bar view queues the
     * binding on that view's UI thread instead of running it inside the handler's callback.
     */
    override fun onLinkCreated(creationPair: Pair<String, Uri?>) {
        super.onLinkCreated(creationPair)
        creationPair.second?.let {
            val actionBarView = binding.actionBarView
            actionBarView.post { bindShareAction(actionBarView, this, it) }
        }
    }

    /**
     * Only errors whose key matches the current program id hide the share button. Errors for other
     * keys are logged and passed on.
     */
    override fun onError(key: String, exception: Exception?) {
        Log.e(sharedViewModel.screenName, "onErrorDynamicLink, exception: ${exception?.message}")
        super.onError(key, exception)
        if(key == sharedViewModel.programId) {
            binding.actionBarView.post { hideShareButton() }
        }
    }

    private fun observeFlows() {
        collectPurchaseState()
        collectDynamicLinkErrors()
    }

    private fun shareProgram(programId: String) {
        if(sharedViewModel.isChallenge) wannawellDynamicLinkHandler.createChallengeLink(programId, sharedViewModel.userId)
        else wannawellDynamicLinkHandler.createProgramChallengeLink(programId, sharedViewModel.userId)
    }

    private fun collectPurchaseState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle suspends collection while the view is below STARTED and resumes it
            // on return. Every state toggles the loading UI, and only Success binds the detail.
            sharedViewModel.detailStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { viewState ->
                showLoading(viewState is ViewState.Loading)
                if(viewState is ViewState.Success) showDetail(viewState.value)
            }
        }
    }

    /**
     * Any state other than Loading, including errors, hides the indicator and shows the about
     * container.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.activeChallengeLoadingGif.isVisible = isLoading
        binding.aboutFragmentContainer.isVisible = isLoading.not()
    }

    private fun showDetail(data: PassiveProgramDetail) {
        bindJoinAction(data)
        binding.challengeImage.load(data.program.imageUrl())
    }

    /**
     * The content id comes from the view model rather than from detail. The delegate then decides
     * between the premium flow and opening the join page.
     */
    private fun startPurchase(detail: PassiveProgramDetail) {
        passiveProgramPurchaseHandler.purchase(
            content = PurchasableContent(
                contentId = sharedViewModel.programId,
                contentName = detail.about.text,
                isPremiumContent = detail.isPremium
            )
        )
    }

    private fun collectDynamicLinkErrors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged keeps equal consecutive about data from requesting a new share
            // link or resending the result.
            sharedViewModel.aboutFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().collect { uiData ->
                shareProgram(uiData.challengeId)
                // Child fragments listening on this fixed request key receive the latest about
                // data under the given bundle key.
                childFragmentManager.setFragmentResult("ZUQH4Q2dU0z9JuT", bundleOf("awKTUgqDLmLwb1O" to uiData))
            }
        }
    }

    private fun bindShareAction(
        actionBarView: ChallengeDetailActionBarView,
        fragment: PassiveProgramDetailFragment,
        shortLink: Uri
    ) {
        actionBarView.setShareVisibility(true)
        // The text is formatted once with the view model's title at bind time, so later title
        // changes do not reach an already bound share action.
        val shareText = fragment.getString(
            R.string.challenge_share_text,
            fragment.sharedViewModel.title,
            shortLink.toString()
        )
        actionBarView.setOnShareClickedListener {
            actionBarView.context?.shareText(shareText)
        }
    }

    /**
     * Purchasable programs get a priced buy button. All others get a free join button that still
     * goes through the premium delegate.
     */
    private fun bindJoinAction(data: PassiveProgramDetail) {
        if(data.isPurchaseable) bindPurchaseButton(data)
        else bindFreeJoinButton(data)
    }

    private fun onJoinClicked(data: PassiveProgramDetail, view: View) {
        trackEvent(UserJourneyEvent.ProgramJoinFirstStepClicked(data.program.localizedDeviceName()))
        // joinStatus is destructured into a flag and an optional reason.
        val (canJoin, reason) = data.joinStatus
        // A blocked join with no reason still shows a snackbar, with an empty message.
        if(canJoin) startPurchase(data)
        else showSnackbar(reason ?: "", view)
    }

    private fun bindFreeJoinButton(data: PassiveProgramDetail) {
        binding.joinButton.apply {
            text = getString(R.string.lets_begin)
            setOnClickListener { view -> onJoinClicked(data, view) }
        }
    }

    private fun bindPurchaseButton(data: PassiveProgramDetail) {
        // Without a product the method returns early, so the button keeps whatever text and
        // listener it had before.
        val product = data.product ?: return
        // This coroutine is tied to the fragment lifecycle rather than the view lifecycle. A null
        // price keeps the existing button text.
        lifecycleScope.launch {
            guidedViewModel.getProgramPrice(product)?.let { price ->
                binding.joinButton.apply {
                    val header = getString(R.string.guided_content_item_join_button)
                    text = spannableString(header) {
                        append("\n")
                        append(price)
                    }
                    // Only the price part is shrunk to 12dp. For example, the text becomes the
                    // header, a line break, and then the price in smaller type.
                    span { textSize(price, 12.dpToPxInt()) }
                }
            }
            // The listener is attached only after the price lookup returns. Until then, clicks do
            // not trigger a purchase from here.
            binding.joinButton.setOnClickListener { view ->
                trackEvent(UserJourneyEvent.GuidedProgramBuyClicked(data.program.localizedDeviceName()))
                launchGuidedPurchase(product)
            }
        }
    }

    /**
     * The activity is required by the store purchase call. Results come back through the two
     * method references below.
     */
    private fun launchGuidedPurchase(product: SolraRexProduct) {
        viewLifecycleOwner.lifecycleScope.launch {
            guidedViewModel.purchaseContent(
                activity = requireActivity(),
                product = product,
                onSuccess = ::onPurchaseSuccess,
                onError = ::onPurchaseFailed
            )
        }
    }

    private fun showSnackbar(message: String, view: View) {
        showSnackbarMessage(message, view)
    }

    private fun hideShareButton() {
        binding.actionBarView.setShareVisibility(false)
    }

    /**
     * A successful store purchase continues into the premium delegate with the cached detail.
     * Nothing happens if the view model holds no detail.
     */
    private fun onPurchaseSuccess(result: PurchaseResult) {
        sharedViewModel.programDetail?.let { data ->
            sharedViewModel.markDetailSeen()
            startPurchase(data)
        }
    }

    private fun onPurchaseFailed(error: PurchasesTransactionException) {
        // The snackbar is anchored to the join button, which is the view that started the
        // purchase.
        showSnackbar("We couldn't proceed your purchase, please contact support!", binding.joinButton)
    }
}
