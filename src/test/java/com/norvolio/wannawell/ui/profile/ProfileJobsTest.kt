package com.norvolio.wannawell.ui.profile

import android.app.NotificationManager
import android.provider.Settings
import android.content.ClipboardManager
import android.content.Intent
import com.revenuecat.purchases.Purchases
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.notes.create.CreateNoteFragment
import com.google.android.material.tabs.TabLayout
import com.norvolio.wannawell.ui.profile.badge.BadgesFragment
import com.norvolio.wannawell.ui.profile.notes.NotesFragment
import com.norvolio.wannawell.ui.profile.notes.editNote.EditNoteFragment
import com.norvolio.wannawell.ui.profile.settings.deleteAccount.DeleteAccountFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.robolectric.RuntimeEnvironment
import android.widget.Checkable
import app.goals.ui.GoalAdapter
import com.norvolio.wannawell.ui.profile.settings.measurementUnit.MeasurementUnitFragment
import com.suke.widget.SwitchButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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
import org.junit.Assert.assertNull
import app.buddies.BuddyAdapter
import app.buddies.BuddyItem
import app.extensions.dpToPxInt
import de.hdodenhof.circleimageview.CircleImageView
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import leaderboard.LeaderBoardUiModel
import org.json.JSONObject
import androidx.paging.PagingDataAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.norvolio.wannawell.ui.explore.ExploreFragment
import com.norvolio.wannawell.ui.moodtrack.v3.MoodTrackerDialogFragment
import com.norvolio.wannawell.ui.promoCode.PromoCodeFragment
import testsupport.AccountSteps
import testsupport.AppDriver
import testsupport.BackgroundSteps
import testsupport.Billing
import testsupport.MainSteps
import testsupport.ProfileSteps
import testsupport.StandInTest

/** The profile's jobs, each from the app's launcher, signed in against the backend stand-in. */
class ProfileJobsTest : StandInTest() {

    @After
    fun tearDown() {
        ProfileSteps.closeDatabase()
    }

    @Test
    fun theToolbarAvatarOpensTheProfileHubWithTheUsersStatsAndBadgesAndTodaysMoodOpensThePicker() {
        val main = AppDriver.startSignedIn(server)
        val profile = ProfileSteps.openProfile(main)
        val view = profile.requireView()
        AppDriver.until { view.findViewById<TextView>(R.id.user_name_text).text.toString() == "Ada" }
        // the stored name shows at once; the coins and the stats come with the loaded profile
        AppDriver.until { view.findViewById<TextView>(R.id.health_coins_text).text.toString() != "Health coins" }
        assertEquals("120", view.findViewById<TextView>(R.id.health_coins_text).text.toString())
        val stats = listOf(R.id.active_challenges_view, R.id.active_mini_challenges_view).map { view.findViewById<View>(it).findViewById<TextView>(R.id.stat_count) }
        assertEquals(listOf("1/2", "1/3", "1", "#3"), (stats + listOf(R.id.streaks_text, R.id.user_rank).map { view.findViewById<TextView>(it) }).map { it.text.toString() })
        // earned badges, goal levels, and the invite entry before the one invited buddy
        val lists = listOf(R.id.rv_earned_badges, R.id.goal_level_rv, R.id.invite_buddy_rv).map { view.findViewById<RecyclerView>(it) }
        AppDriver.until { lists.map { it.adapter?.itemCount } == listOf(3, 2, 2) }

        val week = view.findViewById<View>(R.id.weekly_mood_1).parent as ViewGroup
        AppDriver.until { (0 until week.childCount).map(week::getChildAt).firstOrNull { it.hasOnClickListeners() } }.performClick()
        val picker = AppDriver.until { profile.childFragmentManager.fragments.firstOrNull { it is MoodTrackerDialogFragment }?.view }
        MainSteps.tapRow(picker.findViewById(R.id.rv_moods), 0)
        AppDriver.click(picker, R.id.mood_tracker_done_button)
        AppDriver.until { MainSteps.storedUser(server).optJSONArray("moods")?.length() == 1 }
    }

