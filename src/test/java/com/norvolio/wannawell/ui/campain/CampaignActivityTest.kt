package com.norvolio.wannawell.ui.campain

import android.content.Intent
import app.media.UserPreferences
import java.io.File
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

/** The campaign screen a campaign link opens: it sends the key to the user's account and clears the stored key. */
@RunWith(RobolectricTestRunner::class)
class CampaignActivityTest {
    private lateinit var server: StubServer
    private val preferences = UserPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        server.signIn()
        preferences.setCampaignKey("spring")
    }

    @After
    fun stop() = server.stop()

    private fun serverState() = File(server.dataDir, "state.json").takeIf { it.isFile }?.readText().orEmpty()

    @Test
    fun theCampaignKeyReachesTheAccount() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CampaignActivity::class.java)
            .putExtra(CampaignActivity.CAMPAIGN_KEY_EXTRA, "spring")
        Robolectric.buildActivity(CampaignActivity::class.java, intent).setup()

        val keySent = Regex("\"campaignKeys\":\\s*\\[\\s*\"spring\"")
        val deadline = System.currentTimeMillis() + 10_000
        while (!(keySent.containsMatchIn(serverState()) && preferences.getCampaignKey() == "") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue(keySent.containsMatchIn(serverState()))
        assertEquals("", preferences.getCampaignKey())
    }
}
