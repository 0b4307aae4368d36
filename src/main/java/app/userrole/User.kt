package app.userrole

/**
 * Data class equality compares every field, including the token and goals.
 */
data class User(
    val id: String,
    val token: String?,
    val goals: List<String>,
    val userProfileInformation: UserProfileInformation,
    val role: UserRole,
    val userType: UserType,
    val isNewUser: Boolean?
)
