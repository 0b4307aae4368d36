/*
 * Tests the RecipeRepository produced by LibraryModule.provideRecipeRepository, running under
 * Robolectric against a StubServer that the class shares. Before each test, a login through a
 * SafeWebRepository stores the token that the client's TokenProvider reads. The repository is then
 * built with the client and the Room database singleton. After each test, that singleton is closed
 * and cleared through reflection so the next test does not reuse it. One test stops the server,
 * and it starts a new one in finally so that later tests and stopServer still find one running.
 */
package app.paging2

import androidx.paging.PagingSource
import app.graphql.AuthenticateUserMutation
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.SafeWebRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import testsupport.StubServer

/**
 * Recipes against the stand-in backend, the rules no job test of LibraryJobsTest takes: the filter's
 * search by recipe type, calories and text, and the opened recipe kept in Room with its steps' done
 * flags when it is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class RecipeRepositoryImplTest {

    /**
     * Read by the TokenProvider lambda on each request, so assigning it in signIn is enough.
     */
    private var token = ""
    private val client = GraphqlClient(
        TokenProvider { token },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
    )
    /**
     * Rebuilt before every test in signIn, together with a fresh database instance.
     */
    private lateinit var repository: RecipeRepository

    @Before
    fun signIn() = runBlocking {
        // The login goes through a throwaway SafeWebRepository because the token must exist before
        // any repository call.
        token = object : SafeWebRepository(client) {}
            .executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow().authenticate!!.token
        repository = app.di.LibraryModule.provideRecipeRepository(client, WannawellDatabase.getInstance(RuntimeEnvironment.getApplication()))
    }

    @After
    fun forgetDatabase() {
        // isAccessible lets the test read and write the INSTANCE static field directly.
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        // Nulling the field after closing keeps the next test from receiving this test's closed
        // database.
        field.set(null, null)
    }

    @Test
    fun searchFiltersByRecipeTypeCaloriesAndText() = runBlocking {
        // Two recipe types are asked for, but only rt3's group comes back, holding r3, so rt1
        // yields no group within the 150..200 calorie range.
        val byTypeAndCalories = repository.searchRecipes(recipeTypeIds = listOf("rt1", "rt3"), calRangeGenerated = 150..200, name = "").getOrThrow()
        assertEquals(listOf("rt3"), byTypeAndCalories.map { it.goal.id })
        assertEquals(listOf("r3"), byTypeAndCalories.single().content.map { it.id })

        // With no types and no calorie range, the text alone narrows the result: "lentil" matches
        // only r1, checked across all groups by flattening them.
        val byText = repository.searchRecipes(recipeTypeIds = emptyList(), calRangeGenerated = null, name = "lentil").getOrThrow()
        assertEquals(listOf("r1"), byText.flatMap { it.content }.map { it.id })
    }

    @Test
    fun openedRecipeIsKeptInRoomWithItsStepsDoneFlags() = runBlocking {
        // The flow can emit null before the recipe is loaded, so it waits for the first non-null
        // value.
        val recipe = repository.recipeFlow("r1").first { it != null }!!
        assertEquals("Mercimek corbasi", recipe.name)
        assertEquals(listOf("Red lentils", "Onion", "Carrot"), recipe.ingradients.map { it.name })
        assertEquals(3, recipe.recipeSteps.size)
        assertTrue(recipe.recipeSteps.none { it.isDone })

        repository.updateStepCompletion("s1", true)
        // An earlier emission can still show the old flags, so the predicate waits until the first
        // step reads as done.
        val updated = repository.recipeFlow("r1").first { it?.recipeSteps?.first()?.isDone == true }!!
        assertEquals(listOf(true, false, false), updated.recipeSteps.map { it.isDone })

        // Opening the recipe again reads the server's steps but keeps the done flag.
        val reopened = repository.recipeFlow("r1").first { it != null }!!
        assertEquals(listOf(true, false, false), reopened.recipeSteps.map { it.isDone })
    }

    @Test
    fun refreshWithTheServerUnreachableGivesAnErrorResult() = runBlocking {
        // Stopping the server makes the paging source's request fail.
        server.stop()
        try {
            // Refresh(null, 30, false) is a first load with no key, a load size of 30 and
            // placeholders disabled.
            val result = ApiPagingSource(client, null, "", null, null, false)
                .load(PagingSource.LoadParams.Refresh(null, 30, false))
            // The failure is returned as LoadResult.Error rather than thrown out of load.
            assertTrue(result is PagingSource.LoadResult.Error)
        } finally {
            // A new server replaces the stopped one so later tests and stopServer have one
            // running.
            server = StubServer.start()
        }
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
