/*
 * Holds one article record whose fields may all be null, plus a nested Goal type, and gives both
 * value semantics: equals compares every field, hashCode folds the same fields so equal objects
 * hash alike, and toString prints them. ArticleFragmentAdapter builds these objects from JSON and
 * writes them back.
 */
package app.api.adapter

class ArticleFragment(
  val id: String?,
  val name: String?,
  val enName: String?,
  val image: String?,
  val time: String?,
  val premium: Boolean?,
  val isRead: Boolean?,
  val goals: List<Goal?>?,
) {
  /**
   * Lists are compared with their own equals, so goals match only when both are null or hold equal
   * entries in the same order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticleFragment) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (enName != other.enName) return false
    if (image != other.image) return false
    if (time != other.time) return false
    if (premium != other.premium) return false
    if (isRead != other.isRead) return false
    if (goals != other.goals) return false
    return true
  }

  /**
   * Each step multiplies by 31 and adds the next field's hash, with null counting as 0; Int
   * overflow simply wraps.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + (id?.hashCode() ?: 0)
    __result = 31 * __result + (name?.hashCode() ?: 0)
    __result = 31 * __result + (enName?.hashCode() ?: 0)
    __result = 31 * __result + (image?.hashCode() ?: 0)
    __result = 31 * __result + (time?.hashCode() ?: 0)
    __result = 31 * __result + (premium?.hashCode() ?: 0)
    __result = 31 * __result + (isRead?.hashCode() ?: 0)
    __result = 31 * __result + (goals?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String = "ArticleFragment(id=$id, name=$name, en_name=$enName, image=$image, time=$time, premium=$premium, isRead=$isRead, goals=$goals)"

  class Goal(
    val id: String,
    val name: String?,
    val enName: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Goal) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (enName != other.enName) return false
      return true
    }

    /**
     * Example: Goal("a", null, null) gives 97, then 31 * 97 = 3007, then 31 * 3007 = 93217.
     */
    override fun hashCode(): Int {
      var __result = 0
      __result = 31 * __result + id.hashCode()
      __result = 31 * __result + (name?.hashCode() ?: 0)
      __result = 31 * __result + (enName?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "Goal(id=$id, name=$name, en_name=$enName)"
  }
}
