package com.norvolio.wannawell

import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application starts under Robolectric and holds the Hilt singleton component. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun applicationHoldsTheComponent() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WannawellApplication)
        assertNotNull((app as GeneratedComponentManager<*>).generatedComponent())
    }
}
