package com.norvolio.wannawell.ui.profile.favoriteRecipe

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.StubServer

/**
 * The profile's favourite recipes against the stand-in backend, signed in as the seed user Ada,
 * whose one favourite is the lentil soup: the list shows that recipe's card.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteRecipeFragmentTest {
    private val server = StubServer.start()

    @After
    fun stop() {
        server.stop()
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFavouriteRecipeIsListed() {
        server.signIn()

        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment: Fragment = FavoriteRecipeFragment.create()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_favorite_recipes)
        until { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals("Mercimek corbasi", list.getChildAt(0).findViewById<TextView>(R.id.recipeTitle).text.toString())
    }
}
