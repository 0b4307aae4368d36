/*
 * Paged version of the challenge list, reusing ChallengeListAdapter's holder, diff callback and
 * helpers. Its items come from PagingData, so a position may hold null while a page is still
 * loading.
 */
package app.home.ui

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.article.Article2

class PagedChallengeAdapter(
    private val onArticleClicked: (Article2) -> Unit
) : PagingDataAdapter<Article2, ChallengeListAdapter.ChallengeViewHolder>(
    ChallengeListAdapter.ChallengeDiffCallback()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChallengeListAdapter.ChallengeViewHolder {
        return ChallengeListAdapter.createViewHolder(parent, onArticleClicked)
    }

    override fun onBindViewHolder(
        holder: ChallengeListAdapter.ChallengeViewHolder,
        position: Int
    ) {
        bindHolderAt(holder, position)
    }

    fun bindHolderAt(holder: ChallengeListAdapter.ChallengeViewHolder, position: Int) {
        // A null item from getItem is passed on, and bindHolder skips it.
        ChallengeListAdapter.bindHolder(holder, getItem(position))
    }
}
