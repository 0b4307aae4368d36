/*
 * Shows a vertical-or-horizontal paged list of articles for one goal taken from the fragment
 * arguments, with search, profile and back actions in the toolbar. newInstance stores the goal,
 * and onViewCreated builds the views, starts every collector and then hands the goal to the view
 * model. Success states from the view model are pushed into the paging adapter, whose load states
 * switch between the list and the no-result card. Premium checks for list items go through the
 * purchase handler shared with the adapter, and item clicks are tracked by name.
 */
package com.norvolio.wannawell.ui.library.article.detail

import analytics.AnalyticsEvent
import com.norvolio.wannawell.ui.library.localizedItemName
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.norvolio.wannawell.R
import app.bottomsheet.NavDestination
import app.bottomsheet.sendGoBack
import app.bottomsheet.sendNavigation
import app.binding.ArticleListBinding2 as FragmentArticleCategoryBinding
import premium.PurchasableContentHandler
import com.norvolio.wannawell.domain.handler.purchase.createPremiumDelegateWithName
import com.norvolio.wannawell.domain.model.article.Article
import app.home.ui.PagedChallengeAdapter as ArticleListV3PagingAdapter
import common.createListAdapter
import app.challenge.ui.linearSpacing
import utils.navigateToArticleDetail
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment
import app.extensions.setHorizontalLinear
import goal.Goal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.premium.PaywallTagArgs
import ui.library.search.SearchUiEvent
import ui.shared.state.ViewState
import app.common.viewBinding

@AndroidEntryPoint(BaseFragment::class)
class ArticleGoalDetailFragment : Hilt_ArticleGoalDetailFragment(R.layout.fragment_article_category) {

    /**
     * Arguments are the only channel for the goal, so create this fragment through newInstance
     * rather than the bare constructor.
     */
    companion object Factory {
        private const val ARG_GOAL = "VMkIxhXBoR2uLMz"

        /**
         * bundleOf only accepts types a Bundle can hold, so Goal must stay Parcelable for
         * getGoalArgument to read it back.
         */
        fun newInstance(goal: Goal): ArticleGoalDetailFragment {
            return ArticleGoalDetailFragment().apply {
                arguments = bundleOf(ARG_GOAL to goal)
            }
        }
    }

    private val binding: FragmentArticleCategoryBinding by viewBinding(FragmentArticleCategoryBinding::bind)
    private val viewModel: ArticleCategoryViewModel by viewModels()

    /**
     * The premium check is a lambda, so it reads the view model's current value on each use
     * instead of capturing one at creation.
     */
    private val purchasableContentHandler: PurchasableContentHandler by createPremiumDelegateWithName(
        isPremiumUser = { viewModel.isPremium() },
        openChallenge = this::navigateToArticleDetail,
        args = PaywallTagArgs(openerPageTag = "Article Goal Detail")
    )

    /**
     * Passing the same handler here lets the adapter route item actions through the premium check
     * before navigateToArticleDetail.
     */
    private val articleListAdapter: ArticleListV3PagingAdapter by createListAdapter(
        premiumActionDelegate = purchasableContentHandler,
        interactionListener = ::sendArticleClickedEvent
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        startObservers()
        // Collectors are attached before the goal is selected so the states it produces are
        // received; a null goal is passed on as is.
        viewModel.selectCategory(getGoalArgument())
    }

    override fun getAnalyticsScreenName(): String {
        return "Article Goal Detail"
    }

    /**
     * API 33 added the class-typed getParcelable; older versions use the untyped overload. Both
     * return null when there are no arguments or no goal.
     */
    private fun getGoalArgument(): Goal? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_GOAL, Goal::class.java)
        } else {
            arguments?.getParcelable(ARG_GOAL)
        }
    }

    private fun setupViews() {
        val profileToolbar = binding.articleCategoryListToolbar
        // A missing goal leaves the title empty instead of failing.
        profileToolbar.setPageTitle(getGoalArgument()?.name ?: "")
        binding.articleCategoryListToolbar.setOnBackClickedListener {
            sendGoBack()
        }
        binding.articleCategoryListToolbar.setOnAvatarClickListener {
            sendNavigation(NavDestination.Profile)
        }
        // Typed search text goes straight to the view model, which drives searchActive and
        // refreshFlow below.
        binding.articleCategoryListToolbar.setOnSearchListener(viewModel::onSearch)

        val articleListView = binding.articleList
        articleListView.setHorizontalLinear()
        articleListView.adapter = articleListAdapter
        articleListView.linearSpacing {
            top(articleListView.resources.getDimension(R.dimen.spacing03))
            left(articleListView.resources.getDimension(R.dimen.spacing06))
            right(articleListView.resources.getDimension(R.dimen.spacing06))
        }

        // The no-result card is shared with search, so its message is set here once.
        binding.noResultCard.noResultContent.text = getString(R.string.article_empty_search_warning)
    }

    private fun sendArticleClickedEvent(item: Article) {
        trackAnalytics(
            AnalyticsEvent.ArticleClicked(
                item.localizedItemName(),
                "Article Goal Detail"
            )
        )
    }

    private fun startObservers() {
        observeStateChanges()
        collectLoadingState()
        collectProfileAvatar()
        collectPagingItems()
        collectListState()
    }

    private fun observeStateChanges() {
        // Only Success states reach the adapter; loading and error states are ignored here.
        // submitData suspends, hence the coroutine.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Success) {
                lifecycleScope.launch {
                    articleListAdapter.submitData(state.value)
                }
            }
        }
    }

    private fun collectLoadingState() {
        // While a search is active the subtitle is hidden, and it returns once searchActive emits
        // false.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchActive.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { isSearching ->
                binding.allArticleListSubtitle.isVisible = !isSearching
            }
        }
    }

    private fun collectListState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished scroll if a newer event arrives.
            viewModel.refreshFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { event ->
                if (event == SearchUiEvent.ScrollToTop) {
                    // Moves the list back to its first item
                    binding.articleList.scrollToPosition(0)
                }
            }
        }
    }

    private fun collectPagingItems() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Empty means loading finished with no items: NotLoading with itemCount 0 shows the
            // card and hides the list, while Loading with 0 items keeps the list, so the card does
            // not flash during a load.
            articleListAdapter.loadStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { combinedState ->
                val isEmpty = combinedState.refresh is LoadState.NotLoading
                        && articleListAdapter.itemCount == 0
                binding.noResultLayout.isVisible = isEmpty
                binding.articleListContentContainer.isGone = isEmpty
                // A snackbar is shown for each emission whose refresh state is an error, separate
                // from the empty check above.
                if (combinedState.refresh is LoadState.Error) {
                    showErrorSnackbar(binding.root)
                }
            }
        }
    }

    private fun collectProfileAvatar() {
        viewLifecycleOwner.lifecycleScope.launch {
            val avatarFlow = viewModel.avatarFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            val toolbar = binding.articleCategoryListToolbar
            // collectLatest keeps the toolbar on the newest avatar emitted.
            avatarFlow.collectLatest(toolbar::setProfileAvatar)
        }
    }

}
