/*
 * Drives single jobs inside the main screen's tabs against `server` and checks where each tap
 * lands: a fragment, a started activity, or data stored on the server. `section` and `titles` read
 * Explore's horizontal rows through their adapters. `myDay` and `rows` switch to My Day and wait
 * until its task data has arrived. `back` presses back and gives the pop time to finish. `abandon`
 * calls the GraphQL API directly, outside the UI, to prepare server state before the app starts.
 */
package com.norvolio.wannawell.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import app.graphql.AuthenticateUserMutation
import app.home.ui2.DaySelectorAdapter
import app.graphql.ProgressChallengeAbandonMutation
import app.model.ChallengeProgressionStatus
import app.myday.section.MyDaySectionSheet
import app.myday2.MyDayAdapter
import app.myday2.MyDaySection
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import com.apollographql.apollo3.api.Optional
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.DeviceInformation
import com.norvolio.wannawell.ui.challenge.active.ActiveChallengeFragment
import com.norvolio.wannawell.ui.challenge.passive.PassiveChallengeFragment
import com.norvolio.wannawell.ui.community.askCoach.AskCoachSelectionBottomSheet
import com.norvolio.wannawell.ui.community.postDetail.privatePost.PrivatePostDetailFragment
import com.norvolio.wannawell.ui.explore.ExploreFragment
import com.norvolio.wannawell.ui.explore.archivedContent.ArchivedContentFragment
import com.norvolio.wannawell.ui.home.notification.NotificationFragment
import com.norvolio.wannawell.ui.library.article.detail.ArticleDetailFragment
import com.norvolio.wannawell.ui.library.recipe.detail.RecipeDetailFragment
import com.norvolio.wannawell.ui.myday.MyDayFragment
import com.norvolio.wannawell.ui.premium.PremiumActivity
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.MainSteps
import testsupport.StandInTest

/**
 * The jobs inside the main screen's tabs, from the app's start, signed in at the stand-in backend: Explore opens
 * what is tapped (the paywall for premium content), My Day's mood, section sheet, ask a coach and
 * paywall, the notifications list and the archived content.
 */
@Config(qualifiers = "w411dp-h891dp")
class MainTabsJobsTest : StandInTest() {

    /**
     * Each Explore section layout holds its own `rv_section_list`, so the search is scoped to the
     * section's view id to pick the right row.
     */
    @Suppress("UNCHECKED_CAST")
    private fun section(root: View, id: Int): RecyclerView = root.findViewById<View>(id).findViewById(R.id.rv_section_list)

    @Suppress("UNCHECKED_CAST")
    private fun titles(list: RecyclerView): List<String> =
        (list.adapter as? androidx.recyclerview.widget.ListAdapter<app.home.ui.SectionListItem, *>)?.currentList?.map { it.title }.orEmpty()

    /**
     * Waits for Explore to be shown and returns its view, so callers get the view present after
     * any back navigation.
     */
    private fun explore(main: MainActivity): View = AppDriver.until { AppDriver.shown(main) as? ExploreFragment }.requireView()

    private fun myDay(main: MainActivity): MyDayFragment {
        AppDriver.tab(main, R.id.navigation_my_day)
        return AppDriver.until { AppDriver.shown(main) as? MyDayFragment }
    }

