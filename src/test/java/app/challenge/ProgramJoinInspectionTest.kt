package app.challenge

import android.os.Looper
import app.challenge.repository.ChallengeRepositoryModule
import app.challenge.sync.ProgramsRepository
import app.challenge3.ChallengeConverter
import app.challenge3.TaskMapper
import app.graphql.AuthenticateUserMutation
import app.media.InMemoryStore
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.preferences.PreferencesRepository
import app.profile3.UserProfileRepository
import app.program.ProgramRepository
import com.norvolio.wannawell.domain.model.DeviceInformation
import com.norvolio.wannawell.ui.program.join.ProgramJoinTaskInspectViewModel
import data.repository2.SafeWebRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import serial.SerialRepository
import testsupport.StubServer
import ui.shared.state.ViewState

/**
 * The program join inspection screen's view model over the program repository and the stand-in
 * backend: the program's days with their mini challenge tasks, and joining marks the program as
 * followed.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramJoinInspectionTest {

    private var token = ""
    private val client = GraphqlClient(
        TokenProvider { token },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
    )
    private lateinit var repository: ProgramsRepository

    @Before
    fun signIn() = runBlocking {
        token = object : SafeWebRepository(client) {}
            .executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        val preferences = UserPreferences(RuntimeEnvironment.getApplication())
        val store = InMemoryStore()
        repository = ChallengeRepositoryModule.provideProgramsRepository(
            client,
            ProgramRepository(store, PreferencesRepository(preferences)),
            SerialRepository(store),
            TaskMapper(ChallengeConverter()),
            UserProfileRepository(PreferencesRepository(preferences), preferences, store),
        )
    }

    private fun <T> awaitMain(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun inspectionListsTheProgramDaysAndJoiningFollowsTheProgram() {
        val viewModel = ProgramJoinTaskInspectViewModel(repository)
        viewModel.refreshProgram("p1")
        val inspection = awaitMain { (viewModel.uiState.value as? ViewState.Success)?.value }
        assertEquals("7 Gunluk Yenilenme", inspection.programName)
        assertEquals(listOf(1, 2, 3, 4), inspection.daysTasksList.map { it.day })
        assertTrue(inspection.daysTasksList.all { it.tasks.isNotEmpty() })
        assertFalse(inspection.isGuided)

        assertFalse(repository.isActive("p1"))
        val events = mutableListOf<ViewState<Unit>>()
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.events.collect { events.add(it) } }
        viewModel.loadProgram("p1")
        awaitMain { events.lastOrNull() as? ViewState.Success }
        collector.cancel()
        assertTrue(repository.isActive("p1"))
        assertEquals(listOf("p1"), repository.getActiveProgramIds())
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
