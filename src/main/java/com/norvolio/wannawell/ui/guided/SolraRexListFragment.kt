/*
 * Shows one type of guided content as two lists, bought items in one recycler and the rest in
 * another, with search, an avatar, a back action and a promo code entry in the toolbar area. When
 * the view is created, the toolbar, lists and promo button are wired first, then four
 * lifecycle-bound collectors start on the view model, and finally the content type from the
 * arguments is requested. combinedState drives the loading view, section visibility and adapter
 * contents; the other flows feed the search text, the coupon card and the avatar. Item clicks turn
 * an id into a destination through the challenge navigator and send it.
 */
package com.norvolio.wannawell.ui.guided

import analytics.AnalyticsEvent
import analytics.localizedRecordName
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.NavDestination
import bottomsheet.sendGoBack
import bottomsheet.sendNavigation
import challenge.setDividerDecoration
import com.norvolio.wannawell.R
import app.binding.GuidedProgramsBinding as FragmentSolraRexListBinding
import com.norvolio.wannawell.ui.promoCode.PromoCodeBottomSheet
import app.common.viewBinding
import app.content.Target
import app.extensions.hideKeyboardForFragment
import extensions.setLinearLayout
import solrarex.SolraRex
import solrarex.SolraRexType
import solrarex.PurchasedProgramAdapter
import home.createChallengeNavigatorFromHost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.promo.PromoCodeConfig
import ui.shared.state.ViewState
import state.orLoading
import app.bottomsheet.BaseFragment
import app.bottomsheet.trackEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SolraRexListFragment : Hilt_SolraRexListFragment(R.layout.fragment_guided_content_list) {

    private val binding: FragmentSolraRexListBinding by viewBinding(FragmentSolraRexListBinding::bind)

    private val viewModel: SolraRexViewModel by viewModels()

    /**
     * A missing argument falls back to Program; a stored string that is not a SolraRexType name
     * makes valueOf throw. The key matches the one written by newInstance.
     */
    private val contentType: SolraRexType by lazy {
        arguments?.getString("GUIDED_CONTENT_TYPE_ARGUMENT_KEY")
            ?.let { SolraRexType.valueOf(it) }
            ?: SolraRexType.Program
    }

    private val contentAdapter by lazy {
        SolraRexAdapter(
            isTemplate = false,
            listener = ::onProgramClick
        )
    }

    private val programAdapter: PurchasedProgramAdapter by lazy {
        PurchasedProgramAdapter(
            listener = ::onProgramCouponClick,
        )
    }

    /**
     * Built when the fragment is constructed, with this fragment as host; its lambda lets the
     * navigator ask the view model whether an item is completed while showPage builds a
     * destination.
     */
    private val selectionHandler = createChallengeNavigatorFromHost(this) { id, type ->
        viewModel.isChallengeCompleted(id, type)
    }

    val screenName: String
        get() = "Guided Programs List Page"

    override fun screenName(): String = screenName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Requested only after the collectors are launched. The promo sheet callbacks call this
        // again to reload the same type.
        viewModel.selectContentType(contentType)
    }

    private fun observeToolbarText() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer value arrives; each value
            // goes straight to the toolbar's search text.
            viewModel.pagingState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest(
                binding.toolbar::setSearchText
            )
        }
    }

    private fun observeSolraRex() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.combinedState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    val currentState = state.orLoading()
                    // The split runs for every state, not only Success. For example, [A bought, B,
                    // C] gives purchased [A] and notPurchased [B, C].
                    val (purchased, notPurchased) = currentState.data.orEmpty().partition { it.hasBought }

                    binding.solraRexLoadingView.isVisible = currentState is ViewState.Loading

                    // Section visibility changes only on Success; an Error goes to
                    // updateEmptyState instead.
                    if (currentState is ViewState.Success) {
                        updateSections(currentState.value)
                    }

                    if (currentState is ViewState.Error) {
                        updateEmptyState(currentState.message.orEmpty())
                    }

                    // Both adapters are refilled on every emission, after the visibility changes
                    // above.
                    contentAdapter.submitItems(notPurchased)
                    programAdapter.submitItems(purchased)
                }
        }
    }

    private fun observeCouponCardVisibility() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedContents.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                // The coupon card is shown only while the emitted flag is false.
                binding.couponCodeCard.isVisible = !it
            }
        }
    }

    private fun observeViewModel() {
        observeSolraRex()
        observeState()
        observeToolbarText()
        observeCouponCardVisibility()
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.avatarFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                binding.toolbar.setProfileAvatar(it)
            }
        }
    }

    private fun setupPromoButton() {
        binding.useCouponCodeButton.setOnClickListener(::onPromoClick)
    }

    private fun onPromoClick(view: View) {
        // Both the result and the code-change callbacks reload the current type, so bought flags
        // can change after a code is applied.
        trackEvent(AnalyticsEvent.GuidedProgramCouponClicked)

        PromoCodeBottomSheet
            .builder(PromoCodeConfig.create(view.context))
            .onResult { viewModel.selectContentType(contentType) }
            .onCodeChanged { viewModel.selectContentType(contentType) }
            .show(parentFragmentManager)
    }

    private fun setupContentAdapter() {
        binding.rvSolraRex.adapter = contentAdapter
    }

    private fun setupProgramList() {
        binding.purchasedGuidedProgramsRecyclerView.run {
            setLinearLayout()
            adapter = programAdapter
            // Every row but the last gets a divider. With 3 items, positions 0 and 1 get one. With
            // no adapter the bound is -1, so no row does.
            setDividerDecoration { position -> position < (adapter?.itemCount ?: 0) - 1 }
        }
    }

    private fun onProgramCouponClick(program: SolraRex) {
        // Opens the same page as onProgramClick but sends no analytics event.
        showPage(program.id)
    }

    private fun onProgramClick(program: SolraRex) {
        // The event carries the item's localized name and this screen's name.
        trackEvent(AnalyticsEvent.ProgramClicked(localizedRecordName(program), screenName))
        showPage(program.id)
    }

    private fun showPage(id: String) {
        val destination = selectionHandler.toDestination(id, Target.ItemTarget(id))
        sendNavigation(destination)
    }

    private fun updateEmptyState(message: String) {
        // If more pages remain, every section is hidden, including the no-result layout. Otherwise
        // the shared empty view is shown over the root.
        if (viewModel.hasMorePages()) {
            binding.run {
                nonPurchasedGuidedProgramsTitle.isVisible = false
                noResultLayout.root.isGone = true
                rvSolraRex.isGone = true
                containerPurchasedGuidedPrograms.isGone = true
            }
        } else showEmptyView(binding.root)
    }

    private fun updateSections(list: List<SolraRex>) {
        val (purchased, notPurchased) = list.partition { it.hasBought }

        binding.nonPurchasedGuidedProgramsTitle.isVisible = notPurchased.isNotEmpty()
        binding.rvSolraRex.isVisible = notPurchased.isNotEmpty()
        binding.containerPurchasedGuidedPrograms.isVisible = purchased.isNotEmpty()
        // The no-result layout appears only for an empty list while the view model still reports
        // more pages.
        binding.noResultLayout.root.isVisible = list.isEmpty() && viewModel.hasMorePages()
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setOnBackClickedListener({ sendGoBack() })
            setPageTitle(getString(R.string.guided_program))
            setOnAvatarClickListener({ sendNavigation(NavDestination.Profile) })
            // Each search text change is forwarded to the view model.
            setOnSearchListener({ viewModel.onSearchTextChanged(it) })
        }
    }

    private fun setupViews() {
        setupToolbar()
        setupContentAdapter()
        setupProgramList()
        setupPromoButton()
        // Tapping outside the controls hides the keyboard.
        binding.root.setOnClickListener(::onRootClick)
    }

    private fun onRootClick(view: View) {
        hideKeyboardForFragment()
    }

    companion object {
        fun newInstance(solraRexType: SolraRexType): SolraRexListFragment {
            return SolraRexListFragment().apply {
                arguments = Bundle().apply {
                    // The enum name is stored so contentType can rebuild it with valueOf.
                    putString("GUIDED_CONTENT_TYPE_ARGUMENT_KEY", solraRexType.name)
                }
            }
        }
    }
}
