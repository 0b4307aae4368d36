package app.network

import app.graphql.ChangePasswordMutation
import app.graphql.EditNameMutation
import app.graphql.GetMyProfileShortQuery
import app.graphql.SocialAuthMutation
import app.graphql.TokenControlQuery
import app.model.SocialPlatform
import app.mood.model.Mood
import com.apollographql.apollo3.api.Optional
import com.norvolio.wannawell.domain.error.NotAuthenticatedException
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.challenge.ChallengeRepository
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import testsupport.StubServer

/**
 * The app's GraphQL client and SafeWebRepository against the stand-in backend: a sign-in of the
 * seed user returns the stored user, a query and a mutation run with the token it gave, a wrong
 * password is refused with the server's message, and a missing token is told apart by its type.
 */
class GraphqlClientStandInTest {

    private var token = ""

    private val client = GraphqlClient(
        TokenProvider { token },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
    )

    private val repository = object : SafeWebRepository(client) {}

    private suspend fun signIn() {
        val data = repository.executeMutation(
            SocialAuthMutation(
                email = Optional.present("user@example.com"),
                platform = SocialPlatform.GOOGLE,
                authtoken = "google-token",
                isAgreementAccepted = true
            )
        ).getOrThrow()
        assertEquals("u1", data.socialAuth!!.user.id)
        assertEquals("Ada", data.socialAuth!!.user.firstName)
        token = data.socialAuth!!.token
    }

    @Test
    fun signInQueryAndMutation() = runBlocking {
        signIn()
        assertEquals("Ada", repository.query(GetMyProfileShortQuery()).getOrThrow().myProfile.firstName)

        val edited = repository.mutate(EditNameMutation(firstName = "Adele")).getOrThrow()
        assertEquals("Adele", edited.editProfile.firstName)
        assertEquals("Adele", repository.executeQuery(GetMyProfileShortQuery()).getOrThrow().myProfile.firstName)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() = runBlocking {
        signIn()
        val result = repository.executeMutation(ChangePasswordMutation("wrong-password", "newsecret1", "newsecret1"))
        assertTrue(result.isFailure)
        assertEquals("The current password is wrong.", result.exceptionOrNull()!!.message)
    }

    @Test
    fun moodIsStoredAndReadBackThroughTheMoodRepository() = runBlocking {
        signIn()
        val moods = ChallengeRepository(client)
        assertEquals(true, moods.fetchChallenges(Mood.HappyMood).getOrThrow())
        assertEquals(Mood.HappyMood, moods.getUserProgress().getOrThrow())
        assertEquals(Mood.HappyMood, moods.getMoodTrackRecords().getOrThrow().last().mood)
    }

    @Test
    fun missingTokenIsNotAuthenticated() = runBlocking {
        val result = repository.safeQuery(TokenControlQuery())
        assertTrue(result.exceptionOrNull() is NotAuthenticatedException)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StubServer.start()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
