package testsupport

import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Base of the tests that run against the backend stand-in: each test gets a freshly seeded [server], stopped after it. */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {
    protected lateinit var server: StubServer

    @Before
    fun startStandIn() {
        server = StubServer.start()
    }

    @After
    fun stopStandIn() {
        server.stop()
        // FileProvider keeps the roots it read for the process, but each test's app has a cache folder of its own:
        // forget them, so a later test's shares resolve in its own folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
