package app.challenge6

import app.graphql.AuthenticateUserMutation
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import testsupport.StubServer

/**
 * Articles against the stand-in backend: the detail with its audio, videos and share images, and
 * the read articles the profile lists.
 */
class ArticleRepositoryTest {

    private var token = ""
    private val client = GraphqlClient(
        TokenProvider { token },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
    )
    private val repository: ArticleRepository = app.di.LibraryModule.provideArticleRepository(client)

    @Before
    fun signIn() = runBlocking {
        token = object : SafeWebRepository(client) {}
            .executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
    }

    @Test
    fun premiumArticleDetailHasItsAudioVideosAndShareImages() = runBlocking {
        val article = repository.getArticle("a2").getOrThrow()!!
        assertEquals("a2", article.audio!!.id)
        assertTrue(article.audio!!.mediaUri.isNotEmpty())
        assertTrue(article.videos.isNotEmpty())
        assertFalse(article.shareImages.isNullOrEmpty())
        assertFalse(article.isRead)
    }

    @Test
    fun readArticlesListTheArticlesTheUserRead() = runBlocking {
        assertEquals(listOf("a1"), repository.getArticle().getOrThrow().map { it.id })
        assertTrue(repository.getArticle("a1").getOrThrow()!!.isRead)
        assertFalse(repository.getArticle("a3").getOrThrow()!!.isRead)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
