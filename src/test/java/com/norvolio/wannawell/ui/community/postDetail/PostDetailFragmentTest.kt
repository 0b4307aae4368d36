package com.norvolio.wannawell.ui.community.postDetail

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiclient.ApiClient
import app.graphql.AuthenticateUserMutation
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.DeviceInformation
import com.norvolio.wannawell.ui.community.postDetail.publicPost.PostDetailFragment
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The public post detail screen against the stand-in backend, signed in as the seed user Ada: the
 * post and its comments show, a written comment and a like are stored and shown on reopening.
 * MainActivity (the app's host) is not in the build yet, so a plain Hilt activity hosts the screen.
 */
@RunWith(RobolectricTestRunner::class)
class PostDetailFragmentTest {
    private lateinit var server: StubServer
    private lateinit var api: ApiClient

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        var token = ""
        val client = GraphqlClient(TokenProvider { token }, object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        }, DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") })
        api = ApiClient(client)
        token = api.executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken = token
    }

    @After
    fun stop() = server.stop()

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun open(postId: String): View {
        val host: FragmentActivity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val fragment: Fragment = PostDetailFragment.newInstance(postId, "Healthy habits")
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        until { view.findViewById<RecyclerView>(R.id.rv_comment_list_post_detail).adapter!!.itemCount > 0 }
        return view
    }

    @Test
    fun aCommentAndALikeAreStoredAndShownOnReopening() {
        val view = open("po1")
        assertEquals("Any tips for drinking more water at work?", view.findViewById<TextView>(R.id.post_description_post_detail).text.toString())
        assertEquals(1, view.findViewById<RecyclerView>(R.id.rv_comment_list_post_detail).adapter!!.itemCount)
        val like = view.findViewById<CheckBox>(R.id.like_button_post_detail)
        assertTrue("Ada likes po1 in the seed", like.isChecked)

        like.performClick()
        until { runBlocking { !api.getPromoCode("po1").getOrThrow().isLiked } }
        view.findViewById<EditText>(R.id.comment_edit_Text).setText("Set a reminder every hour.")
        view.findViewById<View>(R.id.send_comment_button).performClick()
        until { runBlocking { api.getPromoCode("po1").getOrThrow().commentList.size == 2 } }

        val reopened = open("po1")
        assertFalse(reopened.findViewById<CheckBox>(R.id.like_button_post_detail).isChecked)
        until { reopened.findViewById<RecyclerView>(R.id.rv_comment_list_post_detail).adapter!!.itemCount == 2 }
    }
}
