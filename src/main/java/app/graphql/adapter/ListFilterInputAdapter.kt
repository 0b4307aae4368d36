package app.graphql.adapter

import app.graphql.GetRecipeListDiscoveryQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import l2.Optional
import p2.JsonReader
import p2.JsonWriter

/**
 * Serializes query variables only, and decoding always throws.
 */
object ListFilterInputAdapter: Adapter<GetRecipeListDiscoveryQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetRecipeListDiscoveryQuery {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeListDiscoveryQuery
    ) {
        // Each optional key is written only when Present. An Absent value leaves the key out of
        // the variables, while Present(null) sends an explicit null.
        if(value.onHomePage is Optional.Present<*>) {
            writer.name("onHomePage")
            Adapters.present(
                Adapters.NullableBooleanAdapter
            ).toJson(writer, customScalarAdapters, value.onHomePage)
        }
        // limit and skip are nullable Ints, so Present(null) writes null rather than 0.
        if(value.limit is Optional.Present<*>) {
            writer.name("limit")
            Adapters.present(
                Adapters.NullableIntAdapter
            ).toJson(writer, customScalarAdapters, value.limit)
        }
        if(value.skip is Optional.Present<*>) {
            writer.name("skip")
            Adapters.present(
                Adapters.NullableIntAdapter
            ).toJson(writer, customScalarAdapters, value.skip)
        }
        if(value.query is Optional.Present<*>) {
            writer.name("query")
            Adapters.present(
                Adapters.NullableStringAdapter
            ).toJson(writer, customScalarAdapters, value.query)
        }
        // typeIds is a nullable list whose elements may also be null, for example ["a", null].
        if(value.typeIds is Optional.Present<*>) {
            writer.name("typeIds")
            Adapters.present(
                Adapters.nullable(
                    Adapters.list(Adapters.NullableStringAdapter)
                )
            ).toJson(writer, customScalarAdapters, value.typeIds)
        }
        if(value.activeChallenges is Optional.Present<*>) {
            writer.name("activeChallenges")
            Adapters.present(
                Adapters.NullableBooleanAdapter
            ).toJson(writer, customScalarAdapters, value.activeChallenges)
        }
        if(value.mealTypeIds is Optional.Present<*>) {
            writer.name("mealTypeIds")
            Adapters.present(
                Adapters.nullable(
                    Adapters.list(Adapters.NullableStringAdapter)
                )
            ).toJson(writer, customScalarAdapters, value.mealTypeIds)
        }
        // minCalories and maxCalories go through Adapters.j, unlike limit and skip, which use the
        // Int adapter.
        if(value.minCalories is Optional.Present<*>) {
            writer.name("minCalories")
            Adapters.present(
                Adapters.j
            ).toJson(writer, customScalarAdapters, value.minCalories)
        }
        if(value.maxCalories is Optional.Present<*>) {
            writer.name("maxCalories")
            Adapters.present(
                Adapters.j
            ).toJson(writer, customScalarAdapters, value.maxCalories)
        }
    }
}
