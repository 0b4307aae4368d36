/*
 * Groups optional recipe search parameters into one immutable value that callers build with named
 * arguments.
 */
package app.model

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, which leaves it out of the request entirely;
 * Optional.Present(null) would send an explicit null instead.
 */
data class RecipeFilter(
  val query: Optional<String?> = Optional.Absent,
  val orderBy: Optional<String?> = Optional.Absent,
  val orderDirection: Optional<String?> = Optional.Absent,
  val goalIds: Optional<List<String?>?> = Optional.Absent,
  val recipeTypeIds: Optional<List<String?>?> = Optional.Absent,
  val minCalories: Optional<Int?> = Optional.Absent,
  val maxCalories: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val skip: Optional<Int?> = Optional.Absent,
)
