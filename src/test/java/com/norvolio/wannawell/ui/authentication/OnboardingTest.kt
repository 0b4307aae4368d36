/*
 * Walks two paths from the launcher to MainActivity. A new user goes through the welcome slides,
 * the journey questionnaire and registration. A user already signed in on the server goes straight
 * into the questionnaire. Both paths end in assertAnswersStored, which reads the server's account
 * and checks the name, the survey answers and the first goal priority.
 */
package com.norvolio.wannawell.ui.authentication

import com.norvolio.wannawell.AppStartTest
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.register.RegisterActivity
import com.norvolio.wannawell.ui.onboarding.OnboardActivity
import com.norvolio.wannawell.ui.onboarding.OnboardFragment
import android.widget.TextView
import com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AccountSteps
import testsupport.AppDriver
import testsupport.StandInTest

/** From the launcher: the welcome slides and the profile questionnaire, for a new user (then sign-up) and a signed-in one. */
class OnboardingTest : StandInTest() {

    private fun assertAnswersStored(email: String, name: String) {
        val account = AccountSteps.account(server, email)
        assertEquals(name, account.getString("firstName"))
        // Compared as exact JSON text, so both the order and the formatting count: oa1, then oa5.
        assertEquals("[\"oa1\",\"oa5\"]", account.getJSONArray("surveyAnswers").toString())
        // Only the first goal priority is checked, and its goalId must be g1.
        assertEquals("g1", account.getJSONArray("goalPriorities").getJSONObject(0).getString("goalId"))
    }

    @Test
    fun newUserGoesFromTheSlidesThroughTheQuestionnaireAndSignUpToMain() {
        val slides = AppStartTest.startFromLauncher() as OnboardActivity
        // the slides show the pages the backend lists
        AppDriver.until { slides.supportFragmentManager.fragments.any { it is OnboardFragment && it.isResumed } }
        // until returns the first non-null text, so the comparison runs only once the description
        // has been filled in.
        assertEquals("Healthy habits start small.", AppDriver.until { slides.findViewById<TextView>(R.id.welcome_description)?.text?.toString() })
        AppDriver.click(slides.window.decorView, R.id.start_button)

        val journey = AccountSteps.next(slides) as JourneyActivity
        AccountSteps.answerQuestionnaire(journey, "Deniz")

        // After the questionnaire, a user without an account is sent to registration rather than
        // to main.
        val register = AccountSteps.next(journey) as RegisterActivity
        AccountSteps.type(register, R.id.input_email, "deniz@example.com")
        AccountSteps.type(register, R.id.input_password, "deniz123")
        AppDriver.click(register.window.decorView, R.id.signUpButton)
        AccountSteps.acceptTerms(register)

        assertTrue(AccountSteps.next(register) is MainActivity)
        assertAnswersStored("deniz@example.com", "Deniz")
    }

    @Test
    fun signedInUserWithoutAnswersGoesThroughTheQuestionnaireToMain() {
        // Signing in on the server before launch makes the launcher open the journey directly,
        // without the slides.
        server.signIn("zeynep@example.com", "zeynep123")
        val journey = AppStartTest.startFromLauncher() as JourneyActivity
        AccountSteps.answerQuestionnaire(journey, null) // the stored name skips the name page
        assertTrue(AccountSteps.next(journey) is MainActivity)
        assertAnswersStored("zeynep@example.com", "Zeynep")
        // The account's hasAnsweredSurvey flag must now be true.
        assertTrue(AccountSteps.account(server, "zeynep@example.com").getBoolean("hasAnsweredSurvey"))
    }
}
