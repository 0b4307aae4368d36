/*
 * Converts one challenge article between the JSON response and the Article type of
 * GetActiveChallengeDetailQuery. fromJson reads whichever of the seven listed fields appear, in
 * any order, into local variables and builds the object once the loop ends. toJson writes all
 * seven back in one fixed order. Nested goal objects are handed to LocalizedNameAdapter6, so any
 * change to their shape belongs there.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery.Article as Article2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetActiveChallengeDetailQuery

internal object CategoryAdapter8 : Adapter<Article2> {
  /**
   * The position of each name here is the index that selectName returns, so the when branches
   * below must keep the same order as this list.
   */
  private val RESPONSE_NAMES: List<String> = listOf<String>(
    "id",
    "name",
    "en_name",
    "image",
    "premium",
    "time",
    "goals",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Article2 {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    var premium: Boolean? = null
    var time: String? = null
    var goals: List<GetActiveChallengeDetailQuery.Goal1?>? = null
    // Every field is optional: a name absent from the response leaves its local null, and that
    // null is passed straight into the constructor.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Reads either null or a list whose entries may each be null; for example [null, {...}]
        // gives a two-element list starting with null.
        6 -> goals =
            LocalizedNameAdapter6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Article2(
      id = id,
      name = name,
      en_name = enName,
      image = image,
      premium = premium,
      time = time,
      goals = goals
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Article2
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("time")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
    writer.name("goals")
    LocalizedNameAdapter6.obj().nullable().list().nullable().toJson(writer,
            customScalarAdapters, value.goals)
  }
}
