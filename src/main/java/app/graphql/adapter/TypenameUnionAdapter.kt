package app.graphql.adapter

import app.api.adapter.RecipeAdapter
import app.graphql.ArchivedLifeQuery.RecipeRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameUnionAdapter : Adapter<RecipeRef> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeRef {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is matched here; RecipeAdapter reads the rest after the rewind.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // go back to the start of the object so the fragment adapter reads all of its fields
    reader.rewind()

    // use the existing adapters to do all the work for you
    val fragment = RecipeAdapter.fromJson(reader, customScalarAdapters)

    // typename!! throws if __typename was absent.
    return RecipeRef(
        __typename = typename!!,
        recipeFragment = fragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecipeRef
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Fragment fields are written after __typename with no enclosing key of their own.
    RecipeAdapter.toJson(writer, customScalarAdapters, value.recipeFragment)
  }
}
