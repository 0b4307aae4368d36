/*
 * Converts one challenge object of the goal-contents response between JSON and
 * GetGoalContentsQuery.Challenge. fromJson stores each field in a local, chosen by its position in
 * RESPONSE_NAMES, and builds the object once selectName stops matching. toJson writes the same
 * keys in the same order. Each element of the nested goals list is handled by
 * LocalizedLabelAdapter.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CommunityDetailsAdapter : Adapter<GetGoalContentsQuery.Challenge> {
  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson are keyed by those indexes. Inserting or reordering a name shifts every branch below
   * it. The JSON key is "en_name", while the Kotlin property is enName.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name",
    "shortDescription",
    "bannerImage",
    "premium",
    "featured",
    "goals"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGoalContentsQuery.Challenge {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var shortDescription: String? = null
    var bannerImage: String? = null
    var premium: Boolean? = null
    var featured: Boolean? = null
    var goals: List<GetGoalContentsQuery.GoalLite>? = null
    // Keys may arrive in any order, and each branch consumes exactly one value. If a key repeats,
    // the later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and its elements may be JSON null. Null entries are dropped, so [{...},
        // null] yields a one-element list, while a null list stays null.
        7 ->
            goals = LocalizedLabelAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        else -> break
      }
    }
    // id and name are required. If either key was missing, !! throws NullPointerException instead
    // of building a partial object.
    return GetGoalContentsQuery.Challenge(
      id = id!!,
      name = name!!,
      enName = enName,
      shortDescription = shortDescription,
      bannerImage = bannerImage,
      premium = premium,
      featured = featured,
      goals = goals
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGoalContentsQuery.Challenge
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("bannerImage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("featured")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
    writer.name("goals")
    // Elements are written without a per-element null wrapper, which matches the non-null elements
    // that fromJson keeps after filtering.
    LocalizedLabelAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.goals)
  }
}
