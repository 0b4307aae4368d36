/*
 * Shows the library screen, which switches between a horizontal row of goal sections and a list of
 * article cards, driven by flows from a view model shared with the activity. Setup in
 * onViewCreated attaches adapters and spacing first, then starts one collector per flow. The
 * collectors push lists into both adapters and toggle view visibility. Clicks on section items and
 * on cards go through one paywall handler, which opens the challenge page when it allows, and each
 * click also logs an ArticleClicked analytics event.
 */
package com.norvolio.wannawell.ui.library

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.challenge.SectionAdapter
import app.challenge.ui.ItemDecorationUtils
import app.challenge.ui.ScreenFactories
import com.norvolio.wannawell.R
import app.binding.ArticleListBinding as FragmentArticleListBinding
import com.norvolio.wannawell.domain.model.article.Article
import app.challenge4.ArticleGoalContent as GoalContent
import app.challenge4.ChallengeGoalSection as GoalSection
import app.home.ui.SectionListItem
import app.common.viewBinding
import app.extensions.setHorizontalLinear
import analytics.AnalyticsEvent
import analytics.EventNameUtils
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class LibraryFragment : Hilt_LibraryFragment(R.layout.fragment_article_list) {

    private val binding by viewBinding(FragmentArticleListBinding::bind)

    // Shared with the hosting activity
    private val viewModel by activityViewModels<LibraryViewModel>()

    override fun getAnalyticsScreenName(): String
        = "Library"

    /**
     * Section taps and card taps both go through this handler. Premium status is read from the
     * view model each time the lambda runs, and opening a section passes the current screenName.
     */
    private val articleContentHandler by ScreenFactories.openPaywall(
        this,
        "Article Page",
        openSectionPage = { id, _ ->
            ScreenFactories.openChallenge(
                fragment = this,
                contentId = id,
                analyticsScreenName = this@LibraryFragment.screenName
            )
        },
        isUserPremium = { viewModel.isPremium }
    )

    /**
     * A getter, so the name is recomputed on every read and reflects isLoading at the moment a
     * challenge page opens.
     */
    private val screenName: String
        get() = if (viewModel.isLoading) "Article Search Bar" else "Article Category Page List"

    /**
     * Created on first access in setupRecyclerViews and kept on the fragment, so the same adapter
     * is reattached if the view is recreated.
     */
    private val goalSectionAdapter: SectionAdapter by lazy {
        SectionAdapter(
            onSeeAllClicked = ::onSeeAllClicked,
            onSectionItemClicked = ::onSectionItemClicked
        )
    }

    private val searchArticleListAdapter by ScreenFactories.createCardAdapter(
        fragment = this@LibraryFragment,
        purchaseHandler = articleContentHandler,
        onContentClick = ::sendArticleClickedEvent
    )

    /**
     * Adapters and decorations are attached before the collectors start pushing lists and
     * visibility changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        observeViewModel()
    }

    private fun setupRecyclerViews() {
        binding.rvGoalArticle.apply{
            setHorizontalLinear()
            adapter = goalSectionAdapter
            ItemDecorationUtils.linearSpacing(this) {
                // toInt truncates the pixel size, so 16.5px becomes 16.
                height(resources.getDimension(R.dimen.spacing08).toInt())
            }
        }

        binding.rvArticleList.apply {
            setHorizontalLinear()
            adapter = searchArticleListAdapter
            ItemDecorationUtils.linearSpacing(this) {
                topSpacing(resources.getDimension(R.dimen.spacing03))
                leftSpacing(resources.getDimension(R.dimen.spacing06))
                rightSpacing(resources.getDimension(R.dimen.spacing06))
            }
        }
        binding.noResultCard.noResultContent.text = getString(R.string.article_empty_search_warning)
    }

    private fun onSectionItemClicked(item: SectionListItem) {
        trackSectionItemClick(item)
        // The item's premium flag goes to the handler together with its id and title.
        articleContentHandler.purchase(
            PurchasableContent(
                id = item.id,
                title = item.title,
                isPremium = item.isPremium
            )
        )
    }

    /**
     * See-all goes straight to the goal page, with no paywall check or analytics event.
     */
    private fun onSeeAllClicked(goalSection: GoalSection) {
        ScreenFactories.navigateToGoal(this, goalSection.goal)
    }

    private fun sendArticleClickedEvent(article: Article) {
        trackAnalytics(
            event = AnalyticsEvent.ArticleClicked(
                articleName = EventNameUtils.localizedItemName(article),
                origin = "Library"
            )
        )
    }

    /**
     * Logs the same event and origin as sendArticleClickedEvent, but takes the name from a section
     * item.
     */
    private fun trackSectionItemClick(item: SectionListItem) {
        trackAnalytics(
            event = AnalyticsEvent.ArticleClicked(
                articleName = EventNameUtils.localizedValueName(item),
                origin = "Library"
            )
        )
    }

    private fun observeViewModel() {
        // Each collector runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed. flowWithLifecycle pauses it while the fragment is below STARTED, and
        // collectLatest drops unfinished work when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.articleCountState.flowWithLifecycle(lifecycle).collectLatest {
                goalSectionAdapter.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.articleFlow.flowWithLifecycle(lifecycle).collectLatest {
                // A true value shows the article list and hides the goal row. A false value
                // reverses this and also hides the no-result card.
                binding.rvGoalArticle.visibility = if (!it) View.VISIBLE else View.GONE
                binding.rvArticleList.visibility = if (it) View.VISIBLE else View.GONE
                if (!it) {
                    binding.noResultCard.root.visibility = View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This collector also writes rvArticleList visibility, so whichever flow emitted last
            // decides it.
            viewModel.articleLoading.flowWithLifecycle(lifecycle).collectLatest {
                binding.noResultCard.root.visibility = if (it) View.VISIBLE else View.GONE
                binding.rvArticleList.visibility = if (it) View.GONE else View.VISIBLE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.articleEmptyState.flowWithLifecycle(lifecycle).collectLatest {
                binding.articleListLoadingView.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // Articles of all goal sections, flattened and without duplicate ids
        viewLifecycleOwner.lifecycleScope.launch {
            // data is cast to a nullable list of GoalContent. Null states and null data are
            // dropped by filterNotNull, so the adapter keeps its previous list.
            viewModel.articleListState.flowWithLifecycle(lifecycle)
                .map { it?.data as List<GoalContent>? }
                .filterNotNull()
                .map { goalContentList->
                    goalContentList.flatMap { it.content }
                }
                .map{
                    // Keeps the first article for each id and preserves order, so sections [a, b]
                    // and [b, c] give [a, b, c].
                    it.distinctBy { it.id }
                }.collectLatest {
                    searchArticleListAdapter.submitList(it)
                }
        }
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle.
         */
        fun newInstance() = LibraryFragment().apply { arguments = Bundle() }
    }
}
