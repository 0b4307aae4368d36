/*
 * Drives DeeplinkHandler with link strings and records each listener callback as one text line in
 * calls. Each test then compares that whole list, in order, with the expected lines. JUnit builds
 * a new instance per test, so every test starts with an empty list and a handler that already has
 * the recorder attached.
 */
package analytics

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkHandlerTest {
    private val calls = mutableListOf<String>()
    private val handler = DeeplinkHandler().apply {
        attach(object : DeeplinkHandler.DeeplinkListener {
            override fun onArticleDeeplink(articleId: String) { calls += "article $articleId" }
            override fun onChallengeInviteDeeplink(invitedChallengeId: String, inviterId: String) {
                calls += "challengeInvite $invitedChallengeId $inviterId"
            }
            override fun onProgramDeeplink(programId: String) { calls += "program $programId" }
            override fun onBuddyDeeplink(buddyId: String) { calls += "buddy $buddyId" }
            override fun onCampaignDeeplink(campaignKey: String) { calls += "campaign $campaignKey" }
        })
    }

    @Test
    fun oneLinksOpenTheirTarget() {
        // This link also carries inviterId, but the expected line is only article a1, so the
        // article route does not use it.
        handler.handle("https://links.example?invitedArticle=a1&inviterId=u9")
        handler.handle("https://links.example?invitedChallenge=c2&inviterId=u9")
        handler.handle("https://links.example?invitedProgramChallenge=p3")
        // Both parameters carry u7, and the expected line is buddy u7.
        handler.handle("https://links.example?inviteuser=u7&inviterId=u7")
        handler.handle("wannawell://open?campaign=SPRING")
        // utm_source comes before invitedArticle, yet the expected line is article a4, so where
        // the parameter sits in the query does not change the route.
        handler.handle("https://links.example?utm_source=mail&invitedArticle=a4")

        assertEquals(
            listOf("article a1", "challengeInvite c2 u9", "program p3", "buddy u7", "campaign SPRING", "article a4"),
            calls,
        )
    }

    @Test
    fun noLinkAndDetachedListenerOpenNothing() {
        // The text "null" and a real null both add no line.
        handler.handle("null")
        handler.handle(null)
        // After detach, even a link that opens article a1 in the other test adds nothing.
        handler.detach()
        handler.handle("https://links.example?invitedArticle=a1")

        assertEquals(emptyList<String>(), calls)
        // A null saved link comes back as null; the next line shows that a link string comes back
        // unchanged.
        assertNull(runBlocking { handler.getSavedDeeplink(null) })
        assertEquals("https://links.example?x=1", runBlocking { handler.getSavedDeeplink("https://links.example?x=1") })
    }
}
