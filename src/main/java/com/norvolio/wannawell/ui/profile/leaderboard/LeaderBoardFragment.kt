/*
 * Shows one leaderboard tab with a three-slot podium, a paged list of the other entries and the
 * user's rank badge. The tab is read from the arguments that newInstance writes, and it picks
 * which group of flows from the activity-scoped LeaderBoardViewModel is collected. onViewCreated
 * attaches the adapter and then starts three view-lifecycle coroutines. Paging data is filtered
 * and handed to the adapter, the first three rankings fill the podium, and the rank value drives
 * the badge.
 */
package com.norvolio.wannawell.ui.profile.leaderboard

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.filter
import app.bottomsheet.BaseFragment
import com.norvolio.wannawell.R
import app.binding.FragmentLeaderBoardBinding
import app.common.viewBinding
import app.extensions.getColorFromAttr
import app.extensions.isGreaterThan
import app.extensions.isNotNull
import app.extensions.orEmpty
import app.extensions.orZero
import app.extensions.setHorizontalLinear
import app.extensions.show
import app.extensions.spanWholeText
import app.extensions.takeFirst
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import leaderboard.LeaderBoardAdapter
import leaderboard.LeaderBoardUiModel

class LeaderBoardFragment :
    BaseFragment(R.layout.fragment_leader_board) {

    private val binding by viewBinding(FragmentLeaderBoardBinding::bind)
    /**
     * Computed again on each access. Falls back to LeaderBoardTab.default() when there are no
     * arguments or the key is absent.
     */
    private val correspondingTab: LeaderBoardTab
        get() {
            val bundle = arguments
            // API 33 and up use the typed getSerializable overload, and older releases use the
            // deprecated untyped one with a cast.
            val tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getSerializable(KEY_CORRESPONDING_TAB, LeaderBoardTab::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getSerializable(KEY_CORRESPONDING_TAB) as LeaderBoardTab?
            }
            return tab ?: LeaderBoardTab.default()
        }
    /**
     * Lazy, so one adapter lives as long as the fragment instance, and setupRecyclerView attaches
     * it to each new view.
     */
    private val adapter by lazy { LeaderBoardAdapter() }
    /**
     * Scoped to the activity, so every fragment of this type in the same activity shares one view
     * model.
     */
    private val viewModel by activityViewModels<LeaderBoardViewModel>()

    override fun getAnalyticsScreenName(): String = "LeaderBoardFragment"

    private fun setupRecyclerView() = with(binding.scoreBoard) {
        setHorizontalLinear()
        adapter = this@LeaderBoardFragment.adapter
    }

    /**
     * The Corporate tab collects the view model's corporate paging, rankings and rank flows, and
     * the General tab collects the general ones.
     */
    private fun observeTab() {
        when (correspondingTab) {
            LeaderBoardTab.Corporate -> observeLeaders()
            LeaderBoardTab.General -> observeCorporateLeaders()
        }
    }

    private fun observeLeaders() {
        viewModel.getCorporatePagingData().collectFlows(
            viewModel.getCorporateRankings().map { it.takeFirst(LEADER_BOARD_MAX_THREE_LEADERS_ITEMS) },
            viewModel.getCorporateRank()
        )
    }

    private fun observeCorporateLeaders() {
        viewModel.getGeneralPagingData().collectFlows(
            viewModel.getGeneralRankings().map { it.takeFirst(LEADER_BOARD_MAX_THREE_LEADERS_ITEMS) },
            viewModel.getUserRank()
        )
    }

    /**
     * Must run after the view exists, because it reads viewLifecycleOwner. flowWithLifecycle stops
     * each collection when the view falls below STARTED and restarts it on return.
     */
    private fun Flow<PagingData<LeaderBoardUiModel>>.collectFlows(
        leadersFlow: Flow<List<LeaderBoardUiModel>>,
        userRankFlow: Flow<Int?>
    ) {
        viewLifecycleOwner.lifecycleScope.launch { this@collectFlows.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest(::loadPagingData) }
        viewLifecycleOwner.lifecycleScope.launch { leadersFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect(::setLeaderPodium) }
        viewLifecycleOwner.lifecycleScope.launch { userRankFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect(::setRankBadge) }
    }

    /**
     * submitData suspends, so it runs in its own coroutine on the fragment's lifecycleScope.
     */
    private fun loadPagingData(pagingData: PagingData<LeaderBoardUiModel>) {
        val leaders = pagingData.filterLeaders()
        lifecycleScope.launch {
            adapter.submitData(leaders)
        }
    }

    private fun setLeaderPodium(leaders: List<LeaderBoardUiModel>) {
        // With fewer than three entries the podium views are left as they are, so no index below
        // can go out of range.
        if (leaders.size < LEADER_BOARD_MAX_THREE_LEADERS_ITEMS) return
        binding.leader1th.setByLeader(leaders[FIRST_POSITION_INDEX])
        binding.leader1th.show()
        binding.leader2th.setByLeader(leaders[SECOND_POSITION_INDEX])
        binding.leader2th.show()
        binding.leader3th.setByLeader(leaders[THIRD_POSITION_INDEX])
        binding.leader3th.show()
    }

    /**
     * A null rank hides the badge. orZero turns it into 0, so it takes the hint branch while
     * invisible.
     */
    private fun setRankBadge(rank: Int?) = with(binding.userRankBadge) {
        isVisible = rank.isNotNull()
        // A rank of 0 shows "-". Rank 12 formats the string resource with "12" and passes "#12"
        // with the theme's colorPrimary to spanWholeText.
        when (rank.orZero()) {
            DEFAULT_RANK_VALUE -> {
                text = DEFAULT_RANK_HINT
                spanWholeText {
                    append(DEFAULT_RANK_HINT, binding.userRankBadge.context.getColorFromAttr(R.attr.colorPrimary))
                }
            }
            else -> {
                val corporateRank = rank?.toString().orEmpty()
                text = getString(R.string.leaderboard_user_score_corporation_badge, corporateRank)
                spanWholeText {
                    append(
                        "$HASH$corporateRank",
                        binding.userRankBadge.context.getColorFromAttr(R.attr.colorPrimary)
                    )
                }
            }
        }
    }

    // The top three are shown on the podium, so the list keeps the rest and unranked entries.
    private fun PagingData<LeaderBoardUiModel>.filterLeaders() = filter { it.rank.isGreaterThan(LEADER_BOARD_MAX_LEADERS_ITEMS_IN_LIST) || it.rank == DEFAULT_LEADER_RANK }

    /**
     * setupRecyclerView runs before observeTab, so the adapter is attached before any data is
     * collected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeTab()
    }

    companion object {
        /**
         * This value caps the podium list and is also the minimum list size setLeaderPodium needs.
         */
        private const val LEADER_BOARD_MAX_THREE_LEADERS_ITEMS = 3
        /**
         * Entries ranked above this value stay in the list. For example, rank 5 is kept, rank 2 is
         * dropped, and rank 0 is kept as unranked.
         */
        private const val LEADER_BOARD_MAX_LEADERS_ITEMS_IN_LIST = 3
        private const val DEFAULT_LEADER_RANK = 0
        private const val DEFAULT_RANK_VALUE = 0
        private const val DEFAULT_RANK_HINT = "-"
        private const val HASH = "#"
        private const val FIRST_POSITION_INDEX = 0
        private const val SECOND_POSITION_INDEX = 1
        private const val THIRD_POSITION_INDEX = 2
        /**
         * The same key is used when newInstance writes the tab and when correspondingTab reads it
         * back.
         */
        private const val KEY_CORRESPONDING_TAB = "7n2wYvGJHfuyUJn"

        /**
         * The tab is stored as a Serializable argument, so it is restored along with the
         * fragment's arguments.
         */
        fun newInstance(correspondingTab: LeaderBoardTab) = LeaderBoardFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_CORRESPONDING_TAB, correspondingTab)
            }
        }
    }
}
