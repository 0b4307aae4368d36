package testsupport

import app.graphql.AuthenticateUserMutation
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * Starts the stand-in backend (stubs/graphql-server/server.py) on a free port with its state in a
 * fresh temporary directory, and points the app's GraphqlClient at it through the system property
 * wannawell.serverUrl, and the app's Segment client at its Segment batches through wannawell.segmentUrl and
 * wannawell.segmentWriteKey. Its stderr (password reset codes, errors) goes to [log].
 *
 *     val server = StubServer.start()   // in @Before / @BeforeClass
 *     server.stop()                     // in @After / @AfterClass
 */
class StubServer private constructor(private val process: Process, val port: Int, val dataDir: File) {

    val url: String get() = "http://127.0.0.1:$port/graphql"

    val log: File get() = File(dataDir, "server.log")

    /** The 4-digit code startForgotPassword printed for [email], or null. */
    fun resetCode(email: String): String? =
        Regex("password reset code for ${Regex.escape(email)}: (\\d+)").findAll(log.readText()).lastOrNull()?.groupValues?.get(1)

    /** Signs [email] in at this server and stores the token where the app reads it, as a login does. */
    fun signIn(email: String = "user@example.com", password: String = "secret123") = runBlocking {
        val client = GraphqlClient(TokenProvider { "" }, object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        }, DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") })
        val login = object : SafeWebRepository(client) {}
            .executeMutation(AuthenticateUserMutation(email, password, "fcm-1")).getOrThrow()
        PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken = login.authenticate!!.token
    }

    fun stop() {
        process.destroy()
        if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly()
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
        if (System.getProperty(SEGMENT) == "http://127.0.0.1:$port/segment") System.clearProperty(SEGMENT)
        dataDir.deleteRecursively()
    }

    companion object {
        const val PROPERTY = "wannawell.serverUrl"
        const val SEGMENT = "wannawell.segmentUrl"

        /** Starts a server and sets wannawell.serverUrl to it (unless [setProperty] is false). */
        fun start(setProperty: Boolean = true): StubServer {
            val script = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                .map { File(it, "stubs/graphql-server/server.py") }
                .firstOrNull { it.isFile } ?: error("stubs/graphql-server/server.py not found")
            val dataDir = Files.createTempDirectory("wwstub").toFile()
            val process = ProcessBuilder("python3", script.path, "--port", "0", "--data", dataDir.path)
                .redirectError(File(dataDir, "server.log"))
                .start()
            val first = process.inputStream.bufferedReader().readLine()
            val port = first?.removePrefix("listening on ")?.trim()?.toIntOrNull()
            if (port == null) {
                process.destroyForcibly()
                error("stand-in backend did not start: $first ${File(dataDir, "server.log").readText()}")
            }
            if (setProperty) System.setProperty(SEGMENT, "http://127.0.0.1:$port/segment")
            System.setProperty("wannawell.segmentWriteKey", "stand-in-key")
            return StubServer(process, port, dataDir).also { if (setProperty) System.setProperty(PROPERTY, it.url) }
        }
    }
}
