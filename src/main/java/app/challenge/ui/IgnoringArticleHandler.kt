/*
 * Singleton handler that discards every section item; it is the default click handler in
 * createArticleAdapter.
 */
package app.challenge.ui

import app.home.ui.SectionListItem

internal object IgnoringArticleHandler : (SectionListItem) -> Unit {
    private fun ignore(it: SectionListItem) = Unit
    override operator fun invoke(item: SectionListItem) = ignore(item)
}
