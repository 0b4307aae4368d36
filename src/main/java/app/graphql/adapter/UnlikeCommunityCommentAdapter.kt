/*
 * Decodes and encodes UnlikeCommunityCommentMutation.Data, whose single field is the mutation's
 * nullable boolean result.
 */
package app.graphql.adapter

import app.graphql.UnlikeCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnlikeCommunityCommentAdapter : Adapter<UnlikeCommunityCommentMutation.Data> {
   private val responseNames = listOf("unlikeCommunityComment")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeCommunityCommentMutation.Data {
      // Stays null if the key is absent, so null covers both a missing and a JSON null result.
      var unlikeCommunityComment: Boolean? = null
      while (true) {
         // selectName returns 0 only for unlikeCommunityComment; other keys are skipped and the
         // loop ends when none remain.
         when (reader.selectName(responseNames)) {
            0 -> unlikeCommunityComment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return UnlikeCommunityCommentMutation.Data(
         unlikeCommunityComment = unlikeCommunityComment
      )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlikeCommunityCommentMutation.Data) {
      // A null result is written as JSON null, keeping the key present.
      writer.name("unlikeCommunityComment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.unlikeCommunityComment)
   }
}
