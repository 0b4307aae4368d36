/*
 * Decodes and encodes GetNotificationsQuery.GetNotificationLog, a notification record of sixteen
 * fields. Scalar fields go through Apollo's nullable string and boolean adapters, iconType goes
 * through DirectiveStringAdapter to a NotificationIconType, and the five nested objects are
 * delegated to other adapters in this package, each wrapped by obj() to open and close its object
 * and by nullable() to accept JSON null. fromJson collects fields in any key order and builds the
 * record at the end; toJson writes every key in the list's order. Both methods run inside an
 * object the caller has already begun.
 */
package app.graphql.adapter

import app.adapter.DirectiveStringAdapter
import app.graphql.GetNotificationsQuery
import app.model.NotificationIconType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FeedItemAdapter : Adapter<GetNotificationsQuery.GetNotificationLog> {
   /**
    * The position of each name is the number matched in the when below, from 0 for id to 15 for
    * event; inserting a name shifts every later index.
    */
   private val responseNames = listOf(
      "id",
      "title",
      "body",
      "user",
      "iconType",
      "createdAt",
      "unread",
      "taskId",
      "task_en_name",
      "valsaRio",
      "challenge",
      "program",
      "communityPost",
      "articleId",
      "recipeId",
      "event"
   )
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.GetNotificationLog {
      var id: String? = null
      var title: String? = null
      var body: String? = null
      var user: GetNotificationsQuery.User? = null
      var iconType: NotificationIconType? = null
      var createdAt: String? = null
      var unread: Boolean? = null
      var taskId: String? = null
      var taskEnName: String? = null
      var valsaRio: GetNotificationsQuery.ValsaRio? = null
      var challenge: GetNotificationsQuery.Challenge? = null
      var program: GetNotificationsQuery.Program? = null
      var communityPost: GetNotificationsQuery.CommunityPost? = null
      var articleId: String? = null
      var recipeId: String? = null
      var event: GetNotificationsQuery.Event? = null
      // Keeps reading until selectName returns an index outside 0 to 15, which ends the loop; keys
      // not in the list are skipped by the reader, and if a key comes twice the later value wins.
      while (true) {
         when (reader.selectName(responseNames)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // obj() consumes the nested object's braces around UserAdapter2, and nullable() lets a
            // JSON null become a null user instead of failing.
            3 -> user = UserAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
            // iconType is decoded by DirectiveStringAdapter rather than a plain string adapter, so
            // the result is a NotificationIconType; nullable() lets JSON null pass through as
            // null.
            4 -> iconType = DirectiveStringAdapter.nullable().fromJson(reader, customScalarAdapters)
            5 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            6 -> unread = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            7 -> taskId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            8 -> taskEnName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            9 -> valsaRio = NamedEntityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            10 -> challenge = RequiredNamedItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            11 -> program = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            12 -> communityPost = BoardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            13 -> articleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            14 -> recipeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            15 -> event = ExternalInfoDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // Every field is optional: a response carrying only {"id":"7"} yields a log with id "7" and
      // the other fifteen fields null.
      return GetNotificationsQuery.GetNotificationLog(
         id = id,
         title = title,
         body = body,
         user = user,
         iconType = iconType,
         createdAt = createdAt,
         unread = unread,
         taskId = taskId,
         task_en_name = taskEnName,
         valsaRio = valsaRio,
         challenge = challenge,
         program = program,
         communityPost = communityPost,
         articleId = articleId,
         recipeId = recipeId,
         event = event
      )
   }
   
   /**
    * Writes all sixteen keys in the same order as responseNames, with null fields written as JSON
    * null, and encodes each nested value through the same obj().nullable() adapter used for
    * reading so a round trip keeps the shape.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.GetNotificationLog) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("user")
      UserAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("iconType")
      DirectiveStringAdapter.nullable().toJson(writer, customScalarAdapters, value.iconType)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("unread")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.unread)
      writer.name("taskId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.taskId)
      writer.name("task_en_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.task_en_name)
      writer.name("valsaRio")
      NamedEntityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.valsaRio)
      writer.name("challenge")
      RequiredNamedItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.challenge)
      writer.name("program")
      SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.program)
      writer.name("communityPost")
      BoardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.communityPost)
      writer.name("articleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleId)
      writer.name("recipeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.recipeId)
      writer.name("event")
      ExternalInfoDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.event)
   }
}
