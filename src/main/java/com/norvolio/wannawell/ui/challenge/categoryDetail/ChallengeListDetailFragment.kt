/*
 * Shows the challenges for one goal as several category sections and a search result list, each
 * fed by its own view model flow. onViewCreated first sets up the toolbar and the five
 * RecyclerViews, then hands the Goal read from the arguments to the view model, then starts one
 * collector per flow, all tied to the view lifecycle. Every item click logs an analytics event and
 * then navigates through challengeRoutes, adding the destination to the back stack. A search flag
 * switches between the category container and the search views, whose state is shared across two
 * collectors.
 */
package com.norvolio.wannawell.ui.challenge.categoryDetail

import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import analytics.AnalyticsEvent
import analytics.localizedDeviceName
import app.bottomsheet.NavDestination
import app.bottomsheet.sendGoBack
import app.bottomsheet.sendNavigation
import app.challenge.ui.createChallengeDelegate
import app.challenge.ui.createProgramDelegate
import app.challenge.ui.spacing
import app.challenge5.SeriesAdapter
import app.common.viewBinding
import app.extensions.isNotEmptyCollection
import app.extensions.setHorizontalLinear
import app.extensions.setVerticalLinear
import com.norvolio.wannawell.R
import app.binding.ChallengeListBinding2 as FragmentChallengeListDetailBinding
import com.norvolio.wannawell.domain.model.challenge.Challenge
import app.challenge4.Program
import com.norvolio.wannawell.ui.components.createChallengeNavigatorFromHost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.Goal
import ui.shared.state.ViewState

@AndroidEntryPoint(BaseFragment::class)
class ChallengeListDetailFragment : Hilt_ChallengeListDetailFragment(R.layout.fragment_challenge_list_detail) {

