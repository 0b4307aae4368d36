package com.norvolio.wannawell.ui.community

import android.os.Looper
import apiclient.ApiClient
import app.community.ChallengeCategory
import app.core.AdultStatusUpdater
import app.flow.SettingsService
import app.graphql.AuthenticateUserMutation
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.notification.EventBus
import app.preferences.PreferencesRepository
import app.profile.HomepageViewModel
import app.sync.PostLoader
import com.norvolio.wannawell.domain.model.DeviceInformation
import com.norvolio.wannawell.ui.community.askCoach.createPost.CreatePostViewModel
import com.norvolio.wannawell.ui.community.askCoach.createPost.PostCreation
import com.norvolio.wannawell.ui.community.board.CommunityBoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubServer
import ui.shared.state.ViewState

/**
 * The community's calls (ApiClient) and view models against the stand-in backend, signed in as the
 * seed user Ada: boards, a board's posts, likes, reports, comments, replies and a question to a
 * coach are stored by the server and read back on reopening.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityStandInTest {

    private lateinit var server: StubServer
    private var token = ""
    private lateinit var api: ApiClient

    @Before
    fun start() {
        server = StubServer.start()
        val client = GraphqlClient(
            TokenProvider { token },
            object : AppInfoProvider {
                override fun getLanguageCode() = "en"
                override fun getBuildVersion() = "1"
            },
            DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") },
        )
        api = ApiClient(client)
        token = runBlocking {
            api.executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        }
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper until the condition holds (view model work resumes there). */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun boardsByCategory() = runBlocking {
        val topics = PostLoader(api).loadPosts().getOrThrow()
        val byId = topics.associateBy { it.id }
        assertEquals(ChallengeCategory.Joined, byId.getValue("b1").topicType)
        assertEquals(ChallengeCategory.Joined, byId.getValue("b3").topicType)
        assertEquals(ChallengeCategory.Featured, byId.getValue("b2").topicType)
        assertFalse("another company's board is not listed", "b4" in byId)
    }

    @Test
    fun boardPostLikeAndReportAreStored() {
        val viewModel = CommunityBoardViewModel(api)
        viewModel.loadPosts("b3")
        waitUntil { viewModel.state.value is ViewState.Success }
        val post = viewModel.state.value!!.data!!.single { it.id == "po1" }
        assertTrue(post.isLiked)
        assertEquals(1, post.likeCount)

        viewModel.togglePostLike("po1", false)
        waitUntil { runBlocking { api.getCategory("b3").getOrThrow().single { it.id == "po1" }.isLiked.not() } }

        val events = mutableListOf<CommunityBoardViewModel.UiEvent>()
        val job = CoroutineScope(Dispatchers.Main).launch { viewModel.uiEvents.collect { events += it } }
        viewModel.reportPost("po1")
        waitUntil { events.isNotEmpty() }
        job.cancel()
        assertEquals(listOf(CommunityBoardViewModel.UiEvent.Reported), events)

        // Reopening the board: the unlike and the report are the server's.
        val reopened = runBlocking { api.getCategory("b3").getOrThrow().single { it.id == "po1" } }
        assertFalse(reopened.isLiked)
        assertEquals(0, reopened.likeCount)
        assertTrue(reopened.isReported)
        // The post's report did not report its comments.
        assertFalse(runBlocking { api.getPromoCode("po1").getOrThrow() }.commentList.single { it.id == "co1" }.isReported)
    }

    @Test
    fun commentReplyAndCommentLikeAreStored() = runBlocking {
        val comment = api.postComment("po1", "Thanks, trying it").getOrThrow()
        api.changePassword("co1", "Me too").getOrThrow()
        api.removeAccount("co1").getOrThrow()
        api.redeemCode("co1").getOrThrow()

        val post = api.getPromoCode("po1").getOrThrow()
        assertTrue(post.commentList.any { it.id == comment.id && it.content == "Thanks, trying it" })
        val co1 = post.commentList.single { it.id == "co1" }
        assertTrue(co1.replies.any { it.content == "Me too" })
        assertTrue(co1.isLiked)
        assertEquals(2, co1.likeCount)
        assertTrue("a comment report reports the comment", co1.isReported)
        assertFalse("and not its post", api.getCategory("b3").getOrThrow().single { it.id == "po1" }.isReported)

        api.deleteItem("po1").getOrThrow()
        api.fetchItem("po1").getOrThrow()
        assertTrue(api.getCategory("b3").getOrThrow().single { it.id == "po1" }.isLiked)

        api.fetchPage("co1").getOrThrow()
        assertFalse(api.getPromoCode("po1").getOrThrow().commentList.single { it.id == "co1" }.isLiked)
    }

    @Test
    fun askACoachPostsAPrivateQuestion() {
        val viewModel = CreatePostViewModel(api)
        viewModel.setCommunityId("b1")
        viewModel.setPrivacy(true)
        viewModel.setDescription("  Is tea fine too?  ")
        viewModel.submitPost()
        waitUntil { viewModel.getState().value.shareState?.let { it !is app.bottomsheet.UiState.LoadingState } == true }
        assertTrue(viewModel.getState().value.shareState is app.bottomsheet.UiState.SuccessState)

        val posts = runBlocking { api.getCategory("b1").getOrThrow() }
        val question = posts.single { it.description == "Is tea fine too?" }
        assertTrue(question.isPrivate)
    }

    @Test
    fun anEmptyPostIsNotSent() {
        assertFalse(PostCreation.default().copy(communityId = "b1", description = "   ").canSubmit())
        val viewModel = CreatePostViewModel(api)
        viewModel.setCommunityId("b1")
        viewModel.setDescription("   ")
        viewModel.submitPost()
        assertEquals(null, viewModel.getState().value.shareState)
        assertEquals(2, runBlocking { api.getCategory("b1").getOrThrow() }.size)
    }

    @Test
    fun boardListFailureEndsTheSpinner() {
        token = "u1.unknown"
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesRepository(UserPreferences(context))
        val viewModel = CommunityViewModel(
            PostLoader(api),
            AdultStatusUpdater(preferences, SettingsService(GraphqlClient(TokenProvider { token },
                object : AppInfoProvider {
                    override fun getLanguageCode() = "en"
                    override fun getBuildVersion() = "1"
                },
                DeviceInfoProvider { DeviceInformation("d", "G", "P", "A", "14") }))),
            HomepageViewModel(),
            EventBus(),
        )
        viewModel.queryCommunityTopics()
        var loading = true
        val job = CoroutineScope(Dispatchers.Main).launch { viewModel.isLoading.collect { loading = it } }
        waitUntil { !loading }
        job.cancel()
        assertTrue(viewModel.companyCommunities.value is ViewState.Error)
    }
}

