/*
 * Exercises Apollo's generated adapters for three operations without any network. JSON responses
 * are parsed into data, checked field by field, then written back. The two private extensions
 * write into an okio Buffer through a BufferedSinkJsonWriter and return its contents as UTF-8
 * text. A round trip passes when writing the parsed output again gives the same text as the first
 * write. The comparison is between two writer outputs, not between output and the original input.
 */
package app.graphql

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Reads a sample response through an operation's adapter and writes it back. */
class OperationJsonTest {

  /**
   * composeJsonResponse writes data in the response shape parseJsonResponse reads, so the text can
   * be parsed again.
   */
  private fun <D : Operation.Data> Operation<D>.writeData(data: D): String {
    val buffer = Buffer()
    composeJsonResponse(BufferedSinkJsonWriter(buffer), data)
    return buffer.readUtf8()
  }

  /**
   * composeJsonRequest writes the request body, which carries the operationName and variables that
   * the login test searches for as substrings.
   */
  private fun <D : Operation.Data> Operation<D>.request(): String {
    val buffer = Buffer()
    composeJsonRequest(BufferedSinkJsonWriter(buffer))
    return buffer.readUtf8()
  }

  @Test
  fun goalsQueryRoundTrips() {
    val query = GetGoalsQuery()
    val json = """{"data":{"getGoalList":[{"id":"g1","name":"Uyku","image":"https://example.com/g1.png","en_name":"Sleep","type":"Other"}]}}"""
    // dataAssertNoErrors throws when the response carries errors or no data.
    val data = query.parseJsonResponse(json).dataAssertNoErrors
    val goal = data.goalList!!.single()
    assertEquals("g1", goal.id)
    assertEquals("Sleep", goal.enName)
    assertEquals("Other", goal.type?.name)
    val written = query.writeData(data)
    // Comparing writer output with writer output means differences from the hand-written input,
    // such as key order or spacing, do not fail the test.
    assertEquals(written, query.writeData(query.parseJsonResponse(written).dataAssertNoErrors))
  }

  @Test
  fun loginMutationSendsItsVariablesAndReadsTheUser() {
    val mutation = AuthenticateUserMutation(email = "user@example.com", password = "secret123", fcmId = "fcm-1")
    val request = mutation.request()
    // The variables must appear in the order email, password, fcmId, with no spaces, for the
    // substring to match.
    assertTrue(request, request.contains("\"variables\":{\"email\":\"user@example.com\",\"password\":\"secret123\",\"fcmId\":\"fcm-1\"}"))
    assertTrue(request, request.contains("\"operationName\":\"AuthenticateUser\""))

    val json = """{"data":{"authenticate":{"token":"u1.abc","user":{"id":"u1","firstName":"Ada","lastName":null,""" +
      """"createdAt":"2024-01-01","profilePhoto":null,"email":"user@example.com","age":null,"type":"Other","role":"User",""" +
      """"birthYear":1990,"weight":"60","height":"170","measurementUnit":null,"gender":"Female","fcmIds":["fcm-1"],""" +
      """"confirmedGuest":false,"goalPriorities":[{"goal":{"id":"g1","name":"Uyku","en_name":"Sleep"}}],""" +
      """"corporation":null,"isAgreementAccepted":true},"isNewUser":false}}}"""
    val data = mutation.parseJsonResponse(json).dataAssertNoErrors
    val auth = data.authenticate!!
    assertEquals("u1.abc", auth.token)
    assertEquals("user@example.com", auth.user.email)
    assertEquals("Ada", auth.user.firstName)
    assertEquals(1990, auth.user.birthYear)
    val written = mutation.writeData(data)
    assertEquals(written, mutation.writeData(mutation.parseJsonResponse(written).dataAssertNoErrors))
  }

  @Test
  fun programTaskSelectionListReadsANullEntry() {
    val query = GetProgramTaskSelectionListQuery(programId = "p1")
    // A null first entry checks that list elements are nullable while the entry after it still
    // parses normally.
    val json = """{"data":{"getProgramTaskSelectionList":[null,{"day":1,"tasks":[{"id":"t1","name":"Walk","shortDescription":null}]}]}}"""
    val list = query.parseJsonResponse(json).dataAssertNoErrors.programTaskSelectionList!!
    assertEquals(null, list[0])
    assertEquals("t1", list[1]!!.tasks!!.single().id)
  }
}
