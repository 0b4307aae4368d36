package com.norvolio.wannawell.ui.community

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.community.askCoach.AskCoachSelectionBottomSheet
import com.norvolio.wannawell.ui.community.askCoach.createPost.CreatePostFragment
import com.norvolio.wannawell.ui.community.askCoach.createPost.PostCreatedDialog
import com.norvolio.wannawell.ui.community.postDetail.privatePost.PrivatePostDetailFragment
import com.norvolio.wannawell.ui.community.postDetail.publicPost.PostDetailFragment
import com.norvolio.wannawell.ui.community.postDetail.reply.CommentReplyFragment
import com.norvolio.wannawell.ui.myday.MyDayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppDriver
import testsupport.AppDriver.until
import testsupport.CommunitySteps
import testsupport.CommunitySteps.find
import testsupport.CommunitySteps.inRow
import testsupport.CommunitySteps.next
import testsupport.CommunitySteps.stored
import testsupport.CommunitySteps.tapText
import testsupport.CommunitySteps.text
import testsupport.StandInTest

/**
 * The community's jobs from the app's start, signed in as the seed user Ada (u1) against the stand-in:
 * the boards, a board's posts, post detail and comments, replies and asking a coach. Each change is
 * checked in the stand-in's stored state and on the screen after reopening.
 */
class CommunityJobsTest : StandInTest() {

    private val question = "Any tips for drinking more water at work?"
    private val answer = "Keep a bottle on your desk and refill it at every break."

    private fun post(id: String) = stored(server, "posts").single { it.getString("id") == id }
    private fun comment(id: String) = stored(server, "comments").single { it.getString("id") == id }
    private fun likes(record: org.json.JSONObject) = record.getJSONArray("likes").toString()

    /** The community tab lists the boards Ada may see; another company's board is not among them. */
    @Test
    fun communityTabListsTheBoards() {
        val main = AppDriver.startSignedIn(server)
        val home = CommunitySteps.openCommunity(main).requireView()
        find(home, "Genel")
        assertNotNull(text(home, "Su Takviyesi Kocu"))
        assertNotNull(text(home, "Uyku Kocu"))
        assertNull(text(home, "Acme Iyi Olus"))
    }

    /** A board's posts: unlike and like again, report; the board shows them on reopening. */
    @Test
    fun boardPostsLikeAndReport() {
        val main = AppDriver.startSignedIn(server)
        var board = CommunitySteps.openBoard(main, "Genel").requireView()
        val like = inRow<CheckBox>(board, question, R.id.like_button_community_board_text_item)
        assertTrue("Ada likes po1 in the seed", like.isChecked)

        like.performClick()
        until { "u1" !in likes(post("po1")) }
        like.performClick()
        until { "u1" in likes(post("po1")) }
        like.performClick()
        until { "u1" !in likes(post("po1")) }

        inRow<View>(board, question, R.id.options_community_board_text_item).performClick()
        CommunitySteps.tapMenuItem("Report")
        until { stored(server, "reports").any { it.optString("postId") == "po1" } }
        assertTrue("u1" in post("po1").getJSONArray("reports").toString())
        assertFalse("the post's report reports no comment", "u1" in comment("co1").getJSONArray("reports").toString())

        main.onBackPressedDispatcher.onBackPressed()
        board = CommunitySteps.openBoard(main, "Genel").requireView()
        until { !inRow<CheckBox>(board, question, R.id.like_button_community_board_text_item).isChecked }
    }

    /** Post detail, public: the post and its comments; a written comment is stored and shown on reopening. */
    @Test
    fun publicPostDetailTakesAComment() {
        val main = AppDriver.startSignedIn(server)
        tapText(CommunitySteps.openBoard(main, "Genel").requireView(), question)
        var detail = next<PostDetailFragment>(main).requireView()
        find(detail, answer)

        detail.findViewById<EditText>(R.id.comment_edit_Text).setText("Set a reminder every hour.")
        AppDriver.click(detail, R.id.send_comment_button)
        until { stored(server, "comments").any { it.getString("comment") == "Set a reminder every hour." && it.getString("postId") == "po1" } }

        main.onBackPressedDispatcher.onBackPressed()
        tapText(next<com.norvolio.wannawell.ui.community.board.CommunityBoardFragment>(main).requireView(), question)
        detail = next<PostDetailFragment>(main).requireView()
        find(detail, "Set a reminder every hour.")
    }

