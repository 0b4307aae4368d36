package com.norvolio.wannawell.ui.challenge.join

import android.os.Looper
import app.challenge.repository.ChallengeRepository
import app.challenge.repository.ChallengeRepositoryModule
import app.challenge3.ChallengeConverter
import app.challenge3.TaskMapper
import app.common.AppState
import app.media.InMemoryStore
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.network2.RemoteApi
import app.preferences.PreferencesRepository
import app.profile.ProfileViewModel2
import app.profile3.UserProfileRepository
import app.program.ProgramRepository
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.domain.model.DeviceInformation
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import usersettings.UserSettingsRepository

/**
 * Task selection when joining a challenge: the challenge's mandatory and recommended tasks are
 * chosen and saved, and joining sends the chosen tasks to the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class TaskSelectionViewModelTest {

    private val client = GraphqlClient(
        TokenProvider { PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication())).authToken },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
    )
    private lateinit var repository: ChallengeRepository
    private lateinit var viewModel: TaskSelectionViewModel

    /** Joining never reads the profile, so it is left unbuilt. */
    private fun unreadProfile(): ProfileViewModel2 {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, ProfileViewModel2::class.java) as ProfileViewModel2
    }

    @Before
    fun setUp() {
        server.signIn()
        val context = RuntimeEnvironment.getApplication()
        val preferences = UserPreferences(context)
        val store = InMemoryStore()
        val preferencesRepository = PreferencesRepository(preferences)
        val localSource = challenge.store.ChallengeRepository(store, preferencesRepository, WannawellDatabase.getInstance(context))
        val taskMapper = TaskMapper(ChallengeConverter())
        val profile = unreadProfile()
        val userProfile = UserProfileRepository(preferencesRepository, preferences, store)
        val valsaRio = ChallengeRepositoryModule.provideValsaRioRepository(client, localSource, profile, preferencesRepository, taskMapper)
        repository = ChallengeRepositoryModule.provideChallengeRepository(
            client, profile, userProfile, valsaRio, localSource, ProgramRepository(store, preferencesRepository), SerialRepository(store), taskMapper,
        )
        val remoteApi = Proxy.newProxyInstance(RemoteApi::class.java.classLoader, arrayOf(RemoteApi::class.java)) { _, _, _ ->
            error("not used")
        } as RemoteApi
        viewModel = TaskSelectionViewModel(repository, UserSettingsRepository(remoteApi, userProfile))
    }

    @After
    fun forgetDatabase() {
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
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
    fun mandatoryAndRecommendedTasksAreChosenAndTheJoinSendsThem() {
        val shown = mutableListOf<List<String>>()
        val applied = mutableListOf<ViewState<*>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.events().collect { } }
        scope.launch { viewModel.recommendedTasks().collect { tasks -> shown.add(tasks.map { it.id }) } }
        scope.launch { viewModel.applyState().collect { applied.add(it) } }

        // c4 has the mandatory tasks t6 and t10; t12 is the one the survey recommended.
        viewModel.initialize("c4", listOf("t12"))
        assertEquals(setOf("t6", "t10", "t12"), awaitMain { shown.lastOrNull() }.toSet())
        assertEquals(setOf("t6", "t10", "t12"), awaitMain { AppState.getFavorites().toSet().takeIf { it.size == 3 } })
        assertEquals(7, awaitMain { viewModel.selectedDays().takeIf { it > 0 } })

        viewModel.joinChallenge("c4", AppState.getFavorites(), viewModel.selectedDays(), "", null)
        awaitMain { applied.lastOrNull() as? ViewState.Success<*> }
        scope.cancel()
        assertTrue(repository.isChallengeCached("c4"))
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
