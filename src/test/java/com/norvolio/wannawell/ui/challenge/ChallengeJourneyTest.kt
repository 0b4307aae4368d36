package com.norvolio.wannawell.ui.challenge

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.extensions.getColorFromAttr
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.challengelist.ChallengeListFragment
import com.norvolio.wannawell.ui.challenge.passive.PassiveChallengeFragment
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.ui.challenge.active.ActiveChallengeFragment
import com.norvolio.wannawell.ui.challenge.join.TaskSelectionActivity
import app.hilt.AbandonChallengeDialog
import app.permission.HealthPermissionDialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import org.junit.Assert.assertNull
import com.norvolio.wannawell.ui.premium.PremiumActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppDriver
import testsupport.ChallengeSteps
import testsupport.StandInTest

/** The challenge jobs, each from the app's start, signed in as the seed user against the stand-in backend. */
class ChallengeJourneyTest : StandInTest() {

    /** The user finds "Move More" on the challenges tab, joins it, completes today's task and abandons c1. */
    @Test
    fun findJoinCompleteAndAbandon() {
        val main = AppDriver.startSignedIn(server)
        ChallengeSteps.start(main, "Hareket", "Daha Cok Hareket")
        val selection = AppDriver.until { AppDriver.followStarted(main) } as TaskSelectionActivity
        // the mandatory tasks come chosen; apply joins with them
        ChallengeSteps.applySelection(selection)
        // one of them is health-tracked: the health-permission dialog closed, the join goes on
        AppDriver.click(AppDriver.until { selection.supportFragmentManager.fragments.filterIsInstance<HealthPermissionDialog>().firstOrNull()?.dialog?.window?.decorView }, R.id.close_icon)
        val joined = AppDriver.until { ChallengeSteps.challengeProgress(server, "c4") }
        assertEquals("Active", joined.getString("status"))
        assertEquals(listOf("t6", "t10", "05ff1ac1-2be6-47fd-9765-b84adde21fa3"), joined.getJSONArray("selectedTaskIds").let { a -> (0 until a.length()).map(a::getString) })

        val main2 = AppDriver.until { AppDriver.followStarted(selection) } as MainActivity
        ChallengeSteps.searchChallenge(main2, "Hareket", "Daha Cok Hareket")
        val active = AppDriver.until { AppDriver.shown(main2) as? ActiveChallengeFragment }
        ChallengeSteps.tapInRow(active.requireView(), "10 dakika sabah yuruyusu", R.id.task_complete_button)
        AppDriver.until { ChallengeSteps.challengeProgress(server, "c4")?.let { ChallengeSteps.taskStatuses(it, "t6") } == listOf("Finished") }

        // another challenge, c1, is left through its About tab's end button and the reason asked
        main2.onBackPressedDispatcher.onBackPressed()
        ChallengeSteps.searchChallenge(main2, "Takviye", "Su Takviyesi")
        val other = AppDriver.until { (AppDriver.shown(main2) as? ActiveChallengeFragment)?.takeIf { it !== active } }
        ChallengeSteps.tapText(other.requireView(), "About")
        ChallengeSteps.tapText(other.requireView(), "End challenge")
        val dialog = AppDriver.until { main2.supportFragmentManager.fragments.filterIsInstance<AbandonChallengeDialog>().firstOrNull()?.view }
        ChallengeSteps.tapText(dialog, "Too hard")
        AppDriver.click(dialog, R.id.abandon_button)
        AppDriver.until { ChallengeSteps.challengeProgress(server, "c1")?.getString("status") == "Abandon" }
        val feedback = ChallengeSteps.state(server).getJSONArray("abandonFeedback").getJSONObject(0)
        assertEquals(listOf("c1", "Why are you leaving?", "Too hard"), listOf("challengeId", "question", "answer").map(feedback::getString))
        // the joined challenge keeps its progress
        assertEquals("Active", ChallengeSteps.challengeProgress(server, "c4")!!.getString("status"))
    }

    /** A tap on the favourite's round container (not just its checkbox) stores the challenge as a favourite too. */
    @Test
    fun detailFavouriteContainerTapIsStored() {
        val main = AppDriver.startSignedIn(server)
        ChallengeSteps.searchChallenge(main, "Uyku", "Daha Iyi Uyku")
        val passive = AppDriver.until { AppDriver.shown(main) as? PassiveChallengeFragment }
        AppDriver.until { passive.view?.findViewById<TextView>(R.id.passive_challenge_title)?.text?.toString() == "Daha Iyi Uyku" }
        AppDriver.click(passive.requireView(), R.id.favorite_container)
        AppDriver.until { ChallengeSteps.user(server).getJSONObject("favorites").getJSONArray("challenges").toString().contains("c2") }
    }

    /** A challenge's long description shows collapsed, ending in its "See more details" suffix in the primary colour. */
    @Test
    fun detailDescriptionSuffixInPrimaryColour() {
        val main = AppDriver.startSignedIn(server)
        ChallengeSteps.searchChallenge(main, "Uyku", "Daha Iyi Uyku")
        val passive = AppDriver.until { AppDriver.shown(main) as? PassiveChallengeFragment }
        val text = AppDriver.until { passive.view?.findViewById<TextView>(R.id.passive_challenge_description)?.text?.takeIf { it.endsWith("See more details") } as? Spanned }
        val colours = text.getSpans(text.length - 1, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor }
        assertEquals(listOf(getColorFromAttr(main, R.attr.colorPrimary)), colours)
    }

    /** On a challenge's detail the favourite tapped is stored; Share sends a message naming it; Start on a premium challenge opens the paywall for an unpaid user. */
    @Test
    fun detailFavouriteAndPaywallWhenUnpaid() {
        val main = AppDriver.startSignedIn(server)
        ChallengeSteps.searchChallenge(main, "Uyku", "Daha Iyi Uyku")
        val passive = AppDriver.until { AppDriver.shown(main) as? PassiveChallengeFragment }
        AppDriver.until { passive.view?.findViewById<TextView>(R.id.passive_challenge_title)?.text?.toString() == "Daha Iyi Uyku" }
        val favourite = passive.requireView().findViewById<View>(R.id.favorite_container).findViewById<CheckBox>(R.id.action_checkbox)
        favourite.performClick()
        AppDriver.until { ChallengeSteps.user(server).getJSONObject("favorites").getJSONArray("challenges").toString().contains("c2") }
        AppDriver.until { passive.requireView().findViewById<View>(R.id.share_container).takeIf { it.isShown } }.performClick()
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("Join me in Daha Iyi Uyku on Wannawell: https://links.example/invite?"))

        AppDriver.click(passive.requireView(), R.id.join_button)
        val paywall = AppDriver.until { shadowOf(main).peekNextStartedActivity() }
        assertEquals(PremiumActivity::class.java.name, paywall.component?.className)
        assertNull(ChallengeSteps.challengeProgress(server, "c2"))
    }
}
