package com.norvolio.wannawell.ui.campain

import app.media.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.norvolio.wannawell.AppStartTest
import testsupport.AppDriver.until
import testsupport.ProgramSteps
import testsupport.StubServer

/** A campaign key a campaign link left behind opens the campaign screen at the app's start. */
@RunWith(RobolectricTestRunner::class)
class CampaignJourneyTest {
    private lateinit var server: StubServer
    private val preferences = UserPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        server = StubServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun thePendingCampaignOpensAndItsKeyReachesTheAccount() {
        preferences.setCampaignKey("spring")
        server.signIn()
        // the start goes on from the main screen to the campaign
        val campaign = AppStartTest.startFromLauncher() as CampaignActivity
        until { ProgramSteps.user(server).optJSONArray("campaignKeys")?.toString() == "[\"spring\"]" }
        until { preferences.getCampaignKey() == "" }
        assertEquals("spring", campaign.intent.getStringExtra(CampaignActivity.CAMPAIGN_KEY_EXTRA))
    }
}
