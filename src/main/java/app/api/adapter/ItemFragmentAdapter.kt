/*
 * Reads and writes a record of five optional strings, id, name, image, en_name and description, as
 * the fields of a JSON object, mapping it onto the RecipeType2 alias. The decoding loop fills
 * whichever keys appear and constructs the record at the end; the writer emits all five keys,
 * nulls included, in the order of RESPONSE_NAMES.
 */
package app.api.adapter

import app.api.adapter.Tasks2.RecipeType as RecipeType2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemFragmentAdapter : Adapter<RecipeType2> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "image", "en_name", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeType2 {
    var __id: String? = null
    var __name: String? = null
    var __image: String? = null
    var __enName: String? = null
    var __description: String? = null
    while (true) {
      // selectName yields the list index of a matched key, so index 2 is image and 3 is en_name
      // here, a different order from ArticleFragmentAdapter; an index outside 0 to 4 stops the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> __enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keys absent from the input reach the constructor as null.
    return RecipeType2(
      id = __id,
      name = __name,
      image = __image,
      en_name = __enName,
      description = __description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecipeType2,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
