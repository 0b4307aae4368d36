/*
 * Writes a RecipeFilter input as the fields of an already opened JSON object, checking nine fields
 * one at a time in a fixed order. Each field is an Optional: Absent leaves the key out of the
 * request entirely, while Present writes the key and passes the wrapped value, which may itself be
 * null, to a nullable adapter. Reading throws, as it does in the other input adapters.
 */
package app.adapter

import app.model.RecipeFilter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MealSearchFilterAdapter : Adapter<RecipeFilter> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeFilter {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecipeFilter) {
    // present() unwraps Optional.Present for the inner adapter, so the is-check comes first. For
    // query = Present("soup"), limit = Present(null) and the rest Absent, the output is
    // "query":"soup","limit":null and no other keys.
    if (value.query is Optional.Present) {
      writer.name("query")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.query)

    }

    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderBy)

    }

    if (value.orderDirection is Optional.Present) {
      writer.name("orderDirection")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderDirection)

    }

    if (value.goalIds is Optional.Present) {
      writer.name("goalIds")
      // goalIds is a nullable list of nullable strings, so Present(null) writes null and
      // Present(listOf("a", null)) writes ["a",null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.goalIds)

    }

    if (value.recipeTypeIds is Optional.Present) {
      writer.name("recipeTypeIds")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.recipeTypeIds)

    }

    if (value.minCalories is Optional.Present) {
      writer.name("minCalories")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.minCalories)

    }

    if (value.maxCalories is Optional.Present) {
      writer.name("maxCalories")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxCalories)

    }

    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)

    }

    if (value.skip is Optional.Present) {
      writer.name("skip")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.skip)

    }
  }
}
