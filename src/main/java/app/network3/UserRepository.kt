/*
 * Sends the app's account GraphQL mutations and, for login and registration, turns the replies
 * into domain user objects and stores them on the device. Each call builds a mutation, runs it
 * through the inherited executeMutation to get a Result, and login and registration then map the
 * data, save the user and token when the call succeeds, and pass through handleResult.
 * handleResult turns a success that carries no mapped value into a failure. The password reset
 * flow shares state through AppState: requestPasswordReset must run before
 * checkForgotPasswordCode, which reads the email it stored.
 */
package app.network3

import app.common.AppState
import app.common.DateUtils
import app.extensions.orEmpty
import app.extensions.orFalse
import app.graphql.AuthenticateUserMutation
import app.graphql.CheckForgotPasswordCodeMutation
import app.graphql.EditProfileMutation
import app.graphql.EditUserDeviceMutation
import app.graphql.ForgotPasswordMutation
import app.graphql.RegisterUserMutation
import app.graphql.SocialAuthMutation
import app.graphql.StartForgotPasswordMutation
import app.graphql.SubmitOnboardQuizMutation
import app.mapping2.ModelMapper
import app.model.SocialPlatform
import app.model.UserGoalPriorityInput
import app.model.UserDevice
import app.network.GenderConverter
import app.network.GraphqlClient
import app.profile3.UserLocalDataSource
import app.session.RegistrationResult
import app.userrole.User
import app.userrole.UserLoginResult
import app.userrole.UserProfileInformation
import app.userrole.UserRole
import app.userrole.UserRole2
import com.norvolio.wannawell.domain.model.corporate.Corporate
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import com.apollographql.apollo3.api.Optional
import data.repository2.SafeWebRepository
import mapping.user.UserDtoMapper
import social.AuthMethod