    /** Signs in, opens the profile and taps its coins card. */
    private fun openTheLeaderboard(): LeaderBoardActivity {
        val main = AppDriver.startSignedIn(server)
        val profile = ProfileSteps.openProfile(main).requireView()
        AppDriver.until { profile.findViewById<TextView>(R.id.user_name_text).text.toString() == "Ada" }
        AppDriver.click(profile, R.id.health_coins_card)
        return AppDriver.followStarted(main) as LeaderBoardActivity
    }

    @Test
    fun theCoinsCardOpensTheLeaderboard() {
        val board = openTheLeaderboard()
        val first = board.findViewById<View>(R.id.leader_1th)
        val list = board.findViewById<RecyclerView>(R.id.score_board_recycler)
        AppDriver.until { first.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Ali Demir", first.findViewById<TextView>(R.id.leader_name).text.toString())
        // Ranks 1 to 3 stand on the podium, so the list starts at rank 4.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Cem Koc", "#4"), listOf(R.id.name, R.id.rank).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theGeneralLeaderboardScrolledToItsEndShowsEachUserOnce() {
        // 90 more users sign up, so the board has 96 rows: more than Paging's first load of 90.
        val signUps = (1..90).joinToString(" ") { "r$it: register(email: \"p$it@example.com\", password: \"secret1\", firstName: \"P\", lastName: \"$it\", isAgreementAccepted: true) { isNewUser }" }
        (URL(server.url).openConnection() as HttpURLConnection).run {
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.write(JSONObject().put("query", "mutation { $signUps }").toString().toByteArray())
            inputStream.close()
        }
        val board = openTheLeaderboard()
        val list = board.findViewById<RecyclerView>(R.id.score_board_recycler)
        val adapter = list.adapter as PagingDataAdapter<*, *>
        var end = false
        board.lifecycleScope.launch { adapter.loadStateFlow.collect { end = it.append.endOfPaginationReached } }
        AppDriver.until { list.scrollToPosition(adapter.itemCount - 1); end }
        assertEquals((4..96).toList(), adapter.snapshot().map { (it as LeaderBoardUiModel).rank })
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

        // the new name shows at once on the profile and in the home greeting
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.until { (AppDriver.shown(main) as? ProfileFragment)?.view?.findViewById<TextView>(R.id.user_name_text)?.text?.toString() == "Adalet" }
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.until { (AppDriver.shown(main) as? ExploreFragment)?.view?.findViewById<TextView>(R.id.greeting_mood_text)?.text?.contains("Adalet") }

        val again = ProfileSteps.openSettings(AppStartTest.startFromLauncher() as MainActivity)
        val rows = listOf(R.id.name_layout, R.id.gender_layout, R.id.age_layout, R.id.height_layout, R.id.weight_layout)
        AppDriver.until { ProfileSteps.rowValue(again, R.id.name_layout) == "Adalet" }
        assertEquals(listOf("Adalet", "Male", "1985", "175 cm", "65 kg"), rows.map { ProfileSteps.rowValue(again, it) })
    }

    /** A weight the backend doesn't take is reported as an error, and the screen stays open to try again. */
    @Test
    fun aWeightTheBackendDoesNotTakeIsReportedAsAnError() {
        val main = AppDriver.startSignedIn(server)
        val weight = ProfileSteps.openRow(main, ProfileSteps.openSettings(main), R.id.weight_layout)
        ProfileSteps.drag(AppDriver.until { weight.findViewById<View>(R.id.ruler) }, 4)
        server.stop()
        AppDriver.click(weight.window.decorView, R.id.next_name)
        AppDriver.until { ProfileSteps.findText(weight.window.decorView, weight.getString(R.string.an_error_occured)) }
        assertEquals(null, ProfileSteps.findText(weight.window.decorView, weight.getString(R.string.weight_successfully_changed)))
        assertFalse(weight.isFinishing)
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
        assertTrue(ProfileSteps.openRow(main2, again, R.id.language_layout).findViewById<View>(R.id.turkish_option).let { it as Checkable }.isChecked)
    }

    private fun RecyclerView.selectedGoals() = (adapter as GoalAdapter).currentList.filter { it.isSelected }.map { it.goal2.goal.id }

    private fun RecyclerView.tapGoal(goalId: String) {
        val position = (adapter as GoalAdapter).currentList.indexOfFirst { it.goal2.goal.id == goalId }
        scrollToPosition(position)
        AppDriver.until { findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    @Test
    fun aNoteIsWrittenFromTheProfileAndEdited() {
        val main = AppDriver.startSignedIn(server)
        AppDriver.click(ProfileSteps.openProfile(main).requireView(), R.id.notes_layout)
        val notes = AppDriver.until { AppDriver.shown(main) as? NotesFragment }
        // The toolbar's add button: the third view of its row (back, title, add).
        val toolbarRow = notes.requireView().findViewById<ViewGroup>(R.id.inner_constraint).getChildAt(0) as ViewGroup
        toolbarRow.getChildAt(2).performClick()

        val create = AppDriver.until { AppDriver.shown(main) as? CreateNoteFragment }.requireView()
        create.findViewById<EditText>(R.id.note_edit_text).setText("Drink more water")
        AppDriver.click(create, R.id.create_note_button)
        val list = AppDriver.until { (AppDriver.shown(main) as? NotesFragment)?.view?.findViewById<RecyclerView>(R.id.rv_notes) }
        AppDriver.until { list.noteTexts() == listOf("Drink more water") }

        list.getChildAt(0).performClick()
        val edit = AppDriver.until { AppDriver.shown(main) as? EditNoteFragment }.requireView()
        val text = edit.findViewById<EditText>(R.id.note_edit_text)
        AppDriver.until { text.text.toString() == "Drink more water" }
        text.setText("Drink more water daily")
        AppDriver.click(edit, R.id.edit_note_button)
        val again = AppDriver.until { (AppDriver.shown(main) as? NotesFragment)?.view?.findViewById<RecyclerView>(R.id.rv_notes) }
        AppDriver.until { again.noteTexts() == listOf("Drink more water daily") }
        assertTrue(File(server.dataDir, "state.json").readText().contains("Drink more water daily"))

        again.getChildAt(0).findViewById<View>(R.id.item_note_delete_button).performClick()
        AppDriver.until { again.adapter!!.itemCount == 0 }
        AppDriver.until { !File(server.dataDir, "state.json").readText().contains("Drink more water") }
    }

    private fun RecyclerView.noteTexts(): List<String> {
        // The list comes back from the back stack unlaid-out under Robolectric: lay it out as a frame would.
        if (childCount < (adapter?.itemCount ?: 0)) { measure(0, 0); layout(0, 0, 1080, 1920) }
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.item_note_body_text).text.toString() }
    }

    @Test
    fun theBadgesListShowsTheEarnedBadge() {
        val main = AppDriver.startSignedIn(server)
        AppDriver.click(ProfileSteps.openProfile(main).requireView(), R.id.see_all_badges_button)
        val badges = AppDriver.until { AppDriver.shown(main) as? BadgesFragment }.requireView().findViewById<RecyclerView>(R.id.rv_badges)
        AppDriver.until { badges.childCount == 5 }
        val earned = (0 until 5).map { badges.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.earned_badge_icon).alpha == 1.0f }
            .map { it.findViewById<TextView>(R.id.earned_badge_name).text.toString() }
        assertEquals(listOf("First read", "Task starter", "Community voice"), earned)
    }

