/*
 * Delegate that lazily builds one SectionAdapter around the given click callback and returns it on
 * every read. Each read stores the reading fragment in presenterHost, overwriting the previous
 * one.
 */
package app.challenge.ui

import app.bottomsheet.BaseFragment
import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RecipeTypeDelegate(
    private val onClicked: (SectionListItem) -> Unit
) : ReadOnlyProperty<BaseFragment, SectionAdapter> {

    private lateinit var presenterHost: BaseFragment

    override operator fun getValue(thisRef: BaseFragment, property: KProperty<*>): SectionAdapter {
        presenterHost = thisRef
        return getPresenter()
    }

    private fun getPresenter(): SectionAdapter = lazyPresenter.value

    private val lazyPresenter = lazy {
        SectionAdapter(onClicked)
    }
}
