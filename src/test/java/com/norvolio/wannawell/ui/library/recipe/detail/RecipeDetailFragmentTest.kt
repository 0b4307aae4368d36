package com.norvolio.wannawell.ui.library.recipe.detail

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.graphql.AuthenticateUserMutation
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.paging2.RecipeRepository
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.R
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.domain.model.DeviceInformation
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.StubServer

/**
 * The recipe detail screen against the stand-in backend, signed in as the seed user Ada: the
 * recipe, its ingredients and steps show, and the favourite (the profile's favourite recipes)
 * shows and its change reaches the server. A plain Hilt activity hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailFragmentTest {
    private lateinit var server: StubServer
    private lateinit var repository: RecipeRepository

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        var token = ""
        val client = GraphqlClient(TokenProvider { token }, object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        }, DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") })
        token = object : SafeWebRepository(client) {}
            .executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken = token
        repository = app.di.LibraryModule.provideRecipeRepository(client, WannawellDatabase.getInstance(RuntimeEnvironment.getApplication()))
    }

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
    fun theRecipeShowsAndItsFavouriteIsStored() {
        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment: Fragment = RecipeDetailFragment.newInstance("r1", "Recipes Page")
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val header = view.findViewById<TextView>(R.id.recipe_detail_header)
        until { header.text.toString() == "Mercimek corbasi" }
        until { view.findViewById<RecyclerView>(R.id.rv_steps).adapter!!.itemCount == 3 }
        assertEquals(3, view.findViewById<RecyclerView>(R.id.rv_ingredients).adapter!!.itemCount)

        val favourite = view.findViewById<View>(R.id.favorite_container).findViewById<CheckBox>(R.id.action_checkbox)
        until { favourite.isChecked }  // Ada's favourite in the seed
        favourite.performClick()
        until { runBlocking { repository.fetchFavorites().getOrNull()?.none { it.id == "r1" } == true } }
    }
}
