/*
 * Holds the optional filter and paging arguments for a playlist query. A field left Absent is left
 * out of the sent input, while Present(null) sends an explicit null.
 */
package app.model

import com.apollographql.apollo3.api.Optional

data class PlayListFilter(
  val categoryIds: Optional<List<String?>> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val orderBy: Optional<String?> = Optional.Absent,
  val orderDirection: Optional<String?> = Optional.Absent,
  val skip: Optional<Int?> = Optional.Absent
)
