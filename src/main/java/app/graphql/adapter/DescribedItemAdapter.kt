/*
 * Reads and writes the fields of GetRecipesDetailQuery.Ingredient, three nullable strings, from
 * inside a JSON object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.GetRecipesDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescribedItemAdapter : Adapter<GetRecipesDetailQuery.Ingredient> {
   /**
    * The index order here is what the 0, 1 and 2 branches below decode, so the list and the
    * branches must change together.
    */
   private val responseNames = listOf("id", "name", "description")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipesDetailQuery.Ingredient {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      // Repeats until selectName reports no further known key; unknown keys are skipped, and any
      // key absent from the response leaves its local null, so an empty object gives an Ingredient
      // with all fields null.
      while (true) {
         when (reader.selectName(responseNames)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GetRecipesDetailQuery.Ingredient(
         id = id,
         name = name,
         description = description
      )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipesDetailQuery.Ingredient) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
   }
}
