/*
 * Checks RecipeFilterViewModel's two-stage filter: toggle and remove calls change only a draft,
 * applyDraftState copies the draft into appliedState, and discardDraft drops the draft's edits.
 * The view model is built on a real recipe repository over a database in the Robolectric
 * application. The @After hook clears that database's static instance between tests.
 */
package com.norvolio.wannawell.ui.library.recipe.filter

import app.core.ChallengeLoader
import app.di.LibraryModule
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.domain.model.DeviceInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The recipe filter's draft: a chip toggled on is added and toggled again is taken off, a chip
 * deselected is removed, and only apply commits the draft.
 */
@RunWith(RobolectricTestRunner::class)
class RecipeFilterViewModelTest {

    private val client = GraphqlClient(
        TokenProvider { "" },
        object : AppInfoProvider {
            override fun getLanguageCode() = "en"
            override fun getBuildVersion() = "1"
        },
        DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
    )

    private val vm = RecipeFilterViewModel(
        ChallengeLoader(LibraryModule.provideRecipeRepository(client, WannawellDatabase.getInstance(RuntimeEnvironment.getApplication())))
    )

    @After
    fun forgetDatabase() {
        // Reflection reaches the private static INSTANCE field. The held database is closed and
        // the field set to null, so the next test does not start with this test's database still
        // held there.
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun toggleAddsAndRemoveRemoves() {
        vm.toggleFirstOption("rt1")
        vm.toggleSecondOption("mt2")
        vm.toggleFirstOption("rt3")
        vm.toggleFirstOption("rt1")
        // The draft now holds rt3 and mt2, because rt1 went on and came off again. Nothing has
        // been applied yet.
        assertTrue(vm.appliedState.value.isEmpty())

        vm.applyDraftState()
        assertEquals(listOf("rt3"), vm.appliedState.value.recipeTypeIds)
        assertEquals(listOf("mt2"), vm.appliedState.value.mealIds)

        vm.removeSecondOption("mt2")
        vm.removeFirstOption("rt3")
        // Both draft entries were removed before this discard, and the applied state stays as it
        // was.
        vm.discardDraft()
        assertEquals(listOf("mt2"), vm.appliedState.value.mealIds)

        vm.removeSecondOption("mt2")
        // mealIds empties while rt3 stays. The discard put rt3 back into the draft from the
        // applied state, so only this second removal of mt2 reaches applyDraftState.
        vm.applyDraftState()
        assertTrue(vm.appliedState.value.mealIds.isEmpty())
        assertEquals(listOf("rt3"), vm.appliedState.value.recipeTypeIds)
    }
}
