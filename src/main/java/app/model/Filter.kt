package app.model

import l2.b0_2

/**
 * Every field defaults to b0_2.a_2.b, so callers set only the fields they need.
 */
data class Filter(
  val query: b0_2<String?> = b0_2.a_2.b,
  val orderBy: b0_2<String?> = b0_2.a_2.b,
  val orderDirection: b0_2<OrderDirectionEnum?> = b0_2.a_2.b,
  val goalIds: b0_2<List<Short>?> = b0_2.a_2.b,
  val recipeTypeIds: b0_2<List<Short>?> = b0_2.a_2.b,
  val minCalories: b0_2<Int?> = b0_2.a_2.b,
  val maxCalories: b0_2<Int?> = b0_2.a_2.b,
  val limit: b0_2<Int?> = b0_2.a_2.b,
  val skip: b0_2<Int?> = b0_2.a_2.b,
)
