/*
 * Maps the single badge field of a UserBadge entry in the suggested list query to and from JSON,
 * turning the raw value into a UserBadgeType through TokenStringAdapter.
 */
package app.graphql.adapter

import app.adapter.TokenStringAdapter
import app.graphql.SuggestedValsaRioListQuery
import app.model.UserBadgeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BadgeAdapter3 : Adapter<SuggestedValsaRioListQuery.UserBadge> {
    private val RESPONSE_KEYS: List<String> = listOf("badge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedValsaRioListQuery.UserBadge {
        var badge: UserBadgeType? = null
        while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // nullable() lets a JSON null pass through without reaching TokenStringAdapter,
                // which leaves badge null.
                0 -> badge = TokenStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response lacks a badge key, the loop ends with badge still null and the entry is
        // built anyway.
        return SuggestedValsaRioListQuery.UserBadge(
            badge = badge
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestedValsaRioListQuery.UserBadge) {
        writer.name("badge")
        TokenStringAdapter.nullable().toJson(writer, customScalarAdapters, value.badge)
    }
}
