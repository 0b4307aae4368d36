package app.adapter

import app.model.RecipeFilter
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object MealSearchFilterAdapter : b_2<RecipeFilter> {

  override fun a(reader: f_2, customScalarAdapters: k_2): RecipeFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Each of the nine fields is emitted only when it is a b0_2.c_2; any other value leaves out both
   * the name and the value. Check order sets output order.
   */
  override fun b(writer: g_2, customScalarAdapters: k_2, value: RecipeFilter) {
    if (value.query is b0_2.c_2) {
      writer.q("query")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.query)

    }

    if (value.orderBy is b0_2.c_2) {
      writer.q("orderBy")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.orderBy)

    }

    if (value.orderDirection is b0_2.c_2) {
      writer.q("orderDirection")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.orderDirection)

    }

    if (value.goalIds is b0_2.c_2) {
      writer.q("goalIds")
      // goalIds and recipeTypeIds nest d_2.i inside d_2.a and d_2.b, unlike the flat scalar
      // fields.
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer, customScalarAdapters, value.goalIds)

    }

    if (value.recipeTypeIds is b0_2.c_2) {
      writer.q("recipeTypeIds")
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer, customScalarAdapters, value.recipeTypeIds)

    }

    if (value.minCalories is b0_2.c_2) {
      writer.q("minCalories")
      // minCalories and maxCalories use d_2.j, while limit and skip use d_2.k.
      d_2.e(d_2.j).d(writer, customScalarAdapters, value.minCalories)

    }

    if (value.maxCalories is b0_2.c_2) {
      writer.q("maxCalories")
      d_2.e(d_2.j).d(writer, customScalarAdapters, value.maxCalories)

    }

    if (value.limit is b0_2.c_2) {
      writer.q("limit")
      d_2.e(d_2.k).d(writer, customScalarAdapters, value.limit)

    }

    if (value.skip is b0_2.c_2) {
      writer.q("skip")
      d_2.e(d_2.k).d(writer, customScalarAdapters, value.skip)

    }
  }
}
