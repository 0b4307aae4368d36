package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Maps a Challenge. id and name are required and the other six fields are optional. goals is a
 * nullable list whose entries may also be null, and each entry is read through NameIdAdapter.
 */
object CommunityDetailsAdapter : Adapter<GetGoalContentsQuery.Challenge> {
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
    var goals: List<GetGoalContentsQuery.Goal?>? = null
    while (true) {
      // Indices 0 to 7 match RESPONSE_NAMES. A new field needs both an entry appended to that list
      // and a branch with the next index.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> shortDescription = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> bannerImage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> premium = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> featured = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and its elements are typed nullable (List<Goal?>?), so a null list and
        // null entries are both representable.
        7 ->
            goals = Adapters.b(Adapters.a(Adapters.b(Adapters.obj(NameIdAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! and name!! throw when either key was missing. The remaining six fields default to null.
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

  /**
   * Writes all eight keys in RESPONSE_NAMES order, under the same names fromJson matches.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGoalContentsQuery.Challenge
  ) {
    writer.q("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.q("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    writer.q("shortDescription")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.q("bannerImage")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
    writer.q("premium")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.q("featured")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
    writer.q("goals")
    Adapters.b(Adapters.a(Adapters.b(Adapters.obj(NameIdAdapter)))).toJson(writer, customScalarAdapters, value.goals)
  }
}
