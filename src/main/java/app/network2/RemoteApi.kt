package app.network2

import app.graphql.EditUserProfileMutation
import app.graphql.GetMyProfileQuery
import app.model.Gender2
import app.model.UserGoalPriorityInput
import app.userrole.User
import java.io.File
import model.types.Language

/**
 * The profile calls of ProfileRepositoryImpl, under the names its callers use. Kotlin suspend
 * functions, so Kotlin callers call them directly.
 */
interface RemoteApi {

    /** Saves the first name; the result carries the name. */
    suspend fun updateFirstName(firstName: String): Result<String>

    /** Sends feedback with its title. */
    suspend fun sendFeedback(userComment: String, taskOwnerName: String): Result<Unit>

    /** Reads the short profile as a User. */
    suspend fun fetchShortProfile(): Result<User>

    /** Reads the full profile (and its page numbers). */
    suspend fun fetchProfile(): Result<GetMyProfileQuery.Data>

    /** Sends the invitation of the user who invited this one. */
    suspend fun sendInvitation(inviterId: String): Result<Unit>

    /** Saves the weight with its unit. */
    suspend fun updateWeight(weight: String, measurementUnit: String): Result<EditUserProfileMutation.Data>

    /** Saves the gender. */
    suspend fun updateGender(gender: Gender2): Result<Any?>

    /** Saves the goals. */
    suspend fun updateGoals(goals: List<UserGoalPriorityInput>?): Result<Unit>

    /** Saves the time zone. */
    suspend fun updateTimezone(timeZone: String): Result<Any?>

    /** Deactivates the account (the delete account screen). */
    suspend fun deactivateAccount(email: String, emailConfirmation: String): Result<Boolean>

    /** Changes the password. */
    suspend fun changePassword(password: String, newPassword: String, confirmNewPassword: String): Result<Any?>

    /** Saves the height with its unit. */
    suspend fun updateHeight(height: String, measurementUnit: String): Result<EditUserProfileMutation.Data>

    /** Uploads the profile photo; the result carries its URL. */
    suspend fun uploadProfilePhoto(file: File): Result<String>

    /** Accepts the agreement. */
    suspend fun acceptAgreement(isAgreementAccepted: Boolean): Result<Unit>

    /** Saves the measurement unit. */
    suspend fun updateMeasurementUnit(measurementUnit: String): Result<EditUserProfileMutation.Data>

    /** Reads the notifications. */
    suspend fun fetchNotifications(): Result<Any?>

    /** Saves the birth year. */
    suspend fun updateBirthdate(year: Int): Result<EditUserProfileMutation.Data>

    /** Saves the language. */
    suspend fun updateLanguage(language: Language?): Result<Unit>

    /** True when the server no longer accepts the token. */
    suspend fun isTokenInvalid(): Boolean
}
