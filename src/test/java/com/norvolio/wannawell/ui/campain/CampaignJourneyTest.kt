package com.norvolio.wannawell.ui.campain

import app.media.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import com.norvolio.wannawell.AppStartTest
import testsupport.AppDriver.until
import testsupport.ProgramSteps
import testsupport.StandInTest

/** A campaign key a campaign link left behind opens the campaign screen at the app's start. */
class CampaignJourneyTest : StandInTest() {
    private val preferences = UserPreferences(RuntimeEnvironment.getApplication())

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
