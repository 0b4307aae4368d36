/*
 * Checks that the Room database keeps its data across a simulated process restart and that an old
 * version-7 file is upgraded to version 13. `forget` closes the singleton held in the static
 * `INSTANCE` field and clears it by reflection, so the next `getInstance` opens a fresh database
 * from the file on disk. `restart` joins the two steps. Each test writes through one instance and
 * reads back through the instance `restart` returns.
 */
package com.norvolio.wannawell.data.local.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.recipe.model.NoteEntity
import app.recipe.model.RecipeEntity
import app.recipe.model.RecipeStepEntity
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WannawellDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Closes the app's database and forgets it, as the end of the process would; also before each
     * test, since an earlier test class may have left the instance of another test's application.
     */
    @Before
    @After
    fun forget() {
        // Reads the static backing field by name, so renaming the singleton's property makes every
        // test fail with `NoSuchFieldException`.
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        // Clearing the field is what makes `getInstance` build a new database instead of handing
        // back the one just closed.
        field.set(null, null)
    }

    private fun restart(): WannawellDatabase {
        forget()
        return WannawellDatabase.getInstance(context)
    }

    @Test
    fun recipeStepMarkedDoneIsThereAfterRestart() {
        val db = WannawellDatabase.getInstance(context)
        db.recipeDao.insert(RecipeEntity("r1", false, null, "Soup", null, null, null, null, null, 1L))
        db.recipeStepDao.insertAll(listOf(RecipeStepEntity("s1", "r1", "Cut", null, false)))
        db.recipeStepDao.updateDone("s1", true)

        // `first` takes the Flow's first emission, and `runBlocking` is needed because `first`
        // suspends.
        val recipe = runBlocking { restart().recipeDao.searchByBody("r1").first() }
        assertEquals("Soup", recipe.recipe.title)
        assertTrue(recipe.recipeStep.single().isDone)
    }

    @Test
    fun savedNoteIsThereAfterRestart() {
        WannawellDatabase.getInstance(context).getVideoDao()
            .insert(NoteEntity("n1", "drink water", Date(), null, null, null, null))

        val notes = runBlocking { restart().getVideoDao().getNotesFlowByChallengeId("").first() }
        assertEquals("drink water", notes.single().body)
    }

    @Test
    fun versionSevenDatabaseMigratesToThirteen() {
        val file = context.getDatabasePath("note_database").apply { parentFile?.mkdirs() }
        // Creates an empty file under the app's database name and sets its user version to 7.
        // `use` closes it before Room opens the file, so Room's helper sees version 7 and runs its
        // upgrade path.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = 7 }

        val db = restart()
        db.getVideoDao().insert(NoteEntity("n2", "after upgrade", Date(), "c1", null, null, null))
        // Reads the version from the file itself, which proves the upgrade reached 13 rather than
        // only that the insert worked.
        assertEquals(13, db.openHelper.readableDatabase.version)
        assertEquals("after upgrade", db.getVideoDao().findById("n2")?.body)
    }
}
