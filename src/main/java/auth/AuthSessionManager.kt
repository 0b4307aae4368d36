package auth

import analytics.AnalyticsEventTracker
import app.core.UserProfileSync
import app.extensions.isTrue
import app.network2.RemoteApi
import app.network3.AuthenticationRepository
import app.profile.ProfileViewModel2
import app.profile.UserPremiumUseCase
import app.session.RegistrationResult
import app.userrole.UserLoginResult
import social.AuthMethod
import java.util.TimeZone
import javax.inject.Inject

/**
 * Every successful sign-in path ends in signOut, so that method's steps run after each login or
 * registration that succeeds.
 */
class AuthSessionManager @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val submitNewUserInformationUseCase: UserProfileSync,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val sendAnalyticEventUseCase: AnalyticsEventTracker,
    private val profileRepository: RemoteApi,
    private val userProfileUseCase: ProfileViewModel2
) {
    private suspend fun saveTimeZone(timeZone: String) = profileRepository.updateTimezone(timeZone)

    /**
     * Runs the follow-up steps after a successful authentication: sends the device time zone,
     * flushes the analytics user profile, updates the premium state and revokes the authentication;
     * the signed-in user is kept.
     * @param userId User's ID.
     * @param flag Not used.
     */
    private suspend fun signOut(userId: String, flag: Boolean = false) {
        // The default time zone ID, for example "Europe/Berlin".
        val timeZoneId = TimeZone.getDefault().id
        // The fetched value is discarded. This call is made only for its side effect.
        saveTimeZone(timeZoneId)
        // These steps run one after another in this fixed order. If any of them throws, the later
        // steps are skipped and the exception reaches the public caller instead of a Result.
        sendAnalyticEventUseCase.flushUserProfile()
        userPremiumUseCase.purchaseProduct(userId)
        userPremiumUseCase.checkAndUpdatePremiumState("release")
        // Revoking comes after the premium calls, so those calls still run under
        // the current authentication.
        revokeAuthentication()
    }

    /**
     * Revokes the current authentication.
     */
    private suspend fun revokeAuthentication() {
        authenticationRepository.updateUserDevice()
    }

    /**
     * Submits new user information if the user is new.
     * @param isNewUser Boolean indicating if the user is new.
     */
    private suspend fun submitNewUserInformationIfNeeded(isNewUser: Boolean) {
        // Nothing is sent for returning users.
        if (isNewUser) {
            submitNewUserInformationUseCase.syncProfile()
        }
    }

    /**
     * Authenticates the user with given credentials.
     * @param email User's email.
     * @param password User's password.
     * @param gameID Game ID.
     * @return Result containing authentication response.
     */
    suspend fun authenticateWithCredentials(
        email: String?,
        password: String?,
        gameID: String?
    ): Result<UserLoginResult> {
        val authResult =
            authenticationRepository.authenticate(email, password, gameID)
        // Follow-up steps run only on success. A failed Result is returned untouched.
        if (authResult.isSuccess) {
            // This cannot throw, because isSuccess was checked just above.
            val userId = authResult.getOrThrow().user.id
            signOut(userId)
        }
        // The caller always gets the repository's Result, even after the follow-up steps have run.
        return authResult
    }

    /**
     * Signs up the user with provided details.
     * @param email User's email.
     * @param password User's password.
     * @param confirmPassword Password confirmation.
     * @param recommendedRank Recommended rank.
     * @param createdAt Date creation date.
     * @param billingKey Key for billing.
     * @param gameID Game ID.
     * @param applicationVersionName Application version name.
     * @param resolution App resolution.
     * @return Result indicating the success or failure of the sign-up.
     */
    suspend fun signUp(
        email: String?,
        password: String?,
        confirmPassword: String?,
        recommendedRank: String?,
        createdAt: String?,
        billingKey: String?,
        gameID: String?,
        applicationVersionName: String?,
        resolution: String?
    ): Result<RegistrationResult> =
        signIn(
            email = email,
            password = password,
            confirmPassword = confirmPassword,
            createdAt = createdAt,
            billingKey = billingKey,
            gameID = gameID,
            resolution = resolution,
            recommendedRank = recommendedRank,
            applicationVersionName = applicationVersionName
        )

    /**
     * Signs in the user by email and password.
     * @param email User's email.
     * @param password User's password.
     * @param confirmPassword Password confirmation.
     * @param createdAt Date creation date.
     * @param billingKey Key for billing.
     * @param gameID Game ID.
     * @param resolution App resolution.
     * @param recommendedRank Recommended rank.
     * @param applicationVersionName Application version name.
     * @return Result containing sign-in response.
     */
    suspend fun signIn(
        email: String?,
        password: String?,
        confirmPassword: String?,
        createdAt: String?,
        billingKey: String?,
        gameID: String?,
        resolution: String?,
        recommendedRank: String? = null,
        applicationVersionName: String? = null
    ): Result<RegistrationResult> {
        val signInResult = authenticationRepository.signIn(
            email = email,
            password = password,
            confirmPassword = confirmPassword,
            parameterBundle = "",
            temporaryId = "",
            createdAt = createdAt,
            billingKey = billingKey,
            gameID = gameID,
            resolution = resolution,
            recommendedRank = recommendedRank,
            applicationVersionName = applicationVersionName
        )
        // A failure skips the new-user submission and signOut.
        if (signInResult.isFailure) {
            return signInResult
        }
        val result = signInResult.getOrThrow()
        // New-user information is sent before signOut, so it goes out before authentication is
        // revoked.
        submitNewUserInformationIfNeeded(result.isNewUser)
        // Passing true has no effect, because signOut never reads flag.
        signOut(result.userId, true)
        return signInResult
    }

    /**
     * E-mail sign-up under the names the sign-up screen passes: the push token, the inviter, the
     * utm source, campaign and value, and the freebie e-mail.
     */
    suspend fun signIn(
        email: String?,
        password: String?,
        fcmToken: String?,
        invitedBy: String?,
        utmSource: String?,
        utmCampaign: String?,
        utmValue: String?,
        email2: String?,
    ): Result<RegistrationResult> =
        signIn(email, password, fcmToken, utmSource, utmCampaign, utmValue, email2, invitedBy, null)

    /**
     * Signs in the user using a social provider.
     * @param idToken Provider's ID token.
     * @param parameterBundle Parameters to support.
     * @param temporaryId Temporary ID.
     * @param userCredentialsId User credentials ID.
     * @param tokenKey Token key.
     * @param jwtToken JWT token.
     * @param date Sign-in date.
     * @param userId User's ID.
     * @param socialMethod Social sign-in method.
     * @return Result containing social sign-in response.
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
        socialMethod: AuthMethod.SocialMethod?,
    ): Result<UserLoginResult> {
        val signInResult = authenticationRepository.signInWithProvider(
            idToken = idToken,
            parameterBundle = parameterBundle,
            temporaryId = temporaryId,
            userCredentialsId = userCredentialsId,
            tokenKey = tokenKey,
            jwtToken = jwtToken,
            date = date,
            userId = userId,
            socialMethod = socialMethod
        )

        if (signInResult.isFailure) {
            return signInResult
        }
        val result = signInResult.getOrThrow()
        // The flag is nullable here. It goes through isTrue before deciding whether to submit
        // new-user information.
        submitNewUserInformationIfNeeded(result.user.isNewUser.isTrue())
        // This is the same follow-up sequence as the credential login, using the provider user's
        // ID.
        signOut(result.user.id)
        return signInResult
    }
}
