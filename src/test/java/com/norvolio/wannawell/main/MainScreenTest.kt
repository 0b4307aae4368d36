/*
 * Starts `MainActivity` signed in at `server`, drives it through `AppDriver` and `MainSteps`, and
 * checks both the screen and the user record the server stores, read back as JSON by
 * `MainSteps.storedUser`. Tests find the shown fragment with `AppDriver.shown` and wait with
 * `AppDriver.until`, using its non-null result. Lists are read through their adapters'
 * `currentList` rather than their child views, so the checks do not depend on which rows happen to
 * be laid out. Most tests start with `AppDriver.startSignedIn`. The push and link tests call
 * `server.signIn` and build the activity themselves, with their own intent.
 */
package com.norvolio.wannawell.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import app.community.Comment
import app.community.Community
import app.goal.Goal
import app.myday2.MyDayAdapter
import app.myday2.MyDaySection
import app.notes2.Note
import app.promo.PromoCodeConfig
import app.recipe.RecipeCategory
import app.media.UserPreferences
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.community.Publisher
import com.norvolio.wannawell.ui.campain.CampaignActivity
import com.norvolio.wannawell.ui.challenge.challengelist.ChallengeListFragment
import com.norvolio.wannawell.ui.components.task.detail.directive.DirectiveTaskDetailBottomSheet
import com.norvolio.wannawell.ui.explore.ExploreFragment
import com.norvolio.wannawell.ui.library.article.detail.ArticleDetailFragment
import com.norvolio.wannawell.ui.myday.MyDayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import solrarex.SolraRexType
import testsupport.AppDriver
import testsupport.MainSteps
import testsupport.StandInTest
import java.util.Date

