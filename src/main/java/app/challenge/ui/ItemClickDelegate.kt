/*
 * Read-only delegate that gives a fragment one SectionAdapter built around the click callback.
 */
package app.challenge.ui

import app.bottomsheet.BaseFragment
import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ItemClickDelegate(
    private val onClick: (SectionListItem) -> Unit
) : ReadOnlyProperty<BaseFragment, SectionAdapter> {

    /**
     * Built on first read, and every later read returns this same adapter.
     */
    private val items by lazy {
        SectionAdapter(onClick)
    }

    override fun getValue(
        thisRef: BaseFragment,
        property: KProperty<*>
    ): SectionAdapter = items
}
