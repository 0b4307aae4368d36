package com.norvolio.wannawell.ui.profile

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import app.goals.ui.GoalAdapter
import com.norvolio.wannawell.ui.profile.settings.measurementUnit.MeasurementUnitFragment
import com.suke.widget.SwitchButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvolio.wannawell.AppStartTest
import com.norvolio.wannawell.MainActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.onboarding.OnboardActivity
import com.norvolio.wannawell.ui.profile.leaderboard.LeaderBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.ProfileSteps
import testsupport.StubServer

/** The profile's jobs, each from the app's launcher, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        ProfileSteps.closeDatabase()
    }

    @Test
    fun theToolbarAvatarOpensTheProfileWithTheUsersNameAndCoins() {
        val main = AppDriver.startSignedIn(server)
        val view = ProfileSteps.openProfile(main).requireView()
        AppDriver.until { view.findViewById<TextView>(R.id.user_name_text).text.toString() == "Ada" }
        assertEquals("120", view.findViewById<TextView>(R.id.health_coins_text).text.toString())
    }

    @Test
    fun theCoinsCardOpensTheLeaderboard() {
        val main = AppDriver.startSignedIn(server)
        val profile = ProfileSteps.openProfile(main).requireView()
        AppDriver.until { profile.findViewById<TextView>(R.id.user_name_text).text.toString() == "Ada" }
        AppDriver.click(profile, R.id.health_coins_card)
        val board = AppDriver.followStarted(main) as LeaderBoardActivity
        val first = board.findViewById<View>(R.id.leader_1th)
        AppDriver.until { first.visibility == View.VISIBLE && (board.findViewById<RecyclerView>(R.id.score_board_recycler).adapter?.itemCount ?: 0) > 0 }
        assertEquals("Ali Demir", first.findViewById<TextView>(R.id.leader_name).text.toString())
    }

    @Test
    fun logoutFromSettingsLandsOnTheWelcomeSlides() {
        val main = AppDriver.startSignedIn(server)
        val settings = ProfileSteps.openSettings(main)
        AppDriver.click(settings.requireView(), R.id.card_logout)
        val next = AppDriver.until { AppDriver.followStarted(main) }
        assertEquals(OnboardActivity::class.java, next.javaClass)
    }

    @Test
    fun eachEditedProfileFieldIsKeptAfterTheAppRestarts() {
        val main = AppDriver.startSignedIn(server)
        val settings = ProfileSteps.openSettings(main)

        val name = ProfileSteps.openRow(main, settings, R.id.name_layout)
        name.findViewById<EditText>(R.id.name_editText).setText("Adalet")
        AppDriver.click(name.window.decorView, R.id.next_name)
        AppDriver.until { ProfileSteps.stored(server, "firstName") == "Adalet" }

        val gender = ProfileSteps.openRow(main, settings, R.id.gender_layout)
        AppDriver.click(gender.window.decorView, R.id.male_option)
        AppDriver.click(gender.window.decorView, R.id.next_name)
        AppDriver.until { ProfileSteps.stored(server, "gender") == "Male" }

        val age = ProfileSteps.openRow(main, settings, R.id.age_layout) as FragmentActivity
        AppDriver.click(age.window.decorView, R.id.birthday_card)
        val picker = AppDriver.until { age.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? DialogFragment)?.dialog } }
        picker.findViewById<NumberPicker>(R.id.numberPicker).value = 1985
        picker.findViewById<View>(R.id.done_number_pick_button).performClick()
        AppDriver.click(age.window.decorView, R.id.next_name)
        AppDriver.until { ProfileSteps.stored(server, "birthYear") == "1985" }

        val height = ProfileSteps.openRow(main, settings, R.id.height_layout)
        ProfileSteps.drag(AppDriver.until { height.findViewById<View>(R.id.edit_height_ruler) }, 7)
        AppDriver.click(height.window.decorView, R.id.next_height)
        AppDriver.until { ProfileSteps.stored(server, "height")?.startsWith("175") }

        val weight = ProfileSteps.openRow(main, settings, R.id.weight_layout)
        ProfileSteps.drag(AppDriver.until { weight.findViewById<View>(R.id.ruler) }, 4)
        AppDriver.click(weight.window.decorView, R.id.next_name)
        AppDriver.until { ProfileSteps.stored(server, "weight")?.startsWith("65") }

        val again = ProfileSteps.openSettings(AppStartTest.startFromLauncher() as MainActivity)
        val rows = listOf(R.id.name_layout, R.id.gender_layout, R.id.age_layout, R.id.height_layout, R.id.weight_layout)
        AppDriver.until { ProfileSteps.rowValue(again, R.id.name_layout) == "Adalet" }
        assertEquals(listOf("Adalet", "Male", "1985", "175 cm", "65 kg"), rows.map { ProfileSteps.rowValue(again, it) })
    }

    @Test
    fun goalsUnitNotificationsAndLanguageChosenInSettingsAreKeptAfterTheAppRestarts() {
        val main = AppDriver.startSignedIn(server)
        val settings = ProfileSteps.openSettings(main)

        val goals = ProfileSteps.openRow(main, settings, R.id.goals_layout).findViewById<RecyclerView>(R.id.rv_goals)
        AppDriver.until { goals.selectedGoals() == listOf("g1", "g2") }
        goals.tapGoal("g3")
        AppDriver.until { goals.selectedGoals() == listOf("g1", "g2", "g3") }
        AppDriver.click(goals.rootView, R.id.next_goals)
        AppDriver.until { ProfileSteps.stored(server, "goalPriorities")?.contains("g3") }

        AppDriver.click(settings.requireView(), R.id.measurement_unit_layout)
        val unit = AppDriver.until { AppDriver.shown(main) as? MeasurementUnitFragment }.requireView()
        AppDriver.click(unit, R.id.imperal_option)
        AppDriver.click(unit, R.id.metric_unit_save_button)
        AppDriver.until { ProfileSteps.stored(server, "measurementUnit") == "imperial" }

        val notifications = ProfileSteps.openRowController(main, settings, R.id.notification_layout)
        AppDriver.click(notifications.get().window.decorView, R.id.switch_button_cover_view)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(notifications.get()).nextStartedActivity.action)
        notifications.pause().stop()
        shadowOf(main.application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        notifications.restart().resume()
        AppDriver.settle(100)
        assertFalse(notifications.get().findViewById<SwitchButton>(R.id.switch_button).isChecked)

        val language = ProfileSteps.openRow(main, settings, R.id.language_layout)
        AppDriver.click(language.window.decorView, R.id.turkish_option)
        AppDriver.click(language.window.decorView, R.id.change_language_done_button)
        AppDriver.until { ProfileSteps.stored(server, "language") == "TR" }

        val main2 = AppStartTest.startFromLauncher() as MainActivity
        val again = ProfileSteps.openSettings(main2)
        assertEquals(again.getString(R.string.imperal), ProfileSteps.rowValue(again, R.id.measurement_unit_layout))
        val goals2 = ProfileSteps.openRow(main2, again, R.id.goals_layout).findViewById<RecyclerView>(R.id.rv_goals)
        AppDriver.until { goals2.selectedGoals().isNotEmpty() }
        assertEquals(listOf("g1", "g2", "g3"), goals2.selectedGoals())
        assertFalse(ProfileSteps.openRow(main2, again, R.id.notification_layout).findViewById<SwitchButton>(R.id.switch_button).isChecked)
        assertTrue(ProfileSteps.openRow(main2, again, R.id.language_layout).findViewById<CompoundButton>(R.id.turkish_option).isChecked)
    }

    private fun RecyclerView.selectedGoals() = (adapter as GoalAdapter).currentList.filter { it.isSelected }.map { it.goal2.goal.id }

    private fun RecyclerView.tapGoal(goalId: String) {
        val position = (adapter as GoalAdapter).currentList.indexOfFirst { it.goal2.goal.id == goalId }
        scrollToPosition(position)
        AppDriver.until { findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }
}
