/*
 * Reads and writes the badge list result of the badges query, composing BadgeAdapter5 with list
 * and nullability wrappers instead of parsing arrays by hand.
 */
package app.graphql.adapter

import app.graphql.GetBadgesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetBadgesAdapter : Adapter<GetBadgesQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("getBadges")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetBadgesQuery.Data {
    var badges: List<GetBadgesQuery.GetBadge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Wrappers apply inside out: nullable() on the object lets single entries be null, list()
        // reads a JSON array of them, and the final nullable() lets the whole array be null,
        // matching List<GetBadge?>?.
        0 -> badges = BadgeAdapter5.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing asserts presence here, so a missing key leaves getBadges null.
    return GetBadgesQuery.Data(
      getBadges = badges
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetBadgesQuery.Data,
  ) {
    writer.name("getBadges")
    // Uses the same wrapper chain as reading, so a null list is written as JSON null.
    BadgeAdapter5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getBadges)

  }
}
