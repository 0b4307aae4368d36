/*
 * Holds a program's text fields and series flag, each of which may be null.
 */
package app.api.adapter

public data class ProgramFragment(
  public val id: String?,
  public val name: String?,
  public val en_name: String?,
  public val imageSmall: String?,
  public val shortDescription: String?,
  public val isSeries: Boolean?,
)
