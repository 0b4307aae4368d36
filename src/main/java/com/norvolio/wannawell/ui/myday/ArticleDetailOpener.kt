/*
 * Passes title and topic unchanged, in that order, to MyDayFragment.onOpenArticleDetail.
 */
package com.norvolio.wannawell.ui.myday

internal class ArticleDetailOpener(
    private val fragment: MyDayFragment,
) : (String, String) -> Unit {

    override fun invoke(title: String, topic: String) = fragment.onOpenArticleDetail(title, topic)
}
