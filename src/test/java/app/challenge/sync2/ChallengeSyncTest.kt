/*
 * Tests ChallengeSync, wired over a program repository that talks to the server, a progress
 * ChallengeSync and an EventBus. The major and mini challenge repositories are proxies that throw
 * on any call, so a test fails if completing a program task reaches either of them. Each test
 * completes a task, reads the server's state.json from its data directory to see what was recorded
 * for today, and watches the event bus for a TaskSelected event. t7 must be stored as Finished and
 * announced with the program's name. t1 must fail, store nothing and announce nothing.
 */
package app.challenge.sync2

import android.app.Application
import app.challenge.model.DirectiveTask
import app.challenge.repository.ChallengeRepository
import app.challenge2.ChallengeTaskStatusLoader
import app.challenge3.ChallengeConverter
import app.challenge3.TaskMapper
import app.challenge4.Program
import app.content.Target
import app.graphql.AuthenticateUserMutation
import app.media.InMemoryStore
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.notification.EventBus
import app.preferences.PreferencesRepository
import app.profile3.UserProfileRepository
import app.program.ProgramRepository
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.SafeWebRepository
import java.io.File
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import serial.SerialRepository
import testsupport.StandInTest

/**
 * Completing a task of a program's mini challenge goes to the stand-in backend, which records it
 * for the day, and the task use case announces it; a task the program's day doesn't hold fails and
 * announces nothing. The seed user Ali follows program p1, on its second day (mini challenge v2,
 * task t7).
 */
@Config(application = Application::class)
class ChallengeSyncTest : StandInTest() {
    /**
     * The TokenProvider lambda reads this field on each call. It is empty for the sign-in and
     * holds the returned token afterwards.
     */
    private var token = ""
    private val client = GraphqlClient(
        TokenProvider { token },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") },
    )
    /**
     * Each test subscribes to this bus before calling completeTask, so an event emitted during the
     * call is not missed.
     */
    private val eventBus = EventBus()
    private lateinit var sync: ChallengeSync

    /** Major challenges aren't reached by these tasks. */
    private val noChallenges = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChallengeRepository::class.java)) { _, m, _ ->
        error("unexpected ${m.name}")
    } as ChallengeRepository

    @Before
    fun setUp() = runBlocking {
        token = object : SafeWebRepository(client) {}
            .executeMutation(AuthenticateUserMutation("ali@example.com", "ali12345", "fcm-1")).getOrThrow().authenticate!!.token
        val context = RuntimeEnvironment.getApplication()
        val store = InMemoryStore()
        val prefs = PreferencesRepository(UserPreferences(context))
        val taskMapper = TaskMapper(ChallengeConverter())
        // Fully qualified to tell it from the imported ChallengeRepository interface. This is the
        // repository that reaches the server for program progress.
        val programs = app.challenge.sync.ChallengeRepository(
            client, ProgramRepository(store, prefs), SerialRepository(store), taskMapper,
            UserProfileRepository(prefs, UserPreferences(context), store),
        )
        // The same throwing proxy, but for mini challenges. It is also handed to
        // ChallengeTaskStatusLoader, so that loader fails the test too if it touches it.
        val miniChallenges = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.challenge.data.ValsaRioRepository::class.java)) { _, m, _ ->
            error("unexpected ${m.name}")
        } as app.challenge.data.ValsaRioRepository
        // challenges.ChallengeSync is a separate class from the one under test, built first and
        // passed in as its progress component.
        val progress = challenges.ChallengeSync(
            noChallenges, miniChallenges, programs, prefs, progress.parse.ProgressParser(taskMapper),
            ChallengeTaskStatusLoader(miniChallenges), store,
        )
        // Dispatchers.Unconfined starts launched work in the calling thread and runs it until its
        // first suspension. Work started by completeTask can therefore run before the assertions.
        sync = ChallengeSync(eventBus, programs, noChallenges, miniChallenges, progress, CoroutineScope(Dispatchers.Unconfined), context)
    }

    /**
     * Every task built here belongs to program item v2, named Move, with target p1, and only the
     * id varies. Move is the challenge name the announcement must carry.
     */
    private fun task(id: String) = DirectiveTask(
        id, "Walk 20 minutes", "Walk 20 minutes", "", Program("v2", "Move", "", "", false, false, Target.ItemTarget("p1"), null, 4),
        null, null, null, false, emptyList(), null, emptyList(), emptyList(),
    )

    /** The status the backend stored for the task today in Ali's progress of p1, or null. */
    private fun storedStatus(taskId: String): String? {
        // The file is read afresh on each call, so it shows what the backend has written by then.
        val users = JSONObject(File(server.dataDir, "state.json").readText()).getJSONArray("users")
        val ali = (0 until users.length()).map { users.getJSONObject(it) }.first { it.getString("email") == "ali@example.com" }
        val log = ali.getJSONObject("programProgress").getJSONObject("p1").getJSONObject("log")
        // The log is keyed first by the local date in yyyy-MM-dd form, then by task id. A missing
        // day or task object gives null through the opt calls.
        return log.optJSONObject(LocalDate.now().toString())?.optJSONObject(taskId)?.optString("status")
    }

    @Test
    fun completingAProgramTaskReachesTheBackendAndIsAnnounced() = runBlocking {
        // async on Unconfined runs the collector eagerly up to its first suspension, so the
        // subscription exists before completeTask runs. withTimeout makes await fail after 5000 ms
        // when no TaskSelected event arrives.
        val announced = async(Dispatchers.Unconfined) {
            withTimeout(5_000) { eventBus.events.filterIsInstance<EventBus.Event.TaskSelected>().first() }
        }

        val result = sync.completeTask(task("t7"))

        assertTrue(result.toString(), result.isSuccess)
        assertEquals("Finished", storedStatus("t7"))
        val event = announced.await()
        assertEquals("t7", event.taskId)
        assertEquals("Move", event.challengeName)
    }

    @Test
    fun aTaskNotOnTheProgramsDayFailsAndIsNotAnnounced() = runBlocking {
        var announced = false
        // The collector runs in its own scope, so runBlocking does not wait for a flow that never
        // ends on its own.
        val watcher = CoroutineScope(Dispatchers.Unconfined).async {
            eventBus.events.collect { if (it is EventBus.Event.TaskSelected) announced = true }
        }

        val result = sync.completeTask(task("t1"))

        // Cancelled before asserting, so any event emitted during completeTask has already set the
        // flag.
        watcher.cancel()
        assertTrue(result.isFailure)
        assertEquals(null, storedStatus("t1"))
        assertFalse(announced)
    }
}
