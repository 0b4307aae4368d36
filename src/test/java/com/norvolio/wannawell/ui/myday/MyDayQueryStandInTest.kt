/*
 * Runs the GraphQL My Day and unread-count queries against a StubServer that is started once for
 * the whole class. Each test signs in first. The mutation's token is stored in a field that the
 * client's TokenProvider lambda reads, so every later request of that test carries it. Results are
 * unwrapped with getOrThrow and !!, so a failed call or a missing payload fails the test at once.
 */
package com.norvolio.wannawell.ui.myday

import app.graphql.AuthenticateUserMutation
import app.graphql.GetMyDayQuery
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import com.norvolio.wannawell.GetUnreadNotificationCountQuery
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.SafeWebRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import testsupport.StubServer

/**
 * The My Day query sends the selected day and reads the day's tasks, grouped by time of day, for
 * the seed user (challenge c1 started two days ago with tasks t1, t2, t11); a day before any of
 * the user's challenges began has none. The main screen's unread count comes from the same backend.
 */
class MyDayQueryStandInTest {

    /**
     * The TokenProvider lambda reads this field each time it is called, so it hands out whatever
     * signIn last stored.
     */
    private var token = ""

    private val repository = object : SafeWebRepository(
        GraphqlClient(
            TokenProvider { token },
            object : AppInfoProvider {
                override fun getLanguageCode() = "en"
                override fun getBuildVersion() = "1"
            },
            DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
        )
    ) {}

    private fun signIn() = runBlocking {
        token = repository.executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1"))
            .getOrThrow().authenticate!!.token
    }

    /**
     * Flattens the four day parts in a fixed order: EarlyDay, AfterMidday, BeforeBed, then Other.
     * orEmpty makes a null part count as having no tasks.
     */
    private fun taskIdsOf(day: GetMyDayQuery.GetMyDay): List<String?> =
        day.EarlyDay.orEmpty().map { it.tasks.id } + day.AfterMidday.orEmpty().map { it.tasks.id } +
            day.BeforeBed.orEmpty().map { it.tasks.id } + day.Other.orEmpty().map { it.tasks.id }

    @Test
    fun todayHoldsTheTasksOfTheJoinedChallenge() = runBlocking {
        signIn()
        val today = repository.query(GetMyDayQuery(Date())).getOrThrow().getMyDay!!
        val ids = taskIdsOf(today)
        // containsAll still passes when the day has other tasks too. The id list is used as the
        // failure message.
        assertTrue(ids.toString(), ids.containsAll(listOf("t1", "t2", "t11")))
        assertTrue(today.EarlyDay.orEmpty().any { it.tasks.id == "t1" })
    }

    @Test
    fun aDayBeforeAnyChallengeBeganHasNoTasks() = runBlocking {
        signIn()
        // Five days back is 432,000,000 ms before now, which is earlier than the start of the seed
        // user's challenge.
        val before = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5))
        val day = repository.query(GetMyDayQuery(before)).getOrThrow().getMyDay!!
        assertEquals(emptyList<String?>(), taskIdsOf(day))
    }

    @Test
    fun unreadNotificationsAreCounted() = runBlocking {
        signIn()
        assertEquals(3, repository.query(GetUnreadNotificationCountQuery()).getOrThrow().unreadCount)
    }

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
