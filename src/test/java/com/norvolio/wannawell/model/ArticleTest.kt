/*
 * Builds an Article whose owner, improvement area and goals are set, writes it with Java object
 * serialization into a byte array, then reads it back and checks that the nested values come
 * through.
 */
package com.norvolio.wannawell.model

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** An Article as it is written to and read from a stream of serialized objects. */
class ArticleTest {

    @Test
    fun articleWithOwnerImprovementAreaAndGoalsIsWrittenAndReadBack() {
        val goal = Goals(id = "g1", name = "Uyku", en_name = "Sleep")
        val article = Article().apply {
            id = "a1"
            owner = User().apply { firstName = "Ada" }
            improvementsArea = ImprovementAreas().apply { name = "Rest"; goals = goal }
            goals = listOf(goal)
        }

        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(article) } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as Article

        assertEquals("Ada", read.owner.firstName)
        assertEquals("Rest", read.improvementsArea.name)
        // listOf compares element by element, so this passes only if the goal read back equals the
        // original goal under Goals' own equality.
        assertEquals(listOf(goal), read.goals)
    }
}
