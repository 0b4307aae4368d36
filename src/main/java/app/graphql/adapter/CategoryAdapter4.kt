/*
 * Maps a JSON object to GetActiveChallengeDetailQuery.RecipeType and back, treating all five
 * fields as nullable strings. Neither method opens or closes the object, so the caller must
 * already be positioned inside it, as Apollo's obj() wrapper does.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter4 : Adapter<GetActiveChallengeDetailQuery.RecipeType> {
   /**
    * selectName returns an index into this list, so its order must match the numbered branches
    * below.
    */
   private val responseNames = listOf("id", "description", "name", "en_name", "image")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.RecipeType {
      var id: String? = null
      var description: String? = null
      var name: String? = null
      var enName: String? = null
      var image: String? = null
      // Ends once selectName finds no further listed key; unlisted keys are skipped and a repeated
      // key overwrites the earlier value, so {"name":"A","x":1} yields a RecipeType with only name
      // set.
      while (true) {
         when (reader.selectName(responseNames)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GetActiveChallengeDetailQuery.RecipeType(
         id = id,
         description = description,
         name = name,
         en_name = enName,
         image = image
      )
   }
   
   /**
    * Writes all five keys in list order, with null fields written out as explicit JSON null rather
    * than left out.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.RecipeType) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("en_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
   }
}