    @Test
    fun aUserJoinsACorporationFromSettingsAndSeesTheCorporateLeaderboardToItsEnd() {
        val main = AppDriver.startSignedIn(server)
        val settings = ProfileSteps.openSettings(main).requireView()
        AppDriver.until { settings.findViewById<View>(R.id.corporate_code_layout).isShown }
        AppDriver.click(settings, R.id.corporate_code_layout)
        val code = AppDriver.until { AppDriver.shown(main) as? PromoCodeFragment }.requireView()
        code.findViewById<TextView>(R.id.promo_code_input).text = "ACME2024" // Acme had two members; its podium shows three
        AppDriver.click(code, R.id.promoCodeSendButton)
        AppDriver.until { ProfileSteps.stored(server, "corporationId") == "corp1" }

        val again = AppStartTest.startFromLauncher() as MainActivity
        val profile = ProfileSteps.openProfile(again).requireView()
        AppDriver.until { profile.findViewById<View>(R.id.corporate_rank_card).isShown }
        AppDriver.click(profile, R.id.health_coins_card)
        val board = AppDriver.followStarted(again) as LeaderBoardActivity
        assertEquals(2, board.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        val corporate = AppDriver.until { board.supportFragmentManager.findFragmentByTag("f1")?.view }
        val podium = listOf(R.id.leader_1th, R.id.leader_2th, R.id.leader_3th).map { corporate.findViewById<View>(it).findViewById<TextView>(R.id.leader_name) }
        AppDriver.until { podium.all { it.text.isNotEmpty() } }
        assertEquals(listOf("Ali Demir", "Zeynep Kaya", "Ada Yilmaz"), podium.map { it.text.toString() })
        // an empty page ends the paging
        val list = corporate.findViewById<RecyclerView>(R.id.score_board_recycler).adapter as PagingDataAdapter<*, *>
        var end = false
        board.lifecycleScope.launch { list.loadStateFlow.collect { end = it.append.endOfPaginationReached } }
        AppDriver.until { end }
    }

    @Test
    fun theInviteCardSharesTheUsersLink() {
        val main = AppDriver.startSignedIn(server)
        AppDriver.click(ProfileSteps.openProfile(main).requireView(), R.id.card_invite)
        val invite = AppDriver.followStarted(main) as InviteActivity
        val link = AppDriver.until { invite.findViewById<TextView>(R.id.short_link).text.toString().takeIf { it.isNotEmpty() } }
        assertTrue(link, link.contains("deep_link_value=inviteuser") && link.contains("u1"))
        AppDriver.click(invite.window.decorView, R.id.other_layout)
        val shared = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT))
        AppDriver.click(invite.window.decorView, R.id.copy_button)
        val clipboard = invite.getSystemService(ClipboardManager::class.java)
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // with no messaging app the SMS option tells so instead of failing
        shadowOf(invite.application).checkActivities(true)
        AppDriver.click(invite.window.decorView, R.id.message_layout)
        assertEquals(invite.getString(R.string.application_not_found_installed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsOpenTheFeedbackMailAndTheSocialPages() {
        val main = AppDriver.startSignedIn(server)
        val settings = ProfileSteps.openSettings(main).requireView()
        AppDriver.click(settings, R.id.feedback_layout)
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("info@sampleapp.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val pages = listOf(R.id.facebook_icon, R.id.instagram_icon, R.id.twitter_icon, R.id.linkedin_icon).map {
            AppDriver.click(settings, it)
            Uri.parse(shadowOf(main).nextStartedActivity.dataString).host
        }
        assertEquals(listOf("www.facebook.com", "www.instagram.com", "twitter.com", "www.linkedin.com"), pages)
    }

    /** Opens account deletion from settings, types user@example.com and [confirmation] and taps delete; returns the screen. */
    private fun askToDeleteTheAccount(main: MainActivity, confirmation: String): View {
        AppDriver.click(ProfileSteps.openSettings(main).requireView(), R.id.row_account_deletion)
        val delete = AppDriver.until { AppDriver.shown(main) as? DeleteAccountFragment }.requireView()
        delete.findViewById<EditText>(R.id.delete_account_email_input).setText("user@example.com")
        delete.findViewById<EditText>(R.id.delete_account_email_confirm_input).setText(confirmation)
        AppDriver.click(delete, R.id.deleteAccountButton)
        return delete
    }

    @Test
    fun deletingTheAccountAsksForTheEmailTwiceAndLandsOnTheWelcomeSlides() {
        val main = AppDriver.startSignedIn(server)
        val delete = askToDeleteTheAccount(main, confirmation = "user@example.org")
        AppDriver.until { ProfileSteps.findText(main.window.decorView, main.getString(R.string.delete_account_emails_not_match)) }
        assertEquals("Active", ProfileSteps.stored(server, "status") ?: "Active")

        delete.findViewById<EditText>(R.id.delete_account_email_confirm_input).setText("user@example.com")
        AppDriver.click(delete, R.id.deleteAccountButton)
        AppDriver.until { ProfileSteps.stored(server, "status") == "Deactivated" }
        AppDriver.until { ProfileSteps.findText(main.window.decorView, main.getString(android.R.string.ok)) }.performClick()
        assertEquals(OnboardActivity::class.java, AppDriver.until { AppDriver.followStarted(main) }.javaClass)
    }

    @Test
    fun aDeletedAccountIsSignedOutThoughTheUserLeavesWithoutTappingOk() {
        val main = AppDriver.startSignedIn(server)
        askToDeleteTheAccount(main, confirmation = "user@example.com")
        AppDriver.until { ProfileSteps.findText(main.window.decorView, main.getString(android.R.string.ok)) }
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(500)
        assertEquals("", BackgroundSteps.preferences().authToken)
    }

    @Test
    fun theEditScreensKeepSaveOffForAnEmptyNameAndAShortPasswordAndChangeAValidPassword() {
        val login = AccountSteps.loginFromSlides()
        AccountSteps.type(login, R.id.input_email, "user@example.com")
        AccountSteps.type(login, R.id.input_password, "secret123")
        AppDriver.click(login.window.decorView, R.id.sign_in_button)
        val main = AccountSteps.next(login) as MainActivity
        val settings = ProfileSteps.openSettings(main)

        val name = ProfileSteps.openRow(main, settings, R.id.name_layout)
        name.findViewById<EditText>(R.id.name_editText).setText("")
        AppDriver.settle(100)
        assertFalse(name.findViewById<View>(R.id.next_name).isEnabled)

        val password = ProfileSteps.openRow(main, settings, R.id.password_layout)
        val done = password.findViewById<View>(R.id.done_button)
        password.findViewById<EditText>(R.id.password_current).setText("secret123")
        password.findViewById<EditText>(R.id.new_password1_et).setText("abc")
        password.findViewById<EditText>(R.id.new_password2_et).setText("abc")
        AppDriver.settle(100)
        assertFalse(done.isEnabled)
        password.findViewById<EditText>(R.id.new_password1_et).setText("newsecret1")
        password.findViewById<EditText>(R.id.new_password2_et).setText("newsecret1")
        AppDriver.until { done.isEnabled }
        done.performClick()
        AppDriver.until { canSignIn("user@example.com", "newsecret1") }
        assertFalse(canSignIn("user@example.com", "secret123"))
    }

    @Test
    fun aPaidUserSeesThePremiumStatusFromSettingsAndAnUnpaidOneTheCouponRow() {
        val unpaid = ProfileSteps.openSettings(AppDriver.startSignedIn(server)).requireView()
        assertEquals(listOf(false, true), listOf(R.id.purchase_layout, R.id.coupon_code_layout).map { unpaid.findViewById<View>(it).isShown })

        val paid = Billing.paid()
        Purchases.paidForTest = paid
        try {
            val main = AppStartTest.startFromLauncher() as MainActivity
            val settings = ProfileSteps.openSettings(main)
            AppDriver.until { settings.requireView().findViewById<View>(R.id.purchase_layout).isShown }
            val status = ProfileSteps.openRow(main, settings, R.id.purchase_layout)
            val expiry = status.findViewById<TextView>(R.id.expiry_date_text)
            val date = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(paid.customerInfo.latestExpirationDate!!)
            AppDriver.until { expiry.isShown && date in expiry.text }
        } finally {
            Purchases.paidForTest = null
        }
    }

    @Test
    fun aBuddyRowThatShowedTheIconShowsTheNextBuddysPhotoAtFullSizeAndUntinted() {
        val main = AppDriver.startSignedIn(server)
        val list = ProfileSteps.openProfile(main).requireView().findViewById<RecyclerView>(R.id.invite_buddy_rv)
        AppDriver.until { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }  // Ali has no photo
        // the buddies come as whole lists, as the profile sends them: none, then one with a photo
        val adapter = list.adapter as BuddyAdapter
        adapter.submitList(mutableListOf())
        AppDriver.settle(600)
        adapter.submitList(mutableListOf(BuddyItem("u4", "Zeynep", "zeynep@example.com", "https://example.com/img/u4.png", "560")))
        val image = AppDriver.until { list.findViewHolderForAdapterPosition(1) }.itemView.findViewById<CircleImageView>(R.id.buddy_image)
        assertEquals(48.dpToPxInt() to 48.dpToPxInt(), image.layoutParams.width to image.layoutParams.height)
        assertNull(image.colorFilter)
    }
}
