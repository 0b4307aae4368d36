/*
 * Pairs a user with the sign-in method used and whether terms were accepted.
 */
package app.userrole

import social.AuthMethod

data class UserLoginResult(
    val user: User,
    val authenticationMethod: AuthMethod,
    val isAgreedToTerms: Boolean
)
