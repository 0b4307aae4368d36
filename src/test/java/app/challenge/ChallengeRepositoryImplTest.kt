/*
 * Builds the challenge repository and its mini challenge repository over one GraphQL client, then
 * checks goal lists, joining, details, favourites and mini challenge states against a server that
 * starts once for the whole class. Before each test a sign-in mutation fills the token that the
 * client's TokenProvider reads, so it must run before any repository call. After each test the
 * database singleton is closed and its static field cleared. The mini challenge repository built
 * in setup is the same instance handed to the challenge repository, and one test also calls it
 * directly.
 */
package app.challenge

import app.challenge.data.ValsaRioRepository
import app.challenge.repository.ChallengeRepository
import app.challenge.repository.ChallengeRepositoryModule
import app.challenge3.ChallengeConverter
import app.challenge3.TaskMapper
import app.goal.Goal
import app.graphql.AuthenticateUserMutation
import app.media.InMemoryStore
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.preferences.PreferencesRepository
import app.profile.ProfileViewModel2
import app.profile3.UserProfileRepository
import app.program.ProgramRepository
import app.valsario.detail.ValsaRioState
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import serial.SerialRepository
import testsupport.StubServer

/**
 * The challenge and mini challenge repositories against the stand-in backend: the list of every
 * goal and the list of one goal, joining, a joined challenge's detail and a mini challenge's state.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeRepositoryImplTest {

    /**
     * The TokenProvider lambda reads this field each time it is called, so a value assigned after
     * the client is built still reaches it. It stays empty until the sign-in in setup succeeds.
     */
    private var token = ""
    /**
     * One client serves both the sign-in mutation and every repository, with fixed language, build
     * and device values.
     */
    private val client = GraphqlClient(
        TokenProvider { token },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
    )
    private lateinit var repository: ChallengeRepository
    private lateinit var valsaRioRepository: ValsaRioRepository

    /** These calls never read the profile, so it is left unbuilt. */
    private fun unreadProfile(): ProfileViewModel2 {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, ProfileViewModel2::class.java) as ProfileViewModel2
    }

    @Before
    fun signIn() = runBlocking {
        token = object : SafeWebRepository(client) {}
            .executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        val context = RuntimeEnvironment.getApplication()
        val preferences = UserPreferences(context)
        val store = InMemoryStore()
        val preferencesRepository = PreferencesRepository(preferences)
        // Fully qualified because its simple name clashes with the imported ChallengeRepository
        // interface that the tests call.
        val challengeLocalSource = challenge.store.ChallengeRepository(store, preferencesRepository, WannawellDatabase.getInstance(context))
        val taskMapper = TaskMapper(ChallengeConverter())
        val profile = unreadProfile()
        valsaRioRepository = ChallengeRepositoryModule.provideValsaRioRepository(client, challengeLocalSource, profile, preferencesRepository, taskMapper)
        repository = ChallengeRepositoryModule.provideChallengeRepository(
            client, profile, UserProfileRepository(preferencesRepository, preferences, store), valsaRioRepository,
            challengeLocalSource, ProgramRepository(store, preferencesRepository), SerialRepository(store), taskMapper,
        )
    }

    @After
    fun forgetDatabase() {
        // INSTANCE is reached by reflection, closed when set, then nulled, so no closed database
        // is left in the field for the next test's setup.
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun oneGoalListsItsOwnContentsAndTheWholeListHoldsEachChallengeOnce() = runBlocking {
        // Goal g1 must hold c1 and c3 but not c2. containsAll leaves room for other challenges in
        // the same goal.
        val nutrition = repository.fetchGoalChallenges(Goal("g1", "Beslenme", "Nutrition")).getOrThrow().map { it.id }
        assertTrue(nutrition.containsAll(listOf("c1", "c3")))
        assertFalse("c2" in nutrition)

        val all = repository.fetchDistinctChallenges(null).getOrThrow().map { it.id }
        assertTrue(all.containsAll(listOf("c1", "c2", "c3", "c4")))
        // Equal sizes of the list and its set mean no id appears twice across the merged goal
        // lists.
        assertEquals(all.size, all.toSet().size)

        val sections = repository.fetchGoalChallengeGroups().getOrThrow()
        // first throws when no section for g3 exists, which fails the test before the content
        // check.
        assertTrue(sections.first { it.goal.id == "g3" }.content.any { it.id == "c4" })
    }

    @Test
    fun aRefusedJoinCachesNothingAndAnAcceptedOneCachesTheChallenge() = runBlocking {
        // The task list t6, t1 is refused, so the call must fail and cache nothing. The later list
        // t6, t10 is accepted for the same challenge.
        assertTrue(repository.enrollInChallenge("c4", listOf("t6", "t1"), 7, "", null).isFailure)
        assertFalse(repository.isChallengeCached("c4"))

        assertTrue(repository.enrollInChallenge("c4", listOf("t6", "t10"), 7, "", null).isSuccess)
        assertTrue(repository.isChallengeCached("c4"))
        // Exactly one cached entry, c4, shows the refused call left nothing behind and the
        // accepted call added a single program.
        assertEquals(listOf("c4"), repository.getCachedPrograms())
    }

    @Test
    fun theJoinedChallengeDetailCarriesItsTasksAndAbout() = runBlocking {
        val detail = repository.fetchChallengeDetail("c1").getOrThrow()
        assertEquals("c1", detail.challenge.id)
        assertEquals("Su Takviyesi", detail.challenge.name)
        assertEquals("c1", detail.about.challengeId)
        assertTrue(detail.tasks.isNotEmpty())
        assertTrue(detail.about.faq.isNotEmpty())
    }

    @Test
    fun theActiveChallengeDetailCarriesItsAbandonPageAndFavourite() = runBlocking {
        val detail = repository.fetchChallengeDetail("c1").getOrThrow()
        assertEquals("Why are you leaving?", detail.content!!.question)
        assertEquals(listOf("Too hard", "No time", "Other"), detail.content!!.answers)
        assertTrue(repository.setFavorite("c1").isSuccess)
        // One setFavorite call must flip the flag. The refetched value is compared with the
        // negation of the first fetch, so the test holds whichever state c1 starts in.
        assertEquals(!detail.isFavorite, repository.fetchChallengeDetail("c1").getOrThrow().isFavorite)
    }

    @Test
    fun aChallengeNotJoinedShowsItsDetailAndTheFavouriteReachesTheServer() = runBlocking {
        val before = repository.fetchPackageDetails("c2").getOrThrow()
        assertEquals("Daha Iyi Uyku", before.name)
        assertTrue(before.isPremium)
        assertFalse(before.isFavorite)
        assertTrue(before.benefits.isNotEmpty())

        // c2 starts not favourite, as asserted above, so after one setFavorite call the server
        // must report it as favourite.
        assertTrue(repository.setFavorite("c2").isSuccess)
        assertTrue(repository.fetchPackageDetails("c2").getOrThrow().isFavorite)
    }

    @Test
    fun aMiniChallengeIsActiveOnlyForTheUserWhoJoinedIt() = runBlocking {
        // The !! fails the test when loadChallenge succeeds with null. v1 is expected Active and
        // v2 Passive for the signed-in user.
        assertEquals(ValsaRioState.Active, valsaRioRepository.loadChallenge("v1").getOrThrow()!!.valsaRioState)
        assertEquals(ValsaRioState.Passive, valsaRioRepository.loadChallenge("v2").getOrThrow()!!.valsaRioState)
    }

    companion object {
        /**
         * Shared by every test in the class. It is started before the first test and stopped after
         * the last, so state written by one test stays visible to later ones.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
