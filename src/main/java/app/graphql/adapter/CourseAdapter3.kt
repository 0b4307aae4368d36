/*
 * Maps one challenge entry of GetMyDaySuggestionsQuery to and from JSON. fromJson collects eight
 * fields into local variables as keys arrive in any order, then builds
 * GetMyDaySuggestionsQuery.Challenge. toJson writes the same eight keys back in a fixed order and
 * passes "goals" to LocalizedNameAdapter4 element by element. "id" and "name" are required, and
 * the rest may be null.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseAdapter3 : Adapter<GetMyDaySuggestionsQuery.Challenge> {
  /**
   * Each name's position is the number its when branch uses, so adding or reordering a key means
   * changing both this list and the branch numbers in fromJson.
   */
  private val RESPONSE_NAMES = listOf("bannerImageSmall", "id", "name", "en_name", "shortDescription",
      "featured", "goals", "premium")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyDaySuggestionsQuery.Challenge {
    var bannerImageSmall: String? = null
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var shortDescription: String? = null
    var featured: Boolean? = null
    var goals: List<GetMyDaySuggestionsQuery.Goal2?>? = null
    var premium: Boolean? = null

    // If a key shows up twice, the later value overwrites the earlier one; the loop ends once
    // selectName returns anything outside 0–7.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // StringAdapter is used only for the two required fields, while the others go through
        // Nullable adapters that accept JSON null.
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> goals = LocalizedNameAdapter4.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        7 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If "id" or "name" never appeared, its variable is still null and the !! throws a
    // NullPointerException, so a partial object fails instead of producing a Challenge.
    return GetMyDaySuggestionsQuery.Challenge(
        bannerImageSmall,
        id!!,
        name!!,
        enName,
        shortDescription,
        featured,
        goals,
        premium
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyDaySuggestionsQuery.Challenge
  ) {
    // No object braces are written here; the caller, such as an obj() wrapper, opens and closes
    // the object around these names.
    writer.name("bannerImageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

    writer.name("featured")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)

    writer.name("goals")
    LocalizedNameAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.goals)

    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
  }
}
