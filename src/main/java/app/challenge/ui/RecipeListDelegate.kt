/*
 * Gives any owner one lazily built SectionAdapter whose clicks go first to the caller's callback
 * and then to a RecipePurchaser.
 */
package app.challenge.ui

import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import premium.PurchasableContentHandler

class RecipeListDelegate(
    private val purchaseHandler: PurchasableContentHandler,
    private val onRecipeClicked: (SectionListItem) -> Unit
) : ReadOnlyProperty<Any, SectionAdapter> {

    private var binder: RecipePurchaser? = null

    private val items by lazy {
        SectionAdapter(::onClick)
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): SectionAdapter {
        // Every read replaces the purchaser with a new one on the same handler, while the adapter
        // is built only once.
        binder = RecipePurchaser(purchaseHandler)
        return items
    }

    private fun onClick(item: SectionListItem) {
        onRecipeClicked(item)
        binder?.purchaseRecipeItem(item)
    }
}
