package com.norvolio.wannawell.ui.profile.leaderboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.graphql.AuthenticateUserMutation
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.DeviceInformation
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
import org.robolectric.Shadows.shadowOf
import testsupport.StubServer

/**
 * The leaderboard as the profile opens it, against the stand-in backend: the signed-in user's
 * general leaderboard shows the three best on the podium, the rest in the list, and the user's rank.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderBoardActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Signs in with the app's client as the seed user and keeps the token where the app reads it. */
    private fun signIn(email: String, password: String) {
        val client = GraphqlClient(
            TokenProvider { "" },
            object : AppInfoProvider {
                override fun getLanguageCode() = "en"
                override fun getBuildVersion() = "1"
            },
            DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
        )
        val token = runBlocking {
            object : SafeWebRepository(client) {}
                .executeMutation(AuthenticateUserMutation(email, password, "fcm-1")).getOrThrow().authenticate!!.token
        }
        UserPreferences(RuntimeEnvironment.getApplication()).setAuthToken(token)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun View.leaderName(): String = findViewById<TextView>(R.id.leader_name).text.toString()

    @Test
    fun generalLeaderboardShowsPodiumRowsAndTheUsersRank() {
        signIn("user@example.com", "secret123")
        val intent = Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity::class.java)
            .putExtra(LeaderBoardActivity.USER_RANK_KEY, 3)
        val activity = Robolectric.buildActivity(LeaderBoardActivity::class.java, intent).setup().get()

        val first = activity.findViewById<View>(R.id.leader_1th)
        val list = activity.findViewById<RecyclerView>(R.id.score_board_recycler)
        waitFor { first.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals("Ali Demir", first.leaderName())
        assertEquals("Zeynep Kaya", activity.findViewById<View>(R.id.leader_2th).leaderName())
        assertEquals("Ada Yilmaz", activity.findViewById<View>(R.id.leader_3th).leaderName())
        // Ranks 1 to 3 stand on the podium, so the list starts at rank 4.
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Cem Koc", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("#4", row.findViewById<TextView>(R.id.rank).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.user_rank_badge).text.toString().contains("3"))
    }
}
