/*
 * Serves one shared SectionAdapter as a delegated property. Each item click runs the caller's
 * callback, then calls purchaseListItem on the ArticlePurchaser built at the latest property read.
 */
package app.challenge.ui

import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import premium.PurchasableContentHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SectionListDelegate(
    private val purchaseHandler: PurchasableContentHandler,
    private val onArticleClicked: (SectionListItem) -> Unit
) : ReadOnlyProperty<Any, SectionAdapter> {
    private val adapter by lazy { SectionAdapter(::onClicked) }
    private var purchaser: ArticlePurchaser? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): SectionAdapter {
        purchaser = ArticlePurchaser(purchaseHandler)
        return adapter
    }

    private fun onClicked(item: SectionListItem) {
        onArticleClicked(item)
        // Section items go through purchaseListItem, which sets no English name.
        purchaser?.purchaseListItem(item)
    }

}
