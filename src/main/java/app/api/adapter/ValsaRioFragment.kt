/*
 * Holds an item whose id and name are required and whose other three text fields may be null.
 */
package app.api.adapter

data class ValsaRioFragment(
	  val id: String,
	  val name: String,
	  val en_name: String?,
	  val shortDescription: String?,
	  val bannerImageSmall: String?,
)
