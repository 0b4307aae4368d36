/*
 * Property delegate that gives a fragment one list adapter, built lazily on first read around the
 * click callback. getValue ignores its arguments, so every property delegated to the same instance
 * shares that adapter.
 */
package app.challenge.ui

import app.bottomsheet.BaseFragment
import app.challenge4.Challenge
import app.home.ui.ChallengeListAdapter2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ChallengeAdapterDelegate(private val onClicked: (Challenge) -> Unit) :
    ReadOnlyProperty<BaseFragment, ChallengeListAdapter2> {

    private val challengeAdapter: ChallengeListAdapter2 by lazy { ChallengeListAdapter2(onClicked) }

    @Suppress("UNUSED_PARAMETER")
    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): ChallengeListAdapter2 {
        return challengeAdapter
    }

}
