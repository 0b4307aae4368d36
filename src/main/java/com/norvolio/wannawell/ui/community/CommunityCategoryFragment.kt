/*
 * Shows a screen of community topics split into five vertical lists (joined, program, featured,
 * other and corporate), each with its own CommunityAdapter and fed by a matching ViewState flow
 * from CommunityViewModel. onViewCreated wires the recyclers, launches collectors on the view
 * lifecycle scope, and only then calls onScreenOpened. A Success with items shows its section and
 * fills its adapter, while an Error, null or empty list hides it. A tap on any item navigates to
 * the community board, and view model events open an adulthood confirmation dialog, a child-user
 * warning dialog or a close request.
 */
package com.norvolio.wannawell.ui.community

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.challenge.ui.linearSpacing
import app.common.viewBinding
import app.community2.CommunityAdapter
import app.extensions.hide
import app.extensions.setVerticalLinear
import app.ui.dialogs.AdulthoodConfirmationDialog
import app.ui.dialogs.ChildUserWarningDialog
import com.norvolio.wannawell.R
import app.binding.CommunityTopicsBinding as FragmentCommunitiesBinding
import app.community.Community
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

/**
 * Hilt builds the Hilt_CommunityCategoryFragment superclass on BaseFragment, and the layout id
 * passed to its constructor is the view the fragment inflates.
 */
@AndroidEntryPoint(BaseFragment::class)
class CommunityCategoryFragment : Hilt_CommunityCategoryFragment(R.layout.fragment_communities) {

    companion object {
        /**
         * Takes no arguments and sets no bundle, so the fragment reads nothing from its arguments.
         */
        fun newInstance() = CommunityCategoryFragment()
    }

    /**
     * Binds to the fragment's view, so it is touched only from onViewCreated onward and inside
     * collectors launched on the view lifecycle scope.
     */
    private val binding by viewBinding(FragmentCommunitiesBinding::bind)
    /**
     * Scoped to this fragment, so the same view model and its flows outlive view recreation.
     */
    private val viewModel: CommunityViewModel by viewModels()

    /**
     * Each adapter is created lazily once per fragment instance and reattached to a new recycler
     * whenever the view is recreated; every click handler ends in openCommunity.
     */
    private val featuredAdapter by lazy { CommunityAdapter(::featuredTopicClicked) }
    private val programAdapter by lazy { CommunityAdapter(::onProgramTopicClicked) }
    private val joinedAdapter by lazy { CommunityAdapter(::joinedTopicClicked) }
    private val otherAdapter by lazy { CommunityAdapter(::otherTopicClicked) }
    private val corporateAdapter by lazy { CommunityAdapter(::communityTopicClicked) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listener is set once per fragment instance; any result
        // under this key forwards to the view model, and the key and bundle are otherwise unused.
        setFragmentResultListener("q234rdsfvbt43") { _, _ ->
            viewModel.onBackClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        observeAll()

        // Runs after the collectors are launched, and again each time the view is recreated, for
        // example on return from the back stack.
        viewModel.onScreenOpened()
    }

    private fun setupViews() {
        with(binding) {

            // The extension at the end of the file attaches this to the avatar click listener, so
            // tapping the avatar sends the Profile destination.
            toolbar.onBackClicked {
                sendNavigation(destination = NavDestination.Profile)
            }

            joinedTopicRecycler.apply {
                setVerticalLinear()
                adapter = joinedAdapter
                applySpacing(this)
            }

            programTopicRecycler.apply {
                setVerticalLinear()
                adapter = programAdapter
                applySpacing(this)
            }

            featuredTopicRecycler.apply {
                setVerticalLinear()
                adapter = featuredAdapter
                applySpacing(this)
            }

            otherTopicRecycler.apply {
                setVerticalLinear()
                adapter = otherAdapter
                applySpacing(this)
            }

            corporateTopicRecycler.apply {
                setVerticalLinear()
                adapter = corporateAdapter
                applySpacing(this)
            }

            // Fixed text for the empty-state card; collectNoResultVisibility decides whether it
            // shows.
            noResultCard.noResultContent.text = getString(R.string.no_result_found_community)
        }
    }

    /**
     * Converts dimension resources to whole pixels by truncation, giving spacing03 between items
     * and spacing05 at the start and end of each list.
     */
    private fun applySpacing(view: RecyclerView) {
        view.linearSpacing {
            this.itemSpacing(view.resources.getDimension(R.dimen.spacing03).toInt())
            this.startSpacing(view.resources.getDimension(R.dimen.spacing05).toInt())
            this.endSpacing(view.resources.getDimension(R.dimen.spacing05).toInt())
        }
    }

    /**
     * Launches every collector; all are tied to viewLifecycleOwner's scope, so they are cancelled
     * when the view is destroyed.
     */
    private fun observeAll() {
        collectAvatar()
        collectNoResultVisibility()
        observeTopics()
    }

    private fun collectAvatar() {
        // flowWithLifecycle here uses the fragment's lifecycle, so collection pauses below
        // STARTED, and collectLatest drops an unfinished avatar update when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileAvatar.flowWithLifecycle(lifecycle)
                .collectLatest { avatarModel -> binding.toolbar.setProfileAvatar(avatarModel) }
        }
    }

