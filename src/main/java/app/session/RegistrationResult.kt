/*
 * Holds the outcome of a registration or sign-in: identity, token, auth method, optional name and
 * corporate, and whether the user is new.
 */
package app.session

import com.norvolio.wannawell.domain.model.corporate.Corporate
import social.AuthMethod

data class RegistrationResult(
    val email: String,
    val userId: String,
    val token: String,
    val authenticationMethod: AuthMethod,
    val userName: String?,
    val isNewUser: Boolean,
    val corporate: Corporate?
) {
    /**
     * The token is printed as asterisks, so logging this object does not write out its value.
     */
    override fun toString(): String {
        return "UserRegistrationResult(email=$email, userId=$userId, token=***, authenticationMethod=$authenticationMethod, userName=$userName, isNewUser=$isNewUser, corporate=$corporate)"
    }
}
