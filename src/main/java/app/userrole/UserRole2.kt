/*
 * A closed set of user roles. Each role is a singleton that carries the exact string used to parse
 * it and to print it.
 */
package app.userrole

sealed class UserRole2(val name: String) {
    object Guest : UserRole2("Guest")

    object User : UserRole2("User")

    /**
     * Parsing matches this name string, not the object's name.
     */
    object Personnel : UserRole2("Personel")

    object Developer : UserRole2("Developer")

    object Moderator : UserRole2("Moderator")

    fun isGuest(): Boolean = this == Guest

    fun isModerator(): Boolean = this == Moderator

    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. Null and unknown strings fall back to User, not
         * Guest; for example, "guest" gives User.
         */
        fun fromValue(value: String?): UserRole2 {
            return when (value) {
                Guest.name -> Guest
                User.name -> User
                Personnel.name -> Personnel
                Developer.name -> Developer
                Moderator.name -> Moderator
                else -> User
            }
        }

        /**
         * Works like fromValue, except that "User" maps to Guest when treatUserAsGuest is true.
         * Null and unknown values still give User.
         */
        fun fromValueLenient(value: String?, treatUserAsGuest: Boolean): UserRole2 {
            return when {
                value == Guest.name -> Guest
                value == User.name && treatUserAsGuest -> Guest
                value == User.name -> User
                value == Personnel.name -> Personnel
                value == Developer.name -> Developer
                value == Moderator.name -> Moderator
                else -> User
            }
        }
    }
}
