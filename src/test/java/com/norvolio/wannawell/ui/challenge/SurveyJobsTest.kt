package com.norvolio.wannawell.ui.challenge

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.funnel.FunnelActivity
import com.norvolio.wannawell.ui.challenge.funnel.PersonalizedActivity
import com.norvolio.wannawell.ui.challenge.funnel.survey.FastingCycleSelectionFragment
import com.norvolio.wannawell.ui.challenge.funnel.survey.RecommendChallengeDialog
import com.norvolio.wannawell.ui.challenge.funnel.survey.SurveyQuestionActivity
import com.norvolio.wannawell.ui.challenge.join.TaskSelectionActivity
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.Billing
import testsupport.ChallengeSteps
import testsupport.StandInTest

/** The survey of the fasting challenge c3 "Aralikli Oruc" (premium: the user is paid), from the app's start. */
class SurveyJobsTest : StandInTest() {
    private val email = "ali@example.com"

    @Before
    fun start() {
        Purchases.paidForTest = Billing.paid()
    }

    @After
    fun stop() {
        Purchases.paidForTest = null
    }

    /** Searches c3 on the challenges tab, taps Start and answers the first question; returns the survey's root. */
    private fun openSurvey(): Pair<SurveyQuestionActivity, View> {
        val main = AppDriver.startSignedIn(server, email, "ali12345")
        ChallengeSteps.start(main, "Oruc", "Aralikli Oruc")
        val survey = AppDriver.until { AppDriver.followStarted(main) } as SurveyQuestionActivity
        val root = survey.window.decorView
        ChallengeSteps.tapText(root, "At breakfast")
        AppDriver.click(root, R.id.button_next_question)
        return survey to root
    }

    private fun fastingPage(survey: SurveyQuestionActivity) = AppDriver.until {
        survey.supportFragmentManager.fragments.filterIsInstance<FastingCycleSelectionFragment>().firstOrNull { it.isResumed }?.view
    }

    /** Turns [picker] to [value] as a user's swipe does (the listener hears the change). */
    private fun turn(picker: NumberPicker, value: Int) {
        val old = picker.value
        picker.value = value
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
    }

    /** The fasting cycle page after the questions: 07:30 chosen there is the start time joined with c3. */
    @Test
    fun fastingCycleStartIsJoinedWithTheChallenge() {
        val (survey, root) = openSurvey()
        ChallengeSteps.tapText(root, "Only fasting")
        AppDriver.click(root, R.id.button_next_question)
        val cycle = fastingPage(survey)
        AppDriver.until { ChallengeSteps.findText(cycle, "16:8 oruc") }
        turn(cycle.findViewById(R.id.hour_picker), 7)
        turn(cycle.findViewById(R.id.minute_picker), 30)
        // the 16-hour fast of t3 then ends at 23:30
        AppDriver.until { cycle.findViewById<TextView>(R.id.end_phase_time).text.toString() == "23:30" }
        AppDriver.click(root, R.id.button_next_question)
        val personalized = AppDriver.until { AppDriver.followStarted(survey) } as PersonalizedActivity
        val selection = AppDriver.until { AppDriver.followStarted(personalized) } as TaskSelectionActivity
        ChallengeSteps.applySelection(selection)
        val funnel = AppDriver.until { AppDriver.followStarted(selection) } as FunnelActivity
        AppDriver.until { ChallengeSteps.texts(funnel.window.decorView).contains("When does your fast start?") }
        AppDriver.click(funnel.window.decorView, R.id.next_button)
        val joined = AppDriver.until { ChallengeSteps.challengeProgress(server, "c3", email) }
        assertEquals("Active", joined.getString("status"))
        assertEquals("07:30", joined.getString("fastingStartTime"))
    }

    /** An answer recommending c4 shows that challenge in a sheet; its button closes it and the survey goes on. */
    @Test
    fun anAnswerRecommendsAnotherChallenge() {
        val (survey, root) = openSurvey()
        ChallengeSteps.tapText(root, "Moving more")
        val sheet = AppDriver.until {
            survey.supportFragmentManager.fragments.filterIsInstance<RecommendChallengeDialog>().firstOrNull()
                ?.dialog?.takeIf { it.isShowing }?.window?.decorView
        }
        AppDriver.until { ChallengeSteps.texts(sheet).containsAll(listOf("Daha Cok Hareket", "Small moves every day")) }
        AppDriver.click(sheet, R.id.dialog_image_button)
        AppDriver.until { survey.supportFragmentManager.fragments.none { it is RecommendChallengeDialog } }
        AppDriver.click(root, R.id.button_next_question)
        fastingPage(survey)
    }
}
