/*
 * Singleton handler that discards every Article2; it is createCardAdapter's default click handler.
 */
package app.challenge.ui

import app.article.Article2

internal object IgnoringItemHandler : (Article2) -> Unit {
    private fun ignore(it: Article2) = Unit
    override operator fun invoke(item: Article2) = ignore(item)
}
