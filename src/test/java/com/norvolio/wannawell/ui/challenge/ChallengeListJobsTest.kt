package com.norvolio.wannawell.ui.challenge

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.myday2.MyDayAdapter
import app.myday2.MyDaySection
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.categoryDetail.ChallengeListDetailFragment
import com.norvolio.wannawell.ui.challenge.challengelist.ChallengeListFragment
import com.norvolio.wannawell.ui.challenge.challengelist.SolvaNiaBottomSheetFragment
import com.norvolio.wannawell.ui.challenge.passive.PassiveChallengeFragment
import com.norvolio.wannawell.ui.myday.MyDayFragment
import com.norvolio.wannawell.ui.profile.savedChallenges.SavedChallengesFragment
import com.norvolio.wannawell.ui.valsario.detail.ValsaRioDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.graphql.ChangeStatusValsaRioMutation
import app.media.UserPreferences
import app.model.ValsaRioProgressionStatus
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.preferences.PreferencesRepository
import com.apollographql.apollo3.api.Optional
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import testsupport.AppDriver
import testsupport.ChallengeSteps
import testsupport.ProfileSteps
import testsupport.StandInTest

/** The challenge list's goal sections and filter, the mini challenges and the saved challenges, each from the app's start. */
class ChallengeListJobsTest : StandInTest() {

    private fun rows(root: View, id: Int) = root.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    /** The texts of the list row below [root] that shows [name]. */
    private fun row(root: View, name: String): List<String> {
        var row: View = AppDriver.until { ChallengeSteps.findText(root, name) }
        while (row.parent !is RecyclerView) row = row.parent as View
        return ChallengeSteps.texts(row)
    }

    /** Opens My Day and waits until the ids of the tasks it lists pass [check]. */
    private fun myDayTasks(main: MainActivity, check: (List<String>) -> Boolean) {
        AppDriver.tab(main, R.id.navigation_my_day)
        val list = AppDriver.until { AppDriver.shown(main) as? MyDayFragment }.requireView().findViewById<RecyclerView>(R.id.rv_my_day)
        AppDriver.until { check((list.adapter as MyDayAdapter).currentList.mapNotNull { (it as? MyDaySection.ActiveTasks)?.activeTask?.task?.id }) }
    }

    /** The tab shows a section per goal, again after a search is closed; the first one's "See all" lists that goal's challenges; the goal filter keeps one. */
    @Test
    fun goalSectionsSeeAllAndFilter() {
        val main = AppDriver.startSignedIn(server)
        AppDriver.tab(main, R.id.navigation_challenges)
        val list = AppDriver.until { AppDriver.shown(main) as? ChallengeListFragment }
        // the seed's goals less the workplace goal, which only corporate members see; Beslenme leads by name
        AppDriver.until { rows(list.requireView(), R.id.rv_challenge_list) == 4 }
        // the search's × empties the field first, then closes the search: the sections and the filter come back
        val search = list.requireView().findViewById<EditText>(R.id.search_edit_text)
        search.performClick()
        search.setText("Uyku")
        AppDriver.until { list.requireView().findViewById<View>(R.id.rv_search_result).isShown }
        AppDriver.click(list.requireView(), com.google.android.material.R.id.text_input_end_icon)
        assertEquals("", search.text.toString())
        AppDriver.click(list.requireView(), com.google.android.material.R.id.text_input_end_icon)
        AppDriver.until { listOf(R.id.rv_challenge_list, R.id.filter_sections_button).all { list.requireView().findViewById<View>(it).isShown } }
        ChallengeSteps.tapText(list.requireView().findViewById(R.id.rv_challenge_list), "See all")
        val goal = AppDriver.until { AppDriver.shown(main) as? ChallengeListDetailFragment }
        // Beslenme has two of the seed's challenges; only the one followed, Su Takviyesi, is badged Active
        AppDriver.until { rows(goal.requireView(), R.id.rv_challenge_list) == 2 }
        AppDriver.until { "Active" in row(goal.requireView(), "Su Takviyesi") }
        assertEquals(false, "Active" in row(goal.requireView(), "Aralikli Oruc"))

        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.until { AppDriver.shown(main) === list }
        AppDriver.click(list.requireView(), R.id.filter_sections_button)
        val sheet = AppDriver.until { list.childFragmentManager.fragments.filterIsInstance<SolvaNiaBottomSheetFragment>().firstOrNull()?.view }
        ChallengeSteps.tapText(sheet, "Uyku")
        AppDriver.click(sheet, R.id.apply_filters_button)
        AppDriver.until { rows(list.requireView(), R.id.rv_challenge_list) == 1 }
        assertEquals(main.getString(R.string.selected_goals), list.requireView().findViewById<TextView>(R.id.filter_sections_button).text.toString())
    }

