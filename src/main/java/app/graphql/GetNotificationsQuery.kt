/*
 * Defines a GraphQL query with no variables that fetches the notification log list, along with the
 * Kotlin types its response is read into. document() gives Apollo the query text held in the
 * companion object. adapter() returns NotificationLogsAdapter wrapped with obj() to read the
 * response into Data. serializeVariables writes nothing. Each field selected in the query text has
 * a property of the same name in GetNotificationLog or one of the nested classes below.
 */
package app.graphql

import app.graphql.adapter.NotificationLogsAdapter
import app.model.CommunityType
import app.model.NotificationIconType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetNotificationsQuery() : Query<GetNotificationsQuery.Data> {
  // Query document text.
  override fun document(): String = query

  // Adapter that reads the response data.
  override fun adapter(): Adapter<Data> = NotificationLogsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getNotifications"

  // Operation id (hash of the document).
  override fun id(): String =
      "1826b2b9dd528a1d18dd94d8c54bc8cdb162a46d1e05c197007c516a43cd9b07"

  // This query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The query carries no variables, so equality depends only on the class: any two
   * GetNotificationsQuery instances are equal, and hashCode uses the class alone to stay
   * consistent with that.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == GetNotificationsQuery::class.java

  override fun hashCode(): Int = GetNotificationsQuery::class.hashCode()

  /**
   * Both the list and each element in it are nullable, so callers must handle a null list as well
   * as null entries inside a non-null list.
   */
  data class Data(
    val getNotificationLogs: List<GetNotificationLog?>?
  ) : Query.Data

  /**
   * One notification entry: valsaRio, challenge, program, communityPost, user and event are nested
   * objects selected in the query, while taskId, articleId and recipeId arrive only as plain ids.
   */
  data class GetNotificationLog(
    val id: String?,
    val title: String?,
    val body: String?,
    val user: User?,
    val iconType: NotificationIconType?,
    val createdAt: String?,
    val unread: Boolean?,
    val taskId: String?,
    val task_en_name: String?,
    val valsaRio: ValsaRio?,
    val challenge: Challenge?,
    val program: Program?,
    val communityPost: CommunityPost?,
    val articleId: String?,
    val recipeId: String?,
    val event: Event?
  )

  data class User(
    val id: String,
    val firstName: String?
  )

  data class ValsaRio(
    val id: String,
    val name: String,
    val en_name: String?
  )

  data class Challenge(
    val id: String,
    val name: String,
    val en_name: String?
  )

  data class Program(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val isSeries: Boolean?
  )

  /**
   * isPrivate is non-nullable, unlike every other field in this class and in Board.
   */
  data class CommunityPost(
    val id: String?,
    val board: Board?,
    val isPrivate: Boolean
  )

  data class Board(
    val name: String?,
    val en_name: String?,
    val communityType: CommunityType?
  )

  data class Event(
    val description: String?,
    val externalUrl: String?,
    val name: String?
  )

  companion object {
    /**
     * Field names here match the property names of the classes above exactly, including the
     * snake_case task_en_name and en_name, so a rename on one side needs the same rename on the
     * other.
     */
    val query: String
      get() = "query getNotifications { getNotificationLogs { id title body user { id firstName } iconType createdAt unread taskId task_en_name valsaRio { id name en_name } challenge { id name en_name } program { id name en_name isSeries } communityPost { id board { name en_name communityType } isPrivate } articleId recipeId event { description externalUrl name } } }"
  }
}
