/*
 * Property delegate that creates one SectionAdapter with the click callback on first read and
 * returns that same instance on every later read, for any property.
 */
package app.challenge.ui

import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyClickDelegate(
    private val onClicked: (SectionListItem) -> Unit
) : ReadOnlyProperty<Any, SectionAdapter> {
    private val holder = lazy { SectionAdapter(onClicked) }
    private val controller: SectionAdapter by holder

    override fun getValue(thisRef: Any, property: KProperty<*>): SectionAdapter = controller
}
