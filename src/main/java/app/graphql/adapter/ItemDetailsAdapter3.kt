/*
 * Converts a suggested item of the day suggestions query between JSON and
 * GetMyDaySuggestionsQuery.ValsaRio1. This nine-field object mixes required strings, optional
 * strings, booleans and two optional lists of nested objects. fromJson keeps one local per field,
 * fills them as selectName matches keys in any order, then checks the two required fields while
 * building the object. toJson writes all nine keys in the order of RESPONSE_NAMES, delegating the
 * lists to LocalizedNameItemAdapter and BadgeAdapter through the same wrapper chains used for
 * reading.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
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

public object ItemDetailsAdapter3 : Adapter<GetMyDaySuggestionsQuery.ValsaRio1> {
  /**
   * Each position here selects the branch with the same number in fromJson, for example "premium"
   * at position 7, so inserting a name shifts every later branch.
   */
  public val RESPONSE_NAMES: List<String> = listOf("bannerImageSmall", "id", "name", "en_name",
      "improvementAreas", "userBadges", "shortDescription", "premium", "featured")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyDaySuggestionsQuery.ValsaRio1 {
    var bannerImageSmall: String? = null
    var id: String? = null
    var name: String? = null
    // Holds the en_name key: the local uses camel case, but the model property and the JSON key
    // keep the underscore.
    var enName: String? = null
    var improvementAreas: List<GetMyDaySuggestionsQuery.ImprovementArea?>? = null
    var userBadges: List<GetMyDaySuggestionsQuery.UserBadge?>? = null
    var shortDescription: String? = null
    var premium: Boolean? = null
    var featured: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // id and name go through StringAdapter, which expects a non-null string, unlike the
        // nullable adapters used for the other text fields.
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Elements may be null and the whole list may be null, as the nullable() on each side of
        // list() shows.
        4 -> improvementAreas =
            LocalizedNameItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        5 -> userBadges = BadgeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        6 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id and name are asserted with !!, so every other field may be missing and then stays
    // null.
    return GetMyDaySuggestionsQuery.ValsaRio1(
      bannerImageSmall = bannerImageSmall,
      id = id!!,
      name = name!!,
      en_name = enName,
      improvementAreas = improvementAreas,
      userBadges = userBadges,
      shortDescription = shortDescription,
      premium = premium,
      featured = featured
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMyDaySuggestionsQuery.ValsaRio1,
  ) {
    writer.name("bannerImageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    // Writes every key even when its value is null, so the output always has the same nine names.
    writer.name("improvementAreas")
    LocalizedNameItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.improvementAreas)
    writer.name("userBadges")
    BadgeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.userBadges)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("featured")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
  }
}
