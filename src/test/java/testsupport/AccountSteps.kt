package testsupport

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import agreement.InfoBottomSheet
import app.quiz.QuizFragment
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity
import goals.ui.GoalsFragment
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Steps of the account screens (sign-up, login, questionnaire) that the account tests share. */
object AccountSteps {

    /** Types [text] into the field [id] of [activity]. */
    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** Answers the sign-in provider's screen that [activity] started (for a result) with [answer], as the provider does. */
    fun answerProvider(activity: Activity, answer: Intent) {
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity // the provider's own screen, answered here
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
    }

    /** Ticks both boxes of the terms sheet that [activity] shows and confirms it. */
    fun acceptTerms(activity: FragmentActivity) {
        val sheet = AppDriver.until { activity.supportFragmentManager.fragments.filterIsInstance<InfoBottomSheet>().firstOrNull()?.view }
        sheet.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        sheet.findViewById<CheckBox>(R.id.checkbox2).isChecked = true
        AppDriver.click(sheet, R.id.sheetButton)
    }

    /** Waits until [from] starts another activity and returns it, created and resumed. */
    fun next(from: Activity, millis: Long = 15_000): Activity = AppDriver.until(millis) { AppDriver.followStarted(from) }

    /** The account [email] as the stand-in stores it (its state file). */
    fun account(server: StubServer, email: String): JSONObject {
        val users = JSONObject(File(server.dataDir, "state.json").readText()).getJSONArray("users")
        return (0 until users.length()).map { users.getJSONObject(it) }.first { it.getString("email").equals(email, true) }
    }

    /** Starts the app as a new user and goes from the welcome slides to the login screen by its "sign in" link. */
    fun loginFromSlides(): com.norvolio.wannawell.ui.authentication.login.LoginActivity {
        val slides = com.norvolio.wannawell.AppStartTest.startFromLauncher()
        AppDriver.click(slides.window.decorView, R.id.registered_user_text)
        return next(slides) as com.norvolio.wannawell.ui.authentication.login.LoginActivity
    }

    /** Taps the first row of the list [listId] on the questionnaire page now shown, then "next". */
    inline fun <reified F : Fragment> answerPage(journey: JourneyActivity, listId: Int) {
        val list = AppDriver.until {
            journey.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
                ?.view?.findViewById<RecyclerView>(listId)?.takeIf { it.childCount > 0 }
        }
        list.getChildAt(0).performClick()
        AppDriver.settle(200)
        AppDriver.click(journey.window.decorView, R.id.next_button)
    }

    /** Types [name] (the name page shows only when no name is stored) and answers both quizzes and the goals. */
    fun answerQuestionnaire(journey: JourneyActivity, name: String?) {
        if (name != null) {
            AppDriver.until { journey.findViewById<View>(R.id.name_editText) }
            type(journey, R.id.name_editText, name)
            AppDriver.click(journey.window.decorView, R.id.next_button)
        }
        answerPage<QuizFragment>(journey, R.id.answer_rv)
        answerPage<QuizFragment>(journey, R.id.answer_rv)
        answerPage<GoalsFragment>(journey, R.id.goals_rv)
    }

    /** Every text the window of [activity] shows now (snackbars included). */
    fun shownTexts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is android.widget.TextView && v.isShown) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
