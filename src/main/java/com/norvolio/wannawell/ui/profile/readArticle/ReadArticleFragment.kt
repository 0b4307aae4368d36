/*
 * Shows the read articles in a horizontally scrolling RecyclerView, driven by the view model's UI
 * state flow. onViewCreated wires the toolbar, list and empty-state text first, then starts
 * collecting state, so the adapter is attached before any items arrive. Each state toggles the
 * loading view, the list and the no-result card, and the Success and Error branches override the
 * default visibility set just before them. The adapter gets a premium-aware handler built from the
 * view model's premium check and the article-detail navigation.
 */
package com.norvolio.wannawell.ui.profile.readArticle

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.ReadArticlesBinding as FragmentReadArticleBinding
import com.norvolio.wannawell.domain.handler.purchase.createPremiumDelegateWithName
import app.common.viewBinding
import app.extensions.setHorizontalLinear
import kotlinx.coroutines.launch
import app.premium.PaywallTagArgs
import ui.shared.state.ViewState
import utils.createArticleAdapter
import app.challenge.ui.linearSpacing
import utils.navigateToArticleDetail
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ReadArticleFragment : Hilt_ReadArticleFragment(R.layout.fragment_read_article) {

    override fun getAnalyticsScreenName() = "Profile Article Page"

    private val viewModel by viewModels<ReadArticleViewModel>()
    private val binding by viewBinding(FragmentReadArticleBinding::bind)

    /**
     * The premium check is passed as a lambda, so viewModel.isPremium() is read only when the
     * handler calls it, not when the handler is constructed.
     */
    private val purchasableContentHandler by createPremiumDelegateWithName(
        this,
        { viewModel.isPremium() },
        this::navigateToArticleDetail,
        args = PaywallTagArgs(
            openerPageTag = "Article Page"
        )
    )

    /**
     * The adapter is built around the handler above, which holds the premium check and the
     * navigation target.
     */
    private val readArticleAdapter by createArticleAdapter(purchasableContentHandler)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeReadArticles()
    }

    private fun setupViews() {
        binding.toolbar.setOnBackClickedListener {
            sendGoBack()
        }

        binding.rvReadArticles.apply {
            setHorizontalLinear()
            adapter = readArticleAdapter
            linearSpacing {
                top(resources.getDimension(R.dimen.spacing03))
                left(resources.getDimension(R.dimen.spacing06))
                right(resources.getDimension(R.dimen.spacing06))
            }
        }
        // The error branch in observeReadArticles reuses this same card, so this text also shows
        // when loading fails.
        binding.noResultCard.noResultContent.text =
            getString(R.string.no_read_articles_description)
    }

    private fun observeReadArticles() {
        // Collection is tied to the view lifecycle, and flowWithLifecycle defaults to STARTED, so
        // it pauses when the view stops and resumes on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUiState().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                if (state is ViewState.Loading) {
                    binding.contentLoadingView.visibility = View.VISIBLE
                    binding.rvReadArticles.visibility = View.GONE
                    binding.noResultCard.root.visibility = View.GONE
                } else {
                    // Every non-Loading state first resets to list-visible, and the branches below
                    // then adjust that.
                    binding.contentLoadingView.visibility = View.GONE
                    binding.rvReadArticles.visibility = View.VISIBLE
                    binding.noResultCard.root.visibility = View.GONE
                }

                if (state is ViewState.Success) {
                    val articles = state.value
                    // For example, a Success with an empty list ends with the card shown and the
                    // list hidden, overriding the reset above.
                    binding.noResultCard.root.isVisible = articles.isEmpty()
                    binding.rvReadArticles.isVisible = articles.isNotEmpty()
                    readArticleAdapter.updateItems(articles)
                }
                if (state is ViewState.Error) {
                    val errorMessage = state.message
                    // An error hides the list, shows the no-result card and also raises a snackbar
                    // on the root view.
                    binding.noResultCard.root.visibility = View.VISIBLE
                    binding.rvReadArticles.visibility = View.GONE
                    showErrorSnackbar(binding.root)
                }
            }
        }
    }

    companion object {
        fun newInstance() = ReadArticleFragment()
    }
}