class UserRepository(
    webService: GraphqlClient,
    private val userLocalDataSource: UserLocalDataSource
) : SafeWebRepository(webService),
    AuthenticationRepository {

    // Turns an age in years into a birth year
    private fun calculateBirthYear(age: Int): Int {
        // Subtracts the age from the current year, so a current year of N and an age of 30 give N
        // - 30.
        return DateUtils.currentYear() - age
    }

    private fun saveToken(token: String) {
        // The token is stored apart from the user record, so callers save both after a login.
        userLocalDataSource.storeToken(token)
    }

    private suspend fun saveUser(result: UserLoginResult?) {
        // A null mapped result skips saving, and handleResult later turns it into a failure.
        if (result == null) return
        userLocalDataSource.storeUser(result.user, remember = true)
    }

    private suspend fun saveProfile(result: RegistrationResult?) {
        if (result == null) return
        // Registration data is converted to a corporate user before storing it with remember set,
        // the same as a login.
        val user = UserDtoMapper.toDomainCorporateUser(result)
        userLocalDataSource.storeUser(user, remember = true)
    }

    override suspend fun uploadGoalPriorities(firstName: String, goalPriorities: List<UserGoalPriorityInput>) {
        // The reply is ignored, so a failed upload is not reported to the caller.
        val request = EditProfileMutation(firstName, Optional.present(goalPriorities))
        executeMutation(request)
    }

    override suspend fun authenticate(email: String?, password: String?, fcmId: String?): Result<UserLoginResult> {
        // Null credentials are sent as empty strings, leaving the server to reject them.
        val request = AuthenticateUserMutation(email = email.orEmpty(), password = password.orEmpty(), fcmId = fcmId.orEmpty())
        return executeMutation(request).map { data -> UserDtoMapper.toUserLoginResult(data) }
            .onSuccess {
                // onSuccess runs before handleResult, so a null result still arrives here;
                // saveUser and the token let both skip it.
                saveUser(it)
                it?.user?.token?.let(::saveToken)
            }
            .handleResult()
    }

    override suspend fun requestPasswordReset(email: String): Result<Any> {
        // Kept for the code check step
        AppState.setPasswordResetEmail(email)
        // The email is saved before the request is sent, so it stays set even if this mutation
        // fails.
        return executeMutation(StartForgotPasswordMutation(email))
    }

    override suspend fun checkForgotPasswordCode(code: String): Result<CheckForgotPasswordCodeMutation.Data> {
        // Throws if requestPasswordReset has not stored an email first.
        val email = AppState.getPasswordResetEmail()!!
        return executeMutation(CheckForgotPasswordCodeMutation(email, code))
    }

    override suspend fun signIn(email: String?, password: String?, fcmId: String?,
                                      firstName: String?, lastName: String?,
                                      utmSource: String?, utmCampaign: String?, utmValue: String?,
                                      freebieMail: String?, invitedBy: String?, promoCode: String?): Result<RegistrationResult> {
        // Optional.present wraps even null values, so missing UTM, invite, promo or FCM fields are
        // sent as explicit nulls rather than left out, and the agreement is always marked as
        // accepted.
        val request = RegisterUserMutation(
            email = email.orEmpty(),
            password = password.orEmpty(),
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            utmSource = Optional.present(utmSource),
            utmCampaign = Optional.present(utmCampaign),
            utmValue = Optional.present(utmValue),
            invitedBy = Optional.present(invitedBy),
            freebieMail = Optional.present(freebieMail),
            promoCode = Optional.present(promoCode),
            fcmId = Optional.present(fcmId),
            isAgreementAccepted = true
        )
        return executeMutation(request).map { data ->
            val register = data.register
            val user = register?.user
            // A reply with no register block or no user maps to null, which handleResult reports
            // as a failure.
            if (register == null || user == null) {
                return@map null
            }
            val corporation = user.corporation
            RegistrationResult(
                email = email.orEmpty(),
                userId = user.id,
                token = register.token.orEmpty(),
                authenticationMethod = AuthMethod.Form,
                userName = user.firstName,
                isNewUser = register.isNewUser.orFalse(),
                corporate = corporation?.let {
                    // A corporate is built only when the user has a corporation, and a missing id
                    // or name becomes an empty string.
                    Corporate(
                        id = corporation.id.orEmpty(),
                        name = corporation.name.orEmpty()
                    )
                }
            )
        }.onSuccess {
            // The profile is saved before the token, and both steps are skipped when the mapped
            // result is null.
            saveProfile(it)
            it?.token?.let(::saveToken)
        }.handleResult()
    }

    override suspend fun signInWithProvider(
        email: String?,
        authToken: String?,
        fcmId: String?,
        firstName: String?,
        invitedBy: String?,
        utmSource: String?,
        utmCampaign: String?,
        utmValue: String?,
        method: AuthMethod.SocialMethod?
    ): Result<UserLoginResult> {
        // Unlike signIn, presentIfNotNull leaves null fields out of the request entirely.
        val request = SocialAuthMutation(
            platform = when (method!!) {
                AuthMethod.SocialMethod.Facebook -> SocialPlatform.FACEBOOK
                AuthMethod.SocialMethod.Google -> SocialPlatform.GOOGLE
            },
            authtoken = authToken.orEmpty(),
            email = Optional.presentIfNotNull(email),
            firstName = Optional.presentIfNotNull(firstName),
            invitedBy = Optional.presentIfNotNull(invitedBy),
            utmSource = Optional.presentIfNotNull(utmSource),
            utmCampaign = Optional.presentIfNotNull(utmCampaign),
            utmValue = Optional.presentIfNotNull(utmValue),
            fcmId = Optional.presentIfNotNull(fcmId),
            isAgreementAccepted = true
        )
        // Only a missing user makes the result null; a missing token becomes an empty string
        // instead.
        return executeMutation(request).map { data ->
            val socialAuth = data.socialAuth
            val user = socialAuth?.user
            if (user == null) {
                return@map null
            }
            // One unit system is read once and used for both height and weight, so the two values
            // stay consistent.
            val measurementUnit = MeasurementUnit.fromUnitSystem(user.measurementUnit)
            // The birth year falls back to one derived from the age: an age of "30" gives the
            // current year minus 30, while a non-numeric age gives null.
            UserLoginResult(
                user = User(
                    id = user.id,
                    token = socialAuth?.token.orEmpty(),
                    goals = ModelMapper.toGoals(user),
                    userProfileInformation = UserProfileInformation(
                        name = user.firstName.orEmpty(),
                        profilePhoto = user.profilePhoto.orEmpty(),
                        email = user.email,
                        gender = GenderConverter.toGender(user.gender),
                        birthYear = user.birthYear ?: user.age?.toIntOrNull()?.let(::calculateBirthYear),
                        height = Height.from(user.height, measurementUnit),
                        weight = Weight.from(user.weight, measurementUnit),
                        measurementUnit = measurementUnit,
                        corporateName = user.corporation?.name.orEmpty(),
                        socialRegister = false
                    ),
                    role = UserRole.fromName(user.role),
                    userType = UserRole2.fromValue(user.type),
                    isNewUser = socialAuth?.isNewUser.orFalse()
                ),
                authenticationMethod = method,
                isAgreedToTerms = true
            )
        }
        .onSuccess {
            // A null result skips both saves here, and handleResult then turns it into a failure.
            saveUser(it)
            it?.user?.token?.let(::saveToken)
        }
        .handleResult()
    }

    override suspend fun resetPassword(newPassword: String, code: String): Result<ForgotPasswordMutation.Data> {
        // The mutation takes the code before the new password, which is the reverse of this
        // method's parameter order.
        return executeMutation(ForgotPasswordMutation(code, newPassword))
    }

    override suspend fun updateUserDevice(): Any? {
        val request = EditUserDeviceMutation(userDevice = UserDevice.android)
        // handleRawResult returns the data, or null on failure, with no error detail.
        return executeMutation(request).handleRawResult()
    }

    override suspend fun submitOnboardQuiz(answers: List<String>) {
        // The Result is discarded, so the caller cannot tell whether the quiz was accepted.
        executeMutation(SubmitOnboardQuizMutation(answers))
    }

}

// A success without a result (a response with no user) becomes a failure.
private fun <T : Any> Result<T?>.handleResult(): Result<T> =
    mapCatching { it ?: throw IllegalStateException("Something went wrong") }

/**
 * Unlike handleResult, this keeps a null payload and turns any failure into null instead of
 * raising an error.
 */
private fun <T> Result<T>.handleRawResult(): T? = getOrNull()
