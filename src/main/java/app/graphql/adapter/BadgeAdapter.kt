/*
 * Converts a user-badge object between JSON and GetMyDaySuggestionsQuery.UserBadge. Its single
 * badge field is delegated to TokenStringAdapter, wrapped with nullable() for both reading and
 * writing.
 */
package app.graphql.adapter

import app.adapter.TokenStringAdapter
import app.graphql.GetMyDaySuggestionsQuery
import app.model.UserBadgeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object BadgeAdapter : Adapter<GetMyDaySuggestionsQuery.UserBadge> {
    private val RESPONSE_NAMES = listOf("badge")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMyDaySuggestionsQuery.UserBadge {
        var badge: UserBadgeType? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null reach badge as null instead of passing it to
                // TokenStringAdapter. If the key appears twice, the later value overwrites the
                // earlier one.
                0 -> badge = TokenStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetMyDaySuggestionsQuery.UserBadge(
            badge = badge,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMyDaySuggestionsQuery.UserBadge,
    ) {
        // Writing uses the same wrapped adapter as reading, so the two directions treat a null
        // badge the same way.
        writer.name("badge")
        TokenStringAdapter.nullable().toJson(writer, customScalarAdapters, value.badge)
    }
}
