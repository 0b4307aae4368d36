/*
 * Reads one JSON task object through ChallengeDetailsAdapter into a Tasks2 and checks that each
 * nested field arrives in its own property. It then writes the task back and reads it again to
 * compare the two. The adapter is given a reader that is already inside the object, so read and
 * write open and close the outer object themselves.
 */
package app.api.adapter

import app.model.ChallengeProgressionStatus
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Reads a task of the `tasks` fragment through its adapters and writes it back. */
class TaskFragmentJsonTest {

  private fun read(json: String): Tasks2 {
    val reader = BufferedSourceJsonReader(Buffer().writeUtf8(json))
    // The adapter reads the fields inside an object, so this helper opens the object before
    // calling it and closes it afterwards.
    reader.beginObject()
    val task = ChallengeDetailsAdapter.fromJson(reader, CustomScalarAdapters.Empty)
    reader.endObject()
    return task
  }

  private fun write(task: Tasks2): String {
    val buffer = Buffer()
    val writer = BufferedSinkJsonWriter(buffer)
    // This is the mirror of read: the helper writes the braces and the adapter writes only the
    // fields between them.
    writer.beginObject()
    ChallengeDetailsAdapter.toJson(writer, CustomScalarAdapters.Empty, task)
    writer.endObject()
    writer.flush()
    return buffer.readUtf8()
  }

  @Test
  fun taskFieldsLandInTheirOwnProperties() {
    // Most objects carry both name and en_name with different text (for example "Su iç" and "Drink
    // water"). Checks on en_name therefore catch an adapter that stores one field in the other's
    // property.
    val json = """{"id":"t1","name":"Su iç","en_name":"Drink water","trackerUpperLimit":8,"premium":false,""" +
      """"directives":[{"id":"d1","text":"Bir bardak","duration":"5","status":"Active"}],""" +
      """"article":{"id":"a1","time":"3","image":"a.png","en_name":"Water","name":"Su","goals":[{"id":"g1","name":"Uyku","en_name":"Sleep"}],"premium":true},""" +
      """"recipe":{"id":"r1","name":"Çorba","en_name":"Soup","image":"r.png","goals":[],"premium":false},""" +
      """"recipeType":{"id":"rt1","name":"Ana","image":"rt.png","en_name":"Main","description":"d"},""" +
      """"timeFrameType":{"id":"tf1","name":"Daily"},"type":{"id":"ty1","name":"WaterTracker"},""" +
      """"timelineType":{"id":"tl1","name":"Day"},"goalPriorities":[{"goal":{"id":"g2","name":"Su","en_name":"Water"}}],""" +
      """"status":"Finished","challenge":{"id":"c1","name":"Su","en_name":"Water","bannerImage":"c.png","shortDescription":"s"},""" +
      """"valsaRio":null,"program":{"id":"p1","name":"Program","en_name":"Program","image":"p.png","isSeries":false,"shortDescription":"s"},""" +
      """"tlcProducts":[{"externalUrl":"https://example.com/p","name":"Şişe","image":"b.png","id":"tp1"}]}"""
    val task = read(json)
    assertEquals("Drink water", task.en_name)
    assertEquals(8, task.trackerUpperLimit)
    assertEquals("Bir bardak", task.directives!!.single().text)
    // The directive's status string Active maps to the ChallengeProgressionStatus entry of the
    // same name, just as the task's own Finished does below.
    assertEquals(ChallengeProgressionStatus.Active, task.directives!!.single().status)
    assertEquals("Water", task.article!!.en_name)
    assertEquals("g1", task.article!!.goals!!.single().id)
    assertEquals("Soup", task.recipe!!.en_name)
    assertEquals("Main", task.recipeType!!.en_name)
    assertEquals("Daily", task.timeFrameType!!.name)
    assertEquals("WaterTracker", task.type!!.name)
    assertEquals("Day", task.timelineType!!.name)
    // goalPriorities wraps each goal in an object with a goal field, so the check goes through
    // .goal.
    assertEquals("Water", task.goalPriorities!!.single().goal!!.en_name)
    assertEquals(ChallengeProgressionStatus.Finished, task.status)
    assertEquals("c1", task.challenge!!.id)
    // valsaRio is JSON null in the input and must stay null.
    assertNull(task.valsaRio)
    assertEquals(false, task.program!!.isSeries)
    assertEquals("https://example.com/p", task.tlcProducts!!.single().externalUrl)
    // Round trip: write must emit every field under a name that read accepts. A field that is
    // dropped or renamed on write makes the re-read task differ, wherever Tasks2's equals compares
    // it.
    assertEquals(task, read(write(task)))
  }
}