    private fun observeTopics() {
        collectJoinedTopics()
        collectProgramTopics()
        collectFeaturedTopics()
        collectOtherTopics()
        collectCorporateTopics()
        collectNavigation()
        collectLoadingVisibility()
    }

    private fun collectNavigation() {
        // Maps each navigation event to a dialog or a close request while the fragment is at least
        // STARTED.
        viewModel.events.flowWithLifecycle(lifecycle)
            .onEach { event ->
                when (event) {
                    CommunityNavEvent.ShowConfirmDialog -> showConfirmDialog()
                    CommunityNavEvent.ShowInfoDialog -> showInfoDialog()
                    CommunityNavEvent.CloseScreen -> onCloseRequested()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectLoadingVisibility() {
        // The loading animation is VISIBLE while true and GONE otherwise, so it takes no layout
        // space when hidden.
        viewModel.isLoading.flowWithLifecycle(lifecycle)
            .onEach { isLoading ->
                binding.communityLoadingGif.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectNoResultVisibility() {
        // Drives the no-result container the same way, independently of the five topic sections.
        viewModel.showNoResult.flowWithLifecycle(lifecycle)
            .onEach { isVisible ->
                binding.noResultContainerCommunity.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectJoinedTopics() {
        viewModel.joinedCommunities.flowWithLifecycle(lifecycle)
            .onEach { joinedState ->
                when (joinedState) {
                    is ViewState.Error -> {
                        joinedState.message
                        // On Error the section is hidden and no error text appears; loading and
                        // other states hit the else branch and leave the section as it was.
                        binding.communityJoinedTopicLayout.hide()
                    }

                    is ViewState.Success -> {
                        updateTopicSection(
                            data = joinedState.value,
                            layout = binding.communityJoinedTopicLayout,
                            adapter = joinedAdapter
                        )
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectProgramTopics() {
        viewModel.programCommunities.flowWithLifecycle(lifecycle)
            .onEach { programState ->
                when (programState) {
                    is ViewState.Error -> {
                        programState.message
                        // Same rule as the joined section: hide on Error, fill on Success, ignore
                        // other states.
                        binding.communityProgramTopicLayout.hide()
                    }

                    is ViewState.Success -> {
                        updateTopicSection(
                            data = programState.value,
                            layout = binding.communityProgramTopicLayout,
                            adapter = programAdapter
                        )
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectFeaturedTopics() {
        viewModel.featuredCommunities.flowWithLifecycle(lifecycle)
            .onEach { featuredState ->
                when (featuredState) {
                    is ViewState.Error -> {
                        featuredState.message
                        // Same rule as the joined section: hide on Error, fill on Success, ignore
                        // other states.
                        binding.communityFeaturedTopicLayout.hide()
                    }

                    is ViewState.Success -> {
                        updateTopicSection(
                            data = featuredState.value,
                            layout = binding.communityFeaturedTopicLayout,
                            adapter = featuredAdapter
                        )
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectOtherTopics() {
        viewModel.otherCommunities.flowWithLifecycle(lifecycle)
            .onEach { otherState ->
                when (otherState) {
                    is ViewState.Error -> {
                        otherState.message
                        // Same rule as the joined section: hide on Error, fill on Success, ignore
                        // other states.
                        binding.communityOtherTopicLayout.hide()
                    }

                    is ViewState.Success -> {
                        updateTopicSection(
                            data = otherState.value,
                            layout = binding.communityOtherTopicLayout,
                            adapter = otherAdapter
                        )
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectCorporateTopics() {
        // The companyCommunities flow feeds the corporate section.
        viewModel.companyCommunities.flowWithLifecycle(lifecycle)
            .onEach { corporateState ->
                when (corporateState) {
                    is ViewState.Error -> {
                        corporateState.message
                        // Same rule as the joined section: hide on Error, fill on Success, ignore
                        // other states.
                        binding.communityCorporateTopicLayout.hide()
                    }

                    is ViewState.Success -> {
                        updateTopicSection(
                            data = corporateState.value,
                            layout = binding.communityCorporateTopicLayout,
                            adapter = corporateAdapter
                        )
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateTopicSection(
        data: List<Community>?,
        layout: ViewGroup,
        adapter: CommunityAdapter
    ) {
        // For example, a null list gives GONE and skips setItems, so the adapter keeps its old
        // items; an empty list also gives GONE; a three-item list gives VISIBLE and passes all
        // three to the adapter.
        layout.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!data.isNullOrEmpty()) adapter.setItems(data)
    }

    /**
     * Every section's click handler forwards to openCommunity, so all five lists open the same
     * board screen.
     */
    private fun joinedTopicClicked(community: Community) {
        openCommunity(community)
    }

    private fun onProgramTopicClicked(community: Community) {
        openCommunity(community)
    }

    private fun featuredTopicClicked(community: Community) {
        openCommunity(community)
    }

    private fun otherTopicClicked(community: Community) {
        openCommunity(community)
    }

    private fun communityTopicClicked(community: Community) {
        openCommunity(community)
    }

    /**
     * Passes the community's id, title and English title, plus a fixed false as the fourth
     * argument, to the CommunityBoard destination.
     */
    private fun openCommunity(community: Community) {
        sendNavigation(
            destination = NavDestination.CommunityBoard(
                communityId = community.id,
                communityName = community.title,
                communityNameEn = community.titleEn,
                false
            )
        )
    }

    /**
     * Called on the CloseScreen event and after a Yes confirmation.
     */
    private fun onCloseRequested() {
        // Intentionally left empty.
    }

    /**
     * Shown from the view model event or after a No answer; its button sends the user to Explore
     * and then dismisses the dialog.
     */
    private fun showInfoDialog() {
        ChildUserWarningDialog.builder()
            .onButtonClicked { dialog ->
                sendNavigation(destination = NavDestination.ExploreGroup.Explore)
                dialog.dismiss()
            }
            .build()
            .show(childFragmentManager)
    }

    /**
     * Shown on childFragmentManager, so the dialog is tied to this fragment; both answers report
     * to the view model before dismissing.
     */
    private fun showConfirmDialog() {
        AdulthoodConfirmationDialog.builder()
            .onYesClicked { dialog ->
                viewModel.onConfirmationYesClicked()
                dialog.dismiss()
                // After a Yes the flow ends in onCloseRequested, while a No chains into the
                // child-user warning dialog.
                onCloseRequested()
            }
            .onNoClicked { dialog ->
                viewModel.onConfirmationNoClicked()
                dialog.dismiss()
                showInfoDialog()
            }
            .build()
            .show(childFragmentManager)
    }

    /**
     * Fixed screen name reported for analytics on this page.
     */
    override fun getAnalyticsScreenName(): String = "Community Category Page"
}

/** The avatar of the toolbar, which opens the profile. */
private fun com.norvolio.wannawell.ui.custom.ContentToolbar.onBackClicked(action: () -> Unit) =
    setOnAvatarClickListener { action() }
