/*
 * Property delegate that gives a fragment a single CommunityAdapter, created on first read with
 * the click callback. Both getValue arguments are ignored, so all properties using one instance
 * share that adapter.
 */
package app.challenge.ui

import app.bottomsheet.BaseFragment
import app.community.CommunityClickListener
import app.myday2.CommunityAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class CommunityAdapterDelegate(private val onCommunityClicked: (CommunityClickListener) -> Unit) :
    ReadOnlyProperty<BaseFragment, CommunityAdapter> {

    private val communityAdapter: CommunityAdapter by lazy { CommunityAdapter(onCommunityClicked) }

    @Suppress("UNUSED_PARAMETER")
    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): CommunityAdapter {
        return communityAdapter
    }

}