    /**
     * Waits for at least one `ActiveTasks` item, so positions computed afterwards refer to loaded
     * data.
     */
    private fun rows(myDay: MyDayFragment): RecyclerView {
        val list = myDay.requireView().findViewById<RecyclerView>(R.id.rv_my_day)
        AppDriver.until { (list.adapter as MyDayAdapter).currentList.any { it is MyDaySection.ActiveTasks } }
        return list
    }

    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(200)
    }

    @Test
    fun exploreOpensATappedArticleOrRecipeAndThePaywallForPremiumContent() {
        val main = AppDriver.startSignedIn(server)
        val articles = section(explore(main), R.id.articles_horizontal_list_layout)
        AppDriver.until { titles(articles).contains("Nefesin temelleri") }
        // `indexOf` on the adapter's titles gives the row position to tap.
        MainSteps.tapRow(articles, titles(articles).indexOf("Nefesin temelleri"))
        AppDriver.until { AppDriver.shown(main) as? ArticleDetailFragment }
        back(main)

        // Explore is looked up again after going back, so the recipe row comes from the view now
        // shown.
        val recipes = section(explore(main), R.id.recipes_horizontal_list_layout)
        AppDriver.until { titles(recipes).contains("Mercimek corbasi") }
        MainSteps.tapRow(recipes, titles(recipes).indexOf("Mercimek corbasi"))
        AppDriver.until { AppDriver.shown(main) as? RecipeDetailFragment }
        back(main)

        MainSteps.tapRow(articles, titles(articles).indexOf("Uykunun bilimi"))
        // Premium content does not push a fragment. It starts `PremiumActivity`, which
        // Robolectric's shadow records as the next started activity, while Explore stays shown.
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue(AppDriver.shown(main) is ExploreFragment)
    }

    @Test
    fun myDayMoodPickedIsStored() {
        val main = AppDriver.startSignedIn(server)
        val myDay = myDay(main)
        rows(myDay)
        // The mood text opens the picker as a child dialog of My Day, matched by its simple class
        // name.
        myDay.requireView().findViewById<View>(R.id.greeting_mood_text).performClick()
        val picker = AppDriver.until { myDay.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "MoodTrackerDialogFragment" } }
        MainSteps.tapRow(picker.requireView().findViewById(R.id.rv_moods), 0)
        picker.requireView().findViewById<View>(R.id.mood_tracker_done_button).performClick()
        // A non-empty moods array on the stored user proves the picked mood was sent.
        AppDriver.until { MainSteps.storedUser(server).getJSONArray("moods").length() > 0 }
    }

    @Test
    fun myDaySectionSheetAndAskACoach() {
        val main = AppDriver.startSignedIn(server)
        val myDay = myDay(main)
        rows(myDay)
        // This button opens the section sheet among My Day's child fragments.
        myDay.requireView().findViewById<View>(R.id.scroll_to_section_button).performClick()
        AppDriver.until { myDay.childFragmentManager.fragments.firstOrNull { it is MyDaySectionSheet } }

        val coach = myDay.requireView().findViewById<View>(R.id.ask_your_coach_button)
        AppDriver.until { coach.visibility == View.VISIBLE }
        coach.performClick()
        AppDriver.settle(400)
        coach.performClick()
        AppDriver.until { main.supportFragmentManager.fragments.firstOrNull { it is AskCoachSelectionBottomSheet } }
    }

    /** My Day opens with today in view on its day strip; a task card's challenge name opens that challenge. */
    @Test
    fun myDayShowsTodayAndATaskCardsChallengeNameOpensIt() {
        val main = AppDriver.startSignedIn(server)
        val myDay = myDay(main)
        val list = rows(myDay)
        val strip = myDay.requireView().findViewById<RecyclerView>(R.id.rv_calendar)
        // `takeIf { it > 0 }` keeps waiting while no day is selected (-1) or the first day is. The
        // wait therefore also requires today not to be the strip's first entry.
        val today = AppDriver.until { (strip.adapter as DaySelectorAdapter).currentList.indexOfFirst { it.isSelected }.takeIf { it > 0 } }
        val days = strip.layoutManager as LinearLayoutManager
        // Today's index must fall within the strip's first to last visible positions.
        AppDriver.until { today in days.findFirstVisibleItemPosition()..days.findLastVisibleItemPosition() }

        val task = (list.adapter as MyDayAdapter).currentList.indexOfFirst { it is MyDaySection.ActiveTasks && it.activeTask.task.id == "t2" }
        // The holder exists only once the row is laid out, so the test scrolls first and then
        // waits for it.
        list.scrollToPosition(task)
        AppDriver.until { list.findViewHolderForAdapterPosition(task) }.itemView.findViewById<View>(R.id.task_challenge_name).performClick()
        AppDriver.until { AppDriver.shown(main) as? ActiveChallengeFragment }
    }

    @Test
    fun myDayPremiumSuggestionOpensThePaywallForAnUnpaidUser() {
        val main = AppDriver.startSignedIn(server)
        val list = rows(myDay(main))
        val items = (list.adapter as MyDayAdapter).currentList
        // The paywall can be triggered by article a2 or by any premium recipe. The list's
        // `toString` is the failure message when neither is present.
        val premium = items.indexOfFirst {
            (it is MyDaySection.Articles && it.article.id == "a2") || (it is MyDaySection.Recipes && it.recipe.isPremium)
        }
        assertTrue(items.toString(), premium >= 0)
        MainSteps.tapRow(list, premium)
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun notificationsListOpensTheTappedTarget() {
        val main = AppDriver.startSignedIn(server)
        // The notification badge on Explore opens the notifications screen.
        explore(main).findViewById<View>(R.id.ic_notification_badge).performClick()
        val notifications = AppDriver.until { AppDriver.shown(main) as? NotificationFragment }
        val days = notifications.requireView().findViewById<RecyclerView>(R.id.rv_notification_day)
        // Two day groups are expected before the test goes on.
        AppDriver.until { days.adapter?.itemCount == 2 }
        // the empty message shows only over an empty list
        assertEquals(false, notifications.requireView().findViewById<View>(R.id.no_result_card_notification).isShown)
        // Scrolls to the second day group so its rows are bound before the text search.
        days.scrollToPosition(1)
        val row = AppDriver.until { MainSteps.findText(days, "New comment") }
        // `!!` fails the test when `MainSteps.clickable` finds nothing to click for the row.
        MainSteps.clickable(row)!!.performClick()
        AppDriver.settle(300)
        val post = AppDriver.until { AppDriver.shown(main) as? PrivatePostDetailFragment }
        // The post id is matched in the arguments' string form, so the argument's key does not
        // matter.
        assertTrue(post.requireArguments().toString(), post.requireArguments().toString().contains("po3"))
    }

    /** A challenge the user gave up is archived: the archive (opened as Explore's archive button asks) lists and opens it. */
    @Test
    fun archivedContentListsAGivenUpChallengeAndOpensIt() {
        // Abandons before the app starts, so the archive already holds the challenge on its first
        // load.
        abandon("c1")
        val main = AppDriver.startSignedIn(server)
        MainSteps.send(main, NavDestination.ArchivedContent)
        val archive = AppDriver.until { AppDriver.shown(main) as? ArchivedContentFragment }
        val list = archive.requireView().findViewById<RecyclerView>(R.id.rv_archived_content)
        // Waits for any row and then asserts there is exactly one, so a second archived item would
        // fail the test.
        AppDriver.until { list.childCount > 0 }
        assertEquals(1, list.childCount)
        list.getChildAt(0).performClick()
        val detail = AppDriver.until { AppDriver.shown(main) as? PassiveChallengeFragment }
        assertTrue(detail.requireArguments().toString().contains("c1"))
    }

    /**
     * Signs in with a client whose token provider returns nothing, takes the token from the
     * authenticate result, then sends the abandon mutation through a second client using that
     * token. `getOrThrow` turns either failed call into a test failure. `SafeWebRepository` is
     * made concrete with an empty anonymous subclass.
     */
    private fun abandon(challengeId: String) = runBlocking {
        val info = object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        }
        // Fixed device details for both clients.
        val device = DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
        val token = object : SafeWebRepository(GraphqlClient(TokenProvider { "" }, info, device)) {}
            .executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        object : SafeWebRepository(GraphqlClient(TokenProvider { token }, info, device)) {}
            .executeMutation(ProgressChallengeAbandonMutation(challengeId, Optional.present(ChallengeProgressionStatus.Abandon), 3))
            .getOrThrow()
    }
}
