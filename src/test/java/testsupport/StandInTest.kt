package testsupport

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
    fun stopStandIn() = server.stop()
}
