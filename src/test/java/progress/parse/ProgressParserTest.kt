/*
 * Feeds ProgressParser hand-built maps shaped like the server's progress map and checks which
 * challenge and task ids it returns. challenge builds one entry with fixed counts and an optional
 * tasks map. linkedMapOf keeps insertion order, which the expected id lists depend on. The cases
 * are active-only task ids across challenges, no status carried over to a task without one, an
 * empty map, and a challenge without counts throwing.
 */
package progress.parse

import android.app.Application
import app.challenge3.ChallengeConverter
import app.challenge3.TaskMapper
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The challenge progress map the server sends, as the challenge sync reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressParserTest {
    private val parser = ProgressParser(TaskMapper(ChallengeConverter()))

    /**
     * When tasks is null the key is left out entirely rather than stored as null.
     */
    private fun challenge(id: String, tasks: Map<String, Any>?) = linkedMapOf<String, Any>(
        "progressPercentage" to 40, "finishedTaskCount" to 2, "totalTaskCount" to 5,
        "challengeId" to id, "startDate" to "2026-12-01", "status" to "Active",
    ).apply { if (tasks != null) put("tasks", tasks) }

    @Test
    fun activeTasksOfEveryChallengeGiveTheTaskIds() {
        val progress = linkedMapOf(
            "c1" to challenge("c1", linkedMapOf(
                "t1" to mapOf("status" to "Active", "progressPercentage" to 50),
                "t2" to mapOf("status" to "Finished", "progressPercentage" to 100),
            )),
            "c2" to challenge("c2", linkedMapOf("t3" to mapOf("status" to "Active"))),
        )

        val dto = parser.parse(progress)

        assertEquals(listOf("c1", "c2"), dto.challengeIds)
        // t2 is Finished and left out, and the ids follow map order across challenges: t1 from c1,
        // then t3 from c2.
        assertEquals(listOf("t1", "t3"), dto.taskIds)
    }

    @Test
    fun aTaskWithoutAStatusDoesNotTakeTheStatusOfTheTaskBeforeIt() {
        val progress = linkedMapOf("c1" to challenge("c1", linkedMapOf(
            "t1" to mapOf("status" to "Active"),
            "t2" to mapOf("progressPercentage" to 30),
        )))

        // t2 has only a percentage, so t1 alone counts as active.
        assertEquals(listOf("t1"), parser.parse(progress).taskIds)
    }

    @Test
    fun anEmptyMapGivesNothing() {
        val dto = parser.parse(linkedMapOf<String, Any>())

        assertTrue(dto.challengeIds.isEmpty())
        assertTrue(dto.taskIds.isEmpty())
    }

    @Test(expected = JSONException::class)
    fun aChallengeMissingItsCountsFails() {
        // Only challengeId and status are given, none of the counts, so parsing must throw
        // JSONException.
        parser.parse(linkedMapOf("c1" to mapOf("challengeId" to "c1", "status" to "Active")))
    }
}
