package com.norvolio.wannawell.ui.authentication

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.quiz.QuizFragment
import com.norvolio.wannawell.AppStartTest
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.register.RegisterActivity
import com.norvolio.wannawell.ui.onboarding.OnboardActivity
import com.norvolio.wannawell.ui.onboarding.OnboardFragment
import android.widget.TextView
import com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity
import goals.ui.GoalsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AccountSteps
import testsupport.AppDriver
import testsupport.StubServer

/** A new user, from the launcher: welcome slides, the profile questionnaire, sign-up, the main screen. */
@RunWith(RobolectricTestRunner::class)
class NewUserTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Taps the first row of the list [listId] on the questionnaire page now shown, then "next". */
    private inline fun <reified F : Fragment> answerPage(journey: JourneyActivity, listId: Int) {
        val list = AppDriver.until {
            journey.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
                ?.view?.findViewById<RecyclerView>(listId)?.takeIf { it.childCount > 0 }
        }
        list.getChildAt(0).performClick()
        AppDriver.settle(200)
        AppDriver.click(journey.window.decorView, R.id.next_button)
    }

    @Test
    fun newUserGoesFromTheSlidesThroughTheQuestionnaireAndSignUpToMain() {
        val slides = AppStartTest.startFromLauncher() as OnboardActivity
        // the slides show the pages the backend lists
        AppDriver.until { slides.supportFragmentManager.fragments.any { it is OnboardFragment && it.isResumed } }
        assertEquals("Healthy habits start small.", AppDriver.until { slides.findViewById<TextView>(R.id.welcome_description)?.text?.toString() })
        AppDriver.click(slides.window.decorView, R.id.start_button)

        val journey = AccountSteps.next(slides) as JourneyActivity
        AppDriver.until { journey.findViewById<View>(R.id.name_editText) }
        AccountSteps.type(journey, R.id.name_editText, "Deniz")
        AppDriver.click(journey.window.decorView, R.id.next_button)
        answerPage<QuizFragment>(journey, R.id.answer_rv)
        answerPage<QuizFragment>(journey, R.id.answer_rv)
        answerPage<GoalsFragment>(journey, R.id.goals_rv)

        val register = AccountSteps.next(journey) as RegisterActivity
        AccountSteps.type(register, R.id.input_email, "deniz@example.com")
        AccountSteps.type(register, R.id.input_password, "deniz123")
        AppDriver.click(register.window.decorView, R.id.signUpButton)
        AccountSteps.acceptTerms(register)

        assertTrue(AccountSteps.next(register) is MainActivity)
        val account = AccountSteps.account(server, "deniz@example.com")
        assertEquals("Deniz", account.getString("firstName"))
        assertEquals("[\"oa1\",\"oa5\"]", account.getJSONArray("surveyAnswers").toString())
        assertEquals("g1", account.getJSONArray("goalPriorities").getJSONObject(0).getString("goalId"))
    }
}
