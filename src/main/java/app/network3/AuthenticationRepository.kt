package app.network3

import app.graphql.CheckForgotPasswordCodeMutation
import app.graphql.ForgotPasswordMutation
import app.model.UserGoalPriorityInput
import app.session.RegistrationResult
import app.userrole.UserLoginResult
import social.AuthMethod

/**
 * Sign-in, sign-up, password reset and the first profile upload, as UserRepository runs them. The
 * names are the ones the callers use; the parameters follow UserRepository's order.
 */
interface AuthenticationRepository {

    /** E-mail login; gameID is the push (FCM) id. */
    suspend fun authenticate(email: String?, password: String?, gameID: String?): Result<UserLoginResult>

    /**
     * Sign-up: confirmPassword is the push id, parameterBundle and temporaryId the first and last
     * name, then utm source, campaign and value, freebie mail, inviter and promo code.
     */
    suspend fun signIn(
        email: String?,
        password: String?,
        confirmPassword: String?,
        parameterBundle: String?,
        temporaryId: String?,
        createdAt: String?,
        billingKey: String?,
        gameID: String?,
        resolution: String?,
        recommendedRank: String?,
        applicationVersionName: String?
    ): Result<RegistrationResult>

    /**
     * Social login: e-mail, provider token, push id, first name, inviter, utm source, campaign
     * and value, provider.
     */
    suspend fun signInWithProvider(
        idToken: String?,
        parameterBundle: String?,
        temporaryId: String?,
        userCredentialsId: String?,
        tokenKey: String?,
        jwtToken: String?,
        date: String?,
        userId: String?,
        socialMethod: AuthMethod.SocialMethod?
    ): Result<UserLoginResult>

    /** Sends the device type. */
    suspend fun updateUserDevice(): Any?

    /** Saves the first name and the goal priorities. */
    suspend fun uploadGoalPriorities(userId: String, payload: List<UserGoalPriorityInput>)

    /** Sends the onboarding quiz answers. */
    suspend fun submitOnboardQuiz(data: List<String>)

    suspend fun requestPasswordReset(email: String): Result<Any>

    suspend fun checkForgotPasswordCode(code: String): Result<CheckForgotPasswordCodeMutation.Data>

    suspend fun resetPassword(newPassword: String, code: String): Result<ForgotPasswordMutation.Data>
}