    companion object {
        /**
         * Stores the goal as a Serializable under the same key that getGoal reads, so both
         * literals must stay identical or the screen loads no goal.
         */
        fun newInstance(goal: Goal): ChallengeListDetailFragment {
            val fragment = ChallengeListDetailFragment()
            val args = Bundle()
            args.putSerializable("BoXIg02jFntcs7R", goal)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Resolved from the fragment's view, so it is only usable between onViewCreated and view
     * destruction, which is where every use sits.
     */
    private val binding: FragmentChallengeListDetailBinding by viewBinding(FragmentChallengeListDetailBinding::bind)
    private val viewModel: ChallengeListDetailViewModel by viewModels()
    /**
     * Gives the navigator the view model's tracking check for a challenge id and type, the same
     * check the challenge adapters receive.
     */
    private val challengeRoutes = createChallengeNavigatorFromHost(this) { id, type ->
        viewModel.isChallengeProgressTracked(id, type)
    }

    /**
     * Lazy, so the adapter is built only when setupSeriesList first reads it.
     */
    private val seriesAdapter by lazy { SeriesAdapter(::onSeriesClicked) }
    private val programsAdapter by createProgramDelegate(this, ::onProgramClicked)
    private val challengesAdapter by createChallengeDelegate(
        this,
        isTracked = { id, type -> viewModel.isChallengeProgressTracked(id, type) },
        onItemClick = { challenge, _ -> openChallenge(challenge) }
    )
    /**
     * Mini challenges log ValsaRioClicked instead of ChallengeClicked. Navigation is resolved
     * the same way as for regular challenges.
     */
    private val miniChallengesAdapter by createChallengeDelegate(
        this,
        isTracked = { id, type -> viewModel.isChallengeProgressTracked(id, type) },
        onItemClick = { challenge, _ -> openChallengeSeries(challenge) }
    )
    /**
     * Separate from challengesAdapter so search results keep their own list and do not replace the
     * category list when submitted.
     */
    private val searchedChallengesAdapter by createChallengeDelegate(
        this,
        isTracked = { id, type -> viewModel.isChallengeProgressTracked(id, type) },
        onItemClick = { challenge, _ -> openChallenge(challenge) }
    )

    override fun getAnalyticsScreenName(): String = analyticsScreenName
    /**
     * The JVM getter is renamed because a property called analyticsScreenName would otherwise
     * compile to getAnalyticsScreenName(), clashing with the override above.
     */
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String
        get() = "Challenges"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views and adapters are configured before the goal is loaded and before collectors start,
        // so every emission finds its RecyclerView already wired.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadGoalIntoViewModel()
        observeState()
    }

    private fun trackAnalytics(program: Program) {
        sendEvent(AnalyticsEvent.ProgramClicked(program.localizedDeviceName(), "Challenges"))
    }

    /**
     * Hides the whole section container, not just the list, when the list is empty; an empty
     * submission still clears the adapter's old items.
     */
    private fun <T> updateList(view: View, adapter: ListAdapter<T, *>, list: List<T>) {
        view.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.submitList(list)
    }

    private fun updateSearchEmptyStateView(isVisible: Boolean) {
        binding.noResultLayout.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The warning text is set only when showing, so hiding leaves the last text in place; a
        // null context leaves the text null.
        if (isVisible) {
            binding.noResultLayout.noResultContent.text =
                context?.getString(R.string.challenge_empty_search_warning)
        }
    }

    private fun observeState() {
        observeSeries()
        observeChallenges()
        observePrograms()
        observeMiniChallenges()
        observeLoading()
        observeSearchResults()
        observeAvatar()
        // Collects a Boolean search flag: true hides the category content, while the search views'
        // visibility is left to observeSearchResults.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { isSearching ->
                    // The category content is hidden while search results are shown
                    binding.challengeListContentContainer.visibility =
                        if (!isSearching) View.VISIBLE else View.GONE
                    // On leaving search both search views are forced hidden, since
                    // observeSearchResults may have left them visible from the last result.
                    if (!isSearching) {
                        binding.noResultLayout.root.visibility = View.GONE
                        binding.rvSearchedChallenges.visibility = View.GONE
                    }
                }
        }
    }

    private fun openChallenge(challenge: Challenge) {
        sendEvent(
            AnalyticsEvent.ChallengeClicked(
                challenge.localizedDeviceName(),
                "Challenges"
            )
        )
        // Mini challenges use openChallengeSeries instead; both build the destination the same way
        // and differ only in the event sent.
        sendNavigation(challengeRoutes.destinationFor(challenge), addToBackStack = true)
    }

    private fun openChallengeSeries(challenge: Challenge) {
        sendEvent(
            AnalyticsEvent.ValsaRioClicked(
                challenge.localizedDeviceName(),
                "Challenges"
            )
        )
        sendNavigation(challengeRoutes.destinationFor(challenge), addToBackStack = true)
    }

    private fun onProgramClicked(program: Program) {
        trackAnalytics(program)
        sendNavigation(challengeRoutes.destinationFor(program), addToBackStack = true)
    }

    private fun onSeriesClicked(program: Program) {
        trackAnalytics(program)
        sendNavigation(challengeRoutes.destinationFor(program), addToBackStack = true)
    }

    private fun observeChallenges() {
        // flowWithLifecycle stops collection when the view lifecycle drops below STARTED and
        // restarts it on return, so updates arriving while hidden are applied on resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.challengeItems
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { items ->
                    updateList(binding.challengeListDetailMajorContainer, challengesAdapter, items)
                }
        }
    }

    private fun observeMiniChallenges() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.goalTypeItems
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { items ->
                    updateList(binding.challengeListDetailMiniContainer, miniChallengesAdapter, items)
                }
        }
    }

    private fun observeLoading() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingFlag
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { showLoading ->
                    binding.challengeCategoriesLoadingGif.visibility =
                        if (showLoading) View.VISIBLE else View.GONE
                }
        }
    }

    private fun observeAvatar() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.avatarUrl
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { avatar ->
                    binding.toolbar.setProfileAvatar(avatar)
                }
        }
    }

    private fun observePrograms() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.instanceItems
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { items ->
                    updateList(binding.challengeListDetailProgramContainer, programsAdapter, items)
                }
        }
    }

    private fun observeSearchResults() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { state ->
                    val data = state?.data
                    binding.rvSearchedChallenges.visibility =
                        if (data.isNotEmptyCollection()) View.VISIBLE else View.GONE
                    // Only a non-null empty collection shows the warning: data = emptyList() gives
                    // GONE results and a VISIBLE warning, while data = null gives both GONE.
                    updateSearchEmptyStateView(data?.isEmpty() == true)
                    // Visibility follows data for any state, but the adapter only receives a list
                    // from Success, so other states keep the previously submitted results.
                    if (state is ViewState.Success) {
                        searchedChallengesAdapter.submitList(state.value)
                    }
                }
        }
    }

    private fun observeSeries() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.progressItems
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { items ->
                    updateList(binding.challengeListDetailSeriesContainer, seriesAdapter, items)
                }
        }
    }

    /**
     * Returns null when there are no arguments or the key is absent; API 33 and above use the
     * typed lookup, older versions the deprecated untyped one with a cast.
     */
    private fun getGoal(): Goal? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("BoXIg02jFntcs7R", Goal::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("BoXIg02jFntcs7R") as Goal?
        }
    }

    private fun setupChallengesList() {
        binding.rvChallengeList.apply {
            setVerticalLinear()
            adapter = challengesAdapter
            // Vertical challenge lists take float dimensions for bottom and side spacing, while
            // the horizontal lists below pass pixel values truncated by toInt, so 16.5f becomes
            // 16.
            spacing {
                setBottomSpacing(resources.getDimension(R.dimen.spacing04))
                setLeftSpacing(resources.getDimension(R.dimen.spacing06))
                setRightSpacing(resources.getDimension(R.dimen.spacing06))
            }
        }
    }

    private fun setupMiniChallengesList() {
        binding.rvValsaRioList.apply {
            setVerticalLinear()
            adapter = miniChallengesAdapter
            spacing {
                setBottomSpacing(resources.getDimension(R.dimen.spacing04))
                setLeftSpacing(resources.getDimension(R.dimen.spacing06))
                setRightSpacing(resources.getDimension(R.dimen.spacing06))
            }
        }
    }

    private fun setupProgramsList() {
        binding.rvProgramList.apply {
            // Horizontal, so only right spacing separates neighbouring program cards.
            setHorizontalLinear()
            adapter = programsAdapter
            spacing {
                setRightSpacingPx(resources.getDimension(R.dimen.spacing04).toInt())
            }
        }
    }

    /**
     * This list shares space with the no-result layout; observeSearchResults decides which of the
     * two is visible.
     */
    private fun setupSearchedChallengesList() {
        binding.rvSearchedChallenges.apply {
            setVerticalLinear()
            adapter = searchedChallengesAdapter
            spacing {
                setBottomSpacingPx(resources.getDimension(R.dimen.spacing04).toInt())
            }
        }
    }

    /**
     * Horizontal like the programs list, using the same right spacing in pixels.
     */
    private fun setupSeriesList() {
        binding.rvSeriesList.apply {
            setHorizontalLinear()
            adapter = seriesAdapter
            spacing {
                setRightSpacingPx(resources.getDimension(R.dimen.spacing04).toInt())
            }
        }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setOnBackClickedListener {
                sendGoBack()
            }
            // Falls back to an empty title when no goal was passed.
            setPageTitle(getGoal()?.localizedName(binding.root.context).orEmpty())
            // Every query from the toolbar goes to the view model, which drives both the search
            // flag and the result state collected above.
            setOnSearchListener { query ->
                viewModel.onSearchTextChanged(query)
            }
            setOnAvatarClickListener {
                sendNavigation(NavDestination.Profile)
            }
        }
    }

    private fun setupViews() {
        // The toolbar is set up first; the list order here does not affect the layout, which the
        // XML fixes.
        setupToolbar()
        setupSeriesList()
        setupChallengesList()
        setupProgramsList()
        setupMiniChallengesList()
        setupSearchedChallengesList()
    }

    private fun loadGoalIntoViewModel() {
        // Without a goal the view model is never told which goal to load, and the sections stay as
        // the view model first emits them.
        getGoal()?.let(viewModel::loadGoal)
    }
}
