/*
 * Checks that CommunityViewModel turns isLoading off when the board list request fails. Before
 * each test, start signs in through ApiClient's authenticate mutation and keeps the token in a
 * field that the TokenProvider lambda reads on every request. The test then replaces that token,
 * builds the view model over PostLoader on the same ApiClient, and collects isLoading on the main
 * dispatcher while pumping the looper until it turns false. Finally it expects companyCommunities
 * to hold ViewState.Error.
 */
package com.norvolio.wannawell.ui.community

import android.os.Looper
import apiclient.ApiClient
import app.core.AdultStatusUpdater
import app.flow.SettingsService
import app.graphql.AuthenticateUserMutation
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.notification.EventBus
import app.preferences.PreferencesRepository
import app.profile.HomepageViewModel
import app.sync.PostLoader
import com.norvolio.wannawell.domain.model.DeviceInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.shared.state.ViewState
import testsupport.StandInTest

/**
 * The community's rule no job test reaches: a failed board list ends the loading spinner. The jobs
 * themselves run from the app's start in CommunityJobsTest.
 */
class CommunityStandInTest : StandInTest() {

    /**
     * The TokenProvider lambdas read this field on each call, so a later assignment changes what
     * both clients send without building new ones.
     */
    private var token = ""
    private lateinit var api: ApiClient

    @Before
    fun start() {
        val client = GraphqlClient(
            TokenProvider { token },
            object : AppInfoProvider {
                override fun getLanguageCode() = "en"
                override fun getBuildVersion() = "1"
            },
            DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") },
        )
        api = ApiClient(client)
        // runBlocking waits for the mutation; getOrThrow and !! fail the setup when authentication
        // returns an error or no payload.
        token = runBlocking {
            api.executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        }
    }

    /** Runs the main looper until the condition holds (view model work resumes there). */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Throws timed out once 10 seconds pass, rather than returning quietly. Each round idles
        // the main looper, then sleeps 10 ms.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun boardListFailureEndsTheSpinner() {
        // Assigned after sign-in and before the view model is built, so the board request and the
        // SettingsService client both read this value.
        token = "u1.unknown"
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesRepository(UserPreferences(context))
        val viewModel = CommunityViewModel(
            PostLoader(api),
            AdultStatusUpdater(preferences, SettingsService(GraphqlClient(TokenProvider { token },
                object : AppInfoProvider {
                    override fun getLanguageCode() = "en"
                    override fun getBuildVersion() = "1"
                },
                DeviceInfoProvider { DeviceInformation("d", "G", "P", "A", "14") }))),
            HomepageViewModel(),
            EventBus(),
        )
        viewModel.queryCommunityTopics()
        // Starts true, so the wait cannot end before the collector has delivered a value.
        var loading = true
        // Dispatchers.Main runs on the Robolectric main looper, so collection advances only while
        // waitUntil idles it. The job is cancelled afterwards so the collector does not outlive
        // the test.
        val job = CoroutineScope(Dispatchers.Main).launch { viewModel.isLoading.collect { loading = it } }
        waitUntil { !loading }
        job.cancel()
        assertTrue(viewModel.companyCommunities.value is ViewState.Error)
    }
}

