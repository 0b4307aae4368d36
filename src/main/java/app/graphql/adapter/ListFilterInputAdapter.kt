/*
 * Writes the variables of GetRecipeListDiscoveryQuery as JSON. Each of the nine variables is
 * optional: only those wrapped in Optional.Present are written, each name followed by its value.
 * An unset variable is omitted rather than sent as null. Reading is not supported and throws.
 */
package app.graphql.adapter

import app.graphql.GetRecipeListDiscoveryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ListFilterInputAdapter: Adapter<GetRecipeListDiscoveryQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetRecipeListDiscoveryQuery {
        // Throws IllegalStateException whenever something tries to parse this type, so the adapter
        // serves writing only.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeListDiscoveryQuery
    ) {
        // A Present(null) value still passes this check and writes an explicit null, which differs
        // from leaving the key out.
        if(value.onHomePage is Optional.Present) {
            writer.name("onHomePage")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.onHomePage)
        }
        if(value.limit is Optional.Present) {
            writer.name("limit")
            // limit and skip are written as JSON numbers; for example limit = Present(20) with
            // skip absent produces only "limit": 20.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
        if(value.skip is Optional.Present) {
            writer.name("skip")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.skip)
        }
        if(value.query is Optional.Present) {
            writer.name("query")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.query)
        }
        if(value.typeIds is Optional.Present) {
            writer.name("typeIds")
            // typeIds and mealTypeIds accept either a null list or a list whose entries may
            // themselves be null, with each entry written as a string.
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.typeIds)
        }
        if(value.activeChallenges is Optional.Present) {
            writer.name("activeChallenges")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.activeChallenges)
        }
        if(value.mealTypeIds is Optional.Present) {
            writer.name("mealTypeIds")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.mealTypeIds)
        }
        if(value.minCalories is Optional.Present) {
            writer.name("minCalories")
            // Each calorie bound is written as a double and checked on its own, so either one can
            // be sent without the other.
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.minCalories)
        }
        if(value.maxCalories is Optional.Present) {
            writer.name("maxCalories")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.maxCalories)
        }
    }
}
