/*
 * Property delegate holding one lazily built SectionAdapter for the click callback. Its Any
 * receiver type lets any class, not only fragments, delegate a property to it.
 */
package app.challenge.ui

import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class TabsAdapterDelegate(private val onClicked: (SectionListItem) -> Unit) :
    ReadOnlyProperty<Any, SectionAdapter> {

    private val tabsAdapter: SectionAdapter by lazy { SectionAdapter(onClicked) }

    override fun getValue(thisRef: Any, property: KProperty<*>): SectionAdapter {
        return tabsAdapter
    }

}
