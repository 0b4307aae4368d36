/*
 * Loads survey c1 through SurveyQuestionViewModel, built on the HomeModule repository over a
 * GraphqlClient that talks to a StubServer started once for the class. The client's token provider
 * reads the auth token from PreferencesRepository on each request, and the server is signed in
 * before the load. awaitMain pumps the main looper until the view model leaves Loading. The test
 * then checks the single question and the HomeAction behind each of its three answers.
 */
package com.norvolio.wannawell.ui.challenge.funnel.survey

import android.os.Looper
import app.challenge3.ChallengeConverter
import app.challenge3.TaskMapper
import app.home.HomeModule
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.domain.model.DeviceInformation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import survey.model.HomeAction
import testsupport.StubServer
import ui.shared.state.ViewState

/**
 * The survey of a challenge: its questions and their actions come from the stand-in backend (the recommended
 * challenge and the fasting cycle are tested from the app's start in SurveyJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class SurveyQuestionViewModelTest {

    private val client = GraphqlClient(
        TokenProvider { PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
    )

    /**
     * Idles the main looper up to 500 times, 20 ms apart (about 10 seconds plus looper work), and
     * returns the first non-null result of read. If none comes, it fails with timed out.
     */
    private fun <T> awaitMain(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun surveyAnswersMapToTheirActions() {
        server.signIn()
        val viewModel = SurveyQuestionViewModel(HomeModule.provideHomeRepository(client, TaskMapper(ChallengeConverter())))
        viewModel.loadSurvey("c1")
        // An Error state ends the wait too, so a failed load reaches the next line, which reports
        // loaded.message.
        val loaded = awaitMain { viewModel.getLoadState().value.takeIf { it !is ViewState.Loading } }
        val question = loaded.data?.questions?.singleOrNull() ?: error("survey not loaded: ${loaded.message}")
        assertEquals("How much water do you drink a day?", question.question)
        // Answer 0 recommends task t1, answer 1 opens an intro dialog for article a1, and answer 2
        // shows a next-question dialog with a title and a text.
        assertEquals(HomeAction.RecommendAction(listOf("t1")), question.answers[0].action)
        assertEquals("a1", (question.answers[1].action as HomeAction.ShowIntroDialog).article.id)
        assertEquals(HomeAction.ShowNextQuestionDialog("Great job", "You are already well hydrated."), question.answers[2].action)
    }

    companion object {
        /**
         * Shared by every test in the class: started before the first test and stopped after the
         * last.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