/**
 * The main screen from the app's start, signed in at the stand-in backend: Explore shows the stand-in's content,
 * the five tabs switch, My Day completes a task the stand-in stores, every destination the code names opens,
 * and push extras and links open their target. A phone-sized screen, so the My Day list gets room below its header.
 */
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest : StandInTest() {

    /**
     * Keeps only the `ActiveTasks` sections, so headers and suggestions drop out and only task ids
     * remain. The cast throws if the list holds another adapter.
     */
    private fun taskIds(list: RecyclerView): List<String> =
        (list.adapter as MyDayAdapter).currentList.filterIsInstance<MyDaySection.ActiveTasks>().map { it.activeTask.task.id }

    /**
     * The safe cast gives an empty list while the adapter is unset or of another type, so a
     * polling `until` keeps waiting instead of failing. The unchecked cast is needed because the
     * item type is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun titles(list: RecyclerView): List<String> =
        (list.adapter as? androidx.recyclerview.widget.ListAdapter<app.home.ui.SectionListItem, *>)?.currentList?.map { it.title }.orEmpty()

    /**
     * Switches to the My Day tab each time it is called and returns the list of the view shown
     * now, so a test that left the tab reads the new view rather than the old one.
     */
    private fun myDayList(main: MainActivity): RecyclerView {
        AppDriver.tab(main, R.id.navigation_my_day)
        val myDay = AppDriver.until { AppDriver.shown(main) as? MyDayFragment }
        return myDay.requireView().findViewById(R.id.rv_my_day)
    }

    @Test
    fun seesExploreThenCompletesATaskInMyDayThatStaysCompleted() {
        val main = AppDriver.startSignedIn(server)
        val explore = AppDriver.until { AppDriver.shown(main) as? ExploreFragment }
        val articles = explore.requireView().findViewById<View>(R.id.articles_horizontal_list_layout)
        // Explore's article row showing this title means content from the server has loaded.
        AppDriver.until { titles(articles.findViewById(R.id.rv_section_list)).contains("Nefesin temelleri") }

        val list = myDayList(main)
        AppDriver.until { taskIds(list).contains("t2") }
        // The `until` above guarantees t2 is present, so `indexOfFirst` gives its adapter position
        // rather than -1.
        MainSteps.tapRow(list, (list.adapter as MyDayAdapter).currentList
            .indexOfFirst { it is MyDaySection.ActiveTasks && it.activeTask.task.id == "t2" })
        // The task sheet is looked up in the activity's fragment manager, not in My Day's child
        // fragments.
        val sheet = AppDriver.until { main.supportFragmentManager.fragments.filterIsInstance<DirectiveTaskDetailBottomSheet>().firstOrNull() }
        sheet.requireView().findViewById<Button>(R.id.complete_task_button).performClick()
        // t2 leaving the active list is the screen's sign that completion went through.
        AppDriver.until { !taskIds(list).contains("t2") }

        // Leaving and returning makes My Day load again. The pause lets that load finish before
        // the exact list is compared, so a stale t2 would show up here.
        AppDriver.tab(main, R.id.navigation_explore)
        val again = myDayList(main)
        AppDriver.settle(500)
        assertEquals(listOf("t1", "t10", "t11"), taskIds(again))
        // `LocalDate.toString` gives the ISO date, such as 2025-03-07, which is the key the
        // server's progress log uses for each day.
        val today = java.time.LocalDate.now().toString()
        val log = MainSteps.storedUser(server).getJSONObject("challengeProgress").getJSONObject("c1").getJSONObject("log")
        assertEquals("Finished", log.getJSONObject(today).getJSONObject("t2").getString("status"))
    }

    @Test
    fun theFiveTabsSwitch() {
        val main = AppDriver.startSignedIn(server)
        val tabs = listOf(
            R.id.navigation_challenges to "ChallengeListFragment", R.id.navigation_my_day to "MyDayFragment",
            R.id.navigation_article to "LibraryListFragment", R.id.navigation_community to "CommunityCategoryFragment",
            R.id.navigation_explore to "ExploreFragment",
        )
        // Each tab gets up to 3_000 to show its fragment. On timeout the name actually shown is
        // recorded instead, so the final assert reports the whole list. For example, a community
        // tab that stayed on Explore yields "ExploreFragment" in the fourth slot.
        val shown = tabs.map { (id, name) ->
            AppDriver.tab(main, id)
            runCatching { AppDriver.until(3_000) { AppDriver.shown(main)?.javaClass?.simpleName?.takeIf { it == name } } }
                .getOrElse { AppDriver.shown(main)?.javaClass?.simpleName }
        }
        assertEquals(tabs.map { it.second }, shown)
    }

    @Test
    fun everyDestinationTheCodeNamesOpens() {
        val main = AppDriver.startSignedIn(server)
        AppDriver.until { AppDriver.shown(main) as? ExploreFragment }
        // The goal and comment exist only as arguments for the destinations that need them.
        val goal = Goal("g1", "Su", "Water")
        val comment = Comment("cm1", Publisher("u2", "Coach", null, true), Date(), "Hi", emptyList(), false, 0, false)
        // Pairs each destination with the simple class name expected on screen. Several
        // destinations share a fragment, such as the two passive program and serial entries.
        val destinations = listOf(
            NavDestination.ActiveMajorChallenge("c1") to "ActiveChallengeFragment",
            NavDestination.ActiveProgramDetail2("p1") to "ActiveProgramFragment",
            NavDestination.AccountDeletion to "DeleteAccountFragment",
            NavDestination.BadgesFragment to "BadgesFragment",
            NavDestination.ArticleDetail("a1") to "ArticleDetailFragment",
            NavDestination.ArticleCategory(goal) to "ArticleGoalDetailFragment",
            NavDestination.ChallengeListDetail(goal) to "ChallengeListDetailFragment",
            NavDestination.CommentReply(comment, "Genel") to "CommentReplyFragment",
            NavDestination.CommunityBoard("b3", "Genel", "General", false) to "CommunityBoardFragment",
            NavDestination.CommunityPostDetail("po1", false, "Genel", "General") to "PostDetailFragment",
            NavDestination.CreateNote to "CreateNoteFragment",
            NavDestination.CreatePost(Community("b1", "Su", "Water", "")) to "CreatePostFragment",
            NavDestination.EditNoteFragment(Note("n1", "A note", Date())) to "EditNoteFragment",
            NavDestination.FavoriteRecipe to "FavoriteRecipeFragment",
            NavDestination.SolraRexList(SolraRexType.values().first()) to "SolraRexListFragment",
            NavDestination.RecipeDetail("r1") to "RecipeDetailFragment",
            NavDestination.MeasurementUnit to "MeasurementUnitFragment",
            NavDestination.ValsaRioDetail(0, "v1") to "ValsaRioDetailFragment",
            NavDestination.Notes to "NotesFragment",
            NavDestination.Notification2 to "NotificationFragment",
            NavDestination.PassiveMajorChallenge("c2") to "PassiveChallengeFragment",
            NavDestination.PassiveProgramDetail2("p1") to "PassiveProgramDetailFragment",
            NavDestination.Playlist to "PlaylistFragment",
            NavDestination.ProgramJoin("p1") to "ProgramJoinTaskInspectFragment",
            NavDestination.PromotionalCode(PromoCodeConfig("Code", "Code", "Enter it", "code", "Send")) to "PromoCodeFragment",
            NavDestination.Profile to "ProfileFragment",
            NavDestination.ReadArticle to "ReadArticleFragment",
            NavDestination.ActiveSerialChallenge("p2") to "ActiveSerialFragment",
            NavDestination.PassiveSerialChallenge("p2") to "PassiveProgramDetailFragment",
            NavDestination.RecipeList(RecipeCategory("rt1", "Corbalar", "Soups")) to "RecipeCategoryListFragment",
            NavDestination.SavedChallenge to "SavedChallengesFragment",
            NavDestination.Settings to "SettingsFragment",
            NavDestination.ArchivedContent to "ArchivedContentFragment",
            NavDestination.Challenges to "ChallengeListFragment",
        )
        // Failures are collected rather than asserted inside the loop, so one run lists every
        // destination that opened the wrong screen as "destination -> shown".
        val failed = mutableListOf<String>()
        for ((destination, name) in destinations) {
            MainSteps.send(main, destination)
            // Read right after `send`, without any wait.
            val shown = AppDriver.shown(main)?.javaClass?.simpleName
            if (shown != name) failed += "$destination -> $shown"
            // Going back returns to the start point, so every destination opens from the same
            // place. The short settle lets the pop finish.
            main.onBackPressedDispatcher.onBackPressed()
            AppDriver.settle(100)
        }
        assertEquals(emptyList<String>(), failed)
        // A tab destination switches tabs instead of pushing a screen.
        MainSteps.send(main, NavDestination.Tab.Explore)
        assertTrue(AppDriver.shown(main) is ExploreFragment)
    }

    /** A tapped push notification starts the main screen with its entity; a tapped link with its data. */
    @Test
    fun pushExtrasAndLinksOpenTheirTarget() {
        server.signIn()
        val push = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("entityType", "challenge").putExtra("entityId", "c2")
        val fromPush = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        AppDriver.until { AppDriver.shown(fromPush) as? ChallengeListFragment }

        // The `invitedArticle` query parameter carries the article id the link should open.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example?invitedArticle=a3"))
            .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val fromLink = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val article = AppDriver.until { AppDriver.shown(fromLink) as? ArticleDetailFragment }
        // Searches every argument value for "a3", so the test does not depend on the argument's
        // key. `first` throws if no value matches, which fails the test.
        assertEquals("a3", article.requireArguments().keySet().map { article.requireArguments().get(it) }.first { it == "a3" })
    }

    /** A push's entity opens once: back from it, the main screen stays on Explore when the user returns to the app. */
    @Test
    fun aPushEntityOpensOnceAndNotOnEveryReturn() {
        server.signIn()
        val push = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("entityType", "challenge").putExtra("entityId", "c2")
        val controller = Robolectric.buildActivity(MainActivity::class.java, push).setup()
        val main = controller.get()
        AppDriver.until { AppDriver.shown(main) as? ChallengeListFragment }
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.until { AppDriver.shown(main) as? ExploreFragment }
        // Sends the same activity to the background and back without recreating it, so its
        // original push intent is still present. Explore remaining proves the entity is not opened
        // again.
        controller.pause().stop().restart().start().resume()
        AppDriver.settle(500)
        assertTrue(AppDriver.shown(main) is ExploreFragment)
    }

    /** A link that reaches the main screen while it runs opens its target. */
    @Test
    fun aLinkArrivingWhileTheMainScreenRunsOpensItsTarget() {
        server.signIn()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        AppDriver.until { AppDriver.shown(controller.get()) as? ExploreFragment }
        // `newIntent` delivers the link to the running activity instead of starting a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example?invitedArticle=a3")).setClass(app, MainActivity::class.java))
        AppDriver.until { AppDriver.shown(controller.get()) as? ArticleDetailFragment }
    }

    /** Links that follow the inviting user and join a corporate: the stand-in stores both; a pending campaign opens. */
    @Test
    fun linksFollowAUserAndJoinACorporateAndAPendingCampaignOpens() {
        server.signIn()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Each link starts its own activity, and the long settle gives each one time to make its
        // server calls.
        for (data in listOf("https://links.example?inviteuser=u3&inviterId=u3", "https://links.example?corporate=ACME2024")) {
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(data)).setClass(app, MainActivity::class.java)).setup()
            AppDriver.settle(1500)
        }
        // The stored user gaining a corporation id shows the corporate link was applied.
        AppDriver.until { MainSteps.storedUser(server).optString("corporationId") == "corp1" }
        // The inviter's id appearing in the stored invites array shows the follow link was
        // applied.
        assertTrue(MainSteps.storedUser(server).getJSONArray("invites").toString().contains("u3"))

        // A campaign key saved in preferences before a launcher start sends the app to
        // `CampaignActivity`, with the key passed in its extra.
        PreferencesRepository(UserPreferences(app)).setCampaignKey("SPRING")
        server.signIn()
        val reached = com.norvolio.wannawell.AppStartTest.startFromLauncher()
        assertEquals(CampaignActivity::class.java.name, reached.javaClass.name)
        assertEquals("SPRING", reached.intent.getStringExtra("CAMPAIGN_KEY_EXTRA"))
    }
}