    /** The user leaves the mini challenge followed (its About tab's end button), which My Day no longer lists, and joins it again (Start). */
    @Test
    fun miniChallengeLeaveAndJoin() {
        val main = AppDriver.startSignedIn(server)
        myDayTasks(main) { "t10" in it }
        ChallengeSteps.searchChallenge(main, "Esneme", "Sabah Esnemesi")
        val mini = AppDriver.until { AppDriver.shown(main) as? ValsaRioDetailFragment }
        // a followed mini challenge opens on Your tasks; the end button is on About
        AppDriver.until { mini.view?.findViewById<View>(R.id.tabLayout)?.isShown }
        ChallengeSteps.tapText(mini.requireView(), "About")
        val end = AppDriver.until { mini.view?.findViewById<View>(R.id.end_challenge_button)?.takeIf { it.isShown } }
        end.performClick()
        AppDriver.settle(200)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.until { ChallengeSteps.user(server).getJSONObject("valsaRioProgress").getJSONObject("v1").getString("status") == "Abandon" }
        myDayTasks(main) { "t10" !in it }
        AppDriver.tab(main, R.id.navigation_challenges)

        val start = AppDriver.until { mini.requireView().findViewById<View>(R.id.join_button).takeIf { it.isShown && it.isEnabled } }
        start.performClick()
        AppDriver.until { ChallengeSteps.user(server).getJSONObject("valsaRioProgress").getJSONObject("v1").getString("status") == "Active" }
    }

    /** A challenge the user favourites on its detail shows on the profile's saved challenges. */
    @Test
    fun savedChallengesShowAFavourite() {
        val main = AppDriver.startSignedIn(server)
        ChallengeSteps.searchChallenge(main, "Uyku", "Daha Iyi Uyku")
        val passive = AppDriver.until { AppDriver.shown(main) as? PassiveChallengeFragment }
        AppDriver.until { passive.view?.findViewById<TextView>(R.id.passive_challenge_title)?.text?.toString() == "Daha Iyi Uyku" }
        passive.requireView().findViewById<View>(R.id.favorite_container).findViewById<CheckBox>(R.id.action_checkbox).performClick()
        AppDriver.until { ChallengeSteps.user(server).getJSONObject("favorites").getJSONArray("challenges").toString().contains("c2") }

        AppDriver.click(ProfileSteps.openProfile(main).requireView(), R.id.saved_challenges_layout)
        val saved = AppDriver.until { AppDriver.shown(main) as? SavedChallengesFragment }
        AppDriver.until { ChallengeSteps.findText(saved.requireView(), "Daha Iyi Uyku") }
    }

    /** At the stand-in's limit of three mini challenges followed, Start on another shows the limit and joins nothing. */
    @Test
    fun miniChallengeCountLimit() {
        val main = AppDriver.startSignedIn(server)
        // the seed user follows v1; two more, joined as the detail's Start does, reach the limit
        listOf("v2", "v3").forEach(::joinMini)
        ChallengeSteps.searchChallenge(main, "Merdiven", "Merdiven Aliskanligi")
        val mini = AppDriver.until { AppDriver.shown(main) as? ValsaRioDetailFragment }
        val start = AppDriver.until { mini.view?.findViewById<View>(R.id.join_button)?.takeIf { it.isShown && it.isEnabled } }
        start.performClick()
        AppDriver.settle(1000)
        val tooltip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView as? TextView
        assertTrue(tooltip?.text.toString(), tooltip?.text.toString().contains("active mini challenges at a time"))
        assertNull(ChallengeSteps.user(server).getJSONObject("valsaRioProgress").optJSONObject("v4"))
    }

    /** Joins the signed-in user to the mini challenge [id] at the backend, as the detail's Start does. */
    private fun joinMini(id: String) = runBlocking {
        val token = PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken
        val client = GraphqlClient(TokenProvider { token }, object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        }, DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") })
        object : SafeWebRepository(client) {}.executeMutation(ChangeStatusValsaRioMutation(id, Optional.present(ValsaRioProgressionStatus.Active))).getOrThrow()
    }
}
