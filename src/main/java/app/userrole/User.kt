/*
 * Holds one user's id, optional token, goals, profile details, role, type and a nullable new-user
 * flag.
 */
package app.userrole

data class User(
    val id: String,
    val token: String?,
    val goals: List<app.goal.Goal>,
    val userProfileInformation: UserProfileInformation,
    val role: UserRole,
    val userType: UserType,
    val isNewUser: Boolean?
)