    /** Post detail, private: Ada's question to the coach and its answer; her comment is stored and shown. */
    @Test
    fun privatePostDetailTakesAComment() {
        val main = AppDriver.startSignedIn(server)
        tapText(CommunitySteps.openBoard(main, "Su Takviyesi Kocu").requireView(), "Coach, is sparkling water fine?")
        var detail = next<PrivatePostDetailFragment>(main).requireView()
        find(detail, "Yes, plain sparkling water counts.")

        detail.findViewById<EditText>(R.id.comment_edit_Text).setText("Thanks!")
        AppDriver.click(detail, R.id.send_comment_button)
        until { stored(server, "comments").any { it.getString("comment") == "Thanks!" && it.getString("postId") == "po3" } }

        main.onBackPressedDispatcher.onBackPressed()
        tapText(next<com.norvolio.wannawell.ui.community.board.CommunityBoardFragment>(main).requireView(), "Coach, is sparkling water fine?")
        detail = next<PrivatePostDetailFragment>(main).requireView()
        find(detail, "Thanks!")
    }

    /** A comment of exactly the 500 characters allowed can be sent, and is stored. */
    @Test
    fun aCommentOfTheFullLengthIsSent() {
        val main = AppDriver.startSignedIn(server)
        tapText(CommunitySteps.openBoard(main, "Genel").requireView(), question)
        val detail = next<PostDetailFragment>(main).requireView()
        find(detail, answer)

        val full = "a".repeat(500)
        detail.findViewById<EditText>(R.id.comment_edit_Text).setText(full)
        assertTrue(detail.findViewById<View>(R.id.send_comment_button).isEnabled)
        AppDriver.click(detail, R.id.send_comment_button)
        until { stored(server, "comments").any { it.getString("comment") == full && it.getString("postId") == "po1" } }
    }

    /** Replies: like and unlike a comment, reply to it; the reply and the like show on reopening. */
    @Test
    fun replyToACommentAndLikeIt() {
        val main = AppDriver.startSignedIn(server)
        tapText(CommunitySteps.openBoard(main, "Genel").requireView(), question)
        tapText(next<PostDetailFragment>(main).requireView(), answer)
        var reply = next<CommentReplyFragment>(main).requireView()
        find(reply, answer)

        val like = reply.findViewById<View>(R.id.comment_reply_footer_view).findViewById<CheckBox>(R.id.comment_like_button)
        like.performClick()
        until { "u1" in likes(comment("co1")) }
        like.performClick()
        until { "u1" !in likes(comment("co1")) }
        like.performClick()
        until { "u1" in likes(comment("co1")) }

        reply.findViewById<EditText>(R.id.comment_edit_Text).setText("Me too, it helps.")
        AppDriver.click(reply, R.id.send_comment_button)
        until { stored(server, "comments").any { it.getString("comment") == "Me too, it helps." && it.optString("parentId") == "co1" } }

        main.onBackPressedDispatcher.onBackPressed()
        tapText(next<PostDetailFragment>(main).requireView(), answer)
        reply = next<CommentReplyFragment>(main).requireView()
        find(reply, "Me too, it helps.")
        assertTrue(reply.findViewById<View>(R.id.comment_reply_footer_view).findViewById<CheckBox>(R.id.comment_like_button).isChecked)
    }

    /** A comment's like button in post detail's row that shows [text]. */
    private fun likeInRow(detail: View, text: String) =
        inRow<View>(detail, text, R.id.comment_reply_footer_view).findViewById<CheckBox>(R.id.comment_like_button)

    /**
     * A like on the reply screen (after a reply there) shows in post detail on going back, counted once;
     * a like on a reply in post detail is counted once too.
     */
    @Test
    fun aLikeOnTheReplyScreenShowsInPostDetail() {
        val main = AppDriver.startSignedIn(server)
        tapText(CommunitySteps.openBoard(main, "Genel").requireView(), question)
        val detail = next<PostDetailFragment>(main).requireView()
        tapText(detail, answer)
        val reply = next<CommentReplyFragment>(main).requireView()
        reply.findViewById<EditText>(R.id.comment_edit_Text).setText("Me too, it helps.")
        AppDriver.click(reply, R.id.send_comment_button)
        find(reply, "Me too, it helps.")
        reply.findViewById<View>(R.id.comment_reply_footer_view).findViewById<CheckBox>(R.id.comment_like_button).performClick()
        until { "u1" in likes(comment("co1")) }

        main.onBackPressedDispatcher.onBackPressed()
        next<PostDetailFragment>(main)
        AppDriver.settle(1000)
        assertTrue("co1 shows Ada's like", likeInRow(detail, answer).isChecked)
        assertEquals("u3's and Ada's likes", "2", likeInRow(detail, answer).text.toString())

        inRow<View>(detail, answer, R.id.toggle_reply_button).performClick()
        inRow<CheckBox>(detail, "That works for me too.", R.id.post_comment_like_button).performClick()
        until { "u1" in likes(comment("co2")) }
        AppDriver.settle(1000)
        assertEquals("1", inRow<CheckBox>(detail, "That works for me too.", R.id.post_comment_like_button).text.toString())
        assertEquals("2", likeInRow(detail, answer).text.toString())
    }

