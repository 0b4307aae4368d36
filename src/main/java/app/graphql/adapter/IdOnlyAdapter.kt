/*
 * Reads and writes CommunityPostQuery.Like1, whose single id field is required.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter : Adapter<CommunityPostQuery.Like1> {
   private val responseNames = listOf("id")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPostQuery.Like1 {
      var id: String? = null
      while (true) {
         when (reader.selectName(responseNames)) {
            // Uses the non-null StringAdapter, so the value is expected to be a string.
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // If the object has no id key, id is still null here and the !! throws a
      // NullPointerException, so a missing id fails the whole parse instead of yielding a Like1.
      return CommunityPostQuery.Like1(
         id = id!!
      )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityPostQuery.Like1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
   }
}
