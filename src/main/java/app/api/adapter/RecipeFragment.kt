/*
 * Holds recipe fields, all nullable, plus goals, a list of Goal entries in which only id is
 * required.
 */
package app.api.adapter

data class RecipeFragment(
  val id: String?,
  val name: String?,
  val en_name: String?,
  val description: String?,
  val premium: Boolean?,
  val image: String?,
  val time: String?,
  val servings: String?,
  val goals: List<Goal>?,
) {
  data class Goal(
    val id: String,
    val name: String?,
    val en_name: String?,
  )
}
