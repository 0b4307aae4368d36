/*
 * Models user roles as singleton objects. Admin and SuperAdmin are grouped under PrivilegedRole,
 * so isPrivileged is just a type check. A role prints as its roleName, and fromName maps such a
 * name back to a role.
 */
package app.userrole

sealed class UserRole(val roleName: String) {

    object RegularUserRole : UserRole("User")

    sealed class PrivilegedRole(roleName: String) : UserRole(roleName) {
        object AdminRole : PrivilegedRole("Admin")
        object SuperAdminRole : PrivilegedRole("SuperAdmin")
    }

    val isPrivileged: Boolean
        get() = this is PrivilegedRole

    override fun toString(): String {
        return roleName
    }

    companion object {
        // Unknown or missing names fall back to the regular user role.
        fun fromName(name: String?): UserRole {
            // Matching is exact and case-sensitive, so "admin" or null yields RegularUserRole.
            return when (name) {
                PrivilegedRole.SuperAdminRole.roleName -> PrivilegedRole.SuperAdminRole
                PrivilegedRole.AdminRole.roleName -> PrivilegedRole.AdminRole
                else -> RegularUserRole
            }
        }
    }
}
