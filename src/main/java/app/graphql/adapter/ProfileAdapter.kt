/*
 * Converts GetActiveChallengeDetailQuery.Recipe to and from JSON: five scalar fields plus a goals
 * list whose elements TagAdapter2 handles. Reading collects each known key into a local and builds
 * the Recipe once the object's names run out. Writing emits all six keys in a fixed order. Every
 * field is optional.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ProfileAdapter: Adapter<GetActiveChallengeDetailQuery.Recipe> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.Recipe {
    var id: String? = null
    var name: String? = null
    // The JSON key en_name is held in this local as enName and passed to the Recipe property
    // en_name.
    var enName: String? = null
    var image: String? = null
    var premium: Boolean? = null
    var goals: List<GetActiveChallengeDetailQuery.Goal?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // nullable() on both sides of list() means goals may be null, and so may each element. For
        // example, [{...}, null] gives two items, the second one null.
        5 -> goals = TagAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetActiveChallengeDetailQuery.Recipe(
        id = id,
        name = name,
        en_name = enName,
        image = image,
        premium = premium,
        goals = goals
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.Recipe) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    // Written as en_name to match the key that fromJson reads at index 2.
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)

    writer.name("goals")
    TagAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
  }

  /**
   * Positions must line up with the when branches in fromJson; en_name is position 2 and goals is
   * position 5.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name",
    "image",
    "premium",
    "goals"
  )
}
