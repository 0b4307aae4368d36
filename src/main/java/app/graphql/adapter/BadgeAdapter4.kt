package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery
import app.model.UserBadgeType
import app.adapter.TokenStringAdapter
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Reads and writes a UserBadge whose one key, "badge", goes through TokenStringAdapter into a
 * UserBadgeType.
 */
internal object BadgeAdapter4 : Adapter<GetActiveValsaRioListQuery.UserBadge> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveValsaRioListQuery.UserBadge) {
        writer.name("badge")
        Adapters.b(TokenStringAdapter).toJson(writer, customScalarAdapters, value.badge)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveValsaRioListQuery.UserBadge {
        var badge: UserBadgeType? = null

        loop@while (true) {
            // Index 0 is "badge", and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> badge = Adapters.b(TokenStringAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing "badge" key leaves badge null.
        return GetActiveValsaRioListQuery.UserBadge(
                badge = badge
        )
    }

    private val RESPONSE_NAMES = listOf(
            "badge"
    )
}
