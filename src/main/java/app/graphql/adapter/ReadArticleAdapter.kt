/*
 * Reads and writes MarkArticleReadMutation.Data, holding one optional readArticle object.
 */
package app.graphql.adapter

import app.graphql.MarkArticleReadMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ReadArticleAdapter : Adapter<MarkArticleReadMutation.Data> {
   private val responseNames = listOf("readArticle")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkArticleReadMutation.Data {
      var readArticle: MarkArticleReadMutation.ReadArticle? = null
      while (true) {
         // The loop stops when selectName finds no further readArticle key; other keys are
         // skipped.
         when (reader.selectName(responseNames)) {
            // obj() opens and closes the nested object around ReadBadgeAdapter, and nullable()
            // turns a JSON null into a null readArticle.
            0 -> readArticle = ReadBadgeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // If readArticle never appears, Data is built with it null, the same as an explicit JSON
      // null.
      return MarkArticleReadMutation.Data(
         readArticle = readArticle
      )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkArticleReadMutation.Data) {
      writer.name("readArticle")
      ReadBadgeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.readArticle)
   }
}