    /** Opens the ask-a-coach sheet from My Day's button, picks the coach's board and continues to the post. */
    private fun askCoach(main: com.norvolio.wannawell.MainActivity): CreatePostFragment {
        AppDriver.tab(main, R.id.navigation_my_day)
        val myDay = next<MyDayFragment>(main).requireView()
        AppDriver.click(myDay, R.id.ask_your_coach_button)
        AppDriver.click(myDay, R.id.ask_your_coach_button)
        val sheet = until { main.supportFragmentManager.fragments.filterIsInstance<AskCoachSelectionBottomSheet>().firstOrNull()?.view }
        tapText(sheet, "Su Takviyesi Kocu")
        AppDriver.click(sheet, R.id.askCoachSelectionButton)
        return next(main)
    }

    /** Ask a coach from My Day: pick the coach, write a private question, see the dialog; the board shows it. */
    @Test
    fun askACoachFromMyDay() {
        val main = AppDriver.startSignedIn(server)
        val create = askCoach(main).requireView()
        create.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        create.findViewById<EditText>(R.id.post_description_edit_Text).setText("Is tea fine too?")
        AppDriver.click(create, R.id.share_button)
        val posted = until { stored(server, "posts").singleOrNull { it.getString("content") == "Is tea fine too?" } }
        assertEquals("b1", posted.getString("boardId"))
        assertTrue(posted.getBoolean("isPrivate"))

        val dialog = until { (AppDriver.shown(main) as CreatePostFragment).childFragmentManager.fragments.filterIsInstance<PostCreatedDialog>().firstOrNull()?.dialog?.window?.decorView }
        AppDriver.click(dialog, R.id.congrat_continue_button)
        next<MyDayFragment>(main)
        val board = CommunitySteps.openBoard(main, "Su Takviyesi Kocu").requireView()
        find(board, "Is tea fine too?")
    }

    /** A comment's report (post detail, the comment's menu) reports that comment and not its post. */
    @Test
    fun reportingACommentReportsTheComment() {
        val main = AppDriver.startSignedIn(server)
        tapText(CommunitySteps.openBoard(main, "Genel").requireView(), question)
        val detail = next<PostDetailFragment>(main).requireView()
        inRow<View>(detail, answer, R.id.options_community_post_comment_item).performClick()
        CommunitySteps.tapMenuItem("Report")
        until { stored(server, "reports").any { it.optString("commentId") == "co1" } }
        assertEquals("[\"u1\"]", comment("co1").getJSONArray("reports").toString())
        assertEquals("[]", post("po1").getJSONArray("reports").toString())
    }

    /** A blank question or an emptied comment can't be sent: the share and send buttons turn off and nothing is stored. */
    @Test
    fun anEmptyPostOrCommentIsRefused() {
        val main = AppDriver.startSignedIn(server)
        val create = askCoach(main).requireView()
        create.findViewById<EditText>(R.id.post_description_edit_Text).setText("   ")
        AppDriver.settle(200)
        assertFalse(create.findViewById<View>(R.id.share_button).isEnabled)

        main.onBackPressedDispatcher.onBackPressed()
        tapText(CommunitySteps.openBoard(main, "Genel").requireView(), question)
        val detail = next<PostDetailFragment>(main).requireView()
        find(detail, answer)
        detail.findViewById<EditText>(R.id.comment_edit_Text).setText("A")
        detail.findViewById<EditText>(R.id.comment_edit_Text).setText("")
        assertFalse(detail.findViewById<View>(R.id.send_comment_button).isEnabled)
        assertEquals(3, stored(server, "posts").size)
        assertEquals(3, stored(server, "comments").size)
    }
}
