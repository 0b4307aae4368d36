/*
 * Converts the single-key UserBadge object to and from JSON. Both directions go through
 * TokenStringAdapter wrapped in nullable(), so the badge may be null. Neither method opens or
 * closes the JSON object, so the caller must do that around them.
 */
package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery
import app.model.UserBadgeType
import app.adapter.TokenStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BadgeAdapter4 : Adapter<GetActiveValsaRioListQuery.UserBadge> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveValsaRioListQuery.UserBadge) {
        writer.name("badge")
        // nullable() lets a null badge be written as JSON null instead of handing the null to
        // TokenStringAdapter.
        TokenStringAdapter.nullable().toJson(writer, customScalarAdapters, value.badge)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveValsaRioListQuery.UserBadge {
        // Stays null if the badge key never arrives, and the result keeps that null because badge
        // is passed on without a check.
        var badge: UserBadgeType? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> badge = TokenStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetActiveValsaRioListQuery.UserBadge(
                badge = badge
        )
    }

    /**
     * The position of a name in this list is the number selectName returns, so it must match the
     * branch numbers in fromJson.
     */
    private val RESPONSE_NAMES = listOf(
            "badge"
    )
}
