package app.network3

import app.common.AppState
import app.common.DateUtils
import app.extensions.handleRawResult
import app.extensions.handleResult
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
import app.model.UserDevice
import app.network.GenderConverter
import app.network.GraphqlClient
import app.profile3.UserLocalDataSource
import app.session.RegistrationResult
import app.types.InputValue
import app.types.ListInput
import app.userrole.User
import app.userrole.UserLoginResult
import app.userrole.UserProfileInformation
import app.userrole.UserRole
import app.userrole.UserRole2
import com.norvolio.wannawell.domain.model.corporate.Corporate
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import data.repository2.SafeWebRepository
import mapping.user.UserDtoMapper
import social.AuthMethod

class UserRepository(
    webService: GraphqlClient,
    private val userLocalDataSource: UserLocalDataSource
) : SafeWebRepository(webService),
    AuthenticationRepository {

    // Turns an age in years into a birth year
    private fun calculateAge(age: Int): Int {
        // For example, age 30 gives the current year minus 30.
        return DateUtils.currentYear() - age
    }

    private fun saveToken(token: String) {
        userLocalDataSource.storeToken(token)
    }

    private suspend fun saveUser(result: UserLoginResult?) {
        if (result == null) return
        // A null result is ignored. Users are always stored with remember set to true.
        userLocalDataSource.storeUser(result.user, remember = true)
    }

    private suspend fun saveProfile(result: RegistrationResult?) {
        if (result == null) return
        val user = UserDtoMapper.toDomainCorporateUser(result)
        userLocalDataSource.storeUser(user, remember = true)
    }

    override suspend fun editProfile(firstName: String, goalPriorities: List<UserContact.Priority>) {
        val request = EditProfileMutation(firstName, ListInput.of(goalPriorities))
        sendRequest(request)
    }

    override suspend fun login(email: String, password: String, fcmId: String): Result<UserLoginResult?> {
        val request = AuthenticateUserMutation(email = email, password = password, deviceRegistrationId = fcmId)
        return sendRequest(request).map { data -> UserDtoMapper.toUserLoginResult(data) }
            .onSuccess {
                saveUser(it)
                // Runs only on success, before handleResult. The user is stored first, and the
                // token only when one is present.
                it?.user?.token?.let(::saveToken)
            }
            .handleResult()
    }

    override suspend fun startForgotPassword(email: String): Result<Any> {
        // Kept for the code check step
        AppState.selectedTitle = email
        return sendRequest(StartForgotPasswordMutation(email))
    }

    override suspend fun checkForgotPasswordCode(code: String): Result<Any> {
        // Relies on startForgotPassword having stored the email in AppState first; called without
        // it, the !! throws a NullPointerException.
        val email = AppState.selectedTitle!!
        return sendRequest(CheckForgotPasswordCodeMutation(email, code))
    }

    override suspend fun registerUser(email: String, password: String, fcmId: String,
                                      firstName: String, lastName: String,
                                      utmSource: String, utmCampaign: String, utmValue: String,
                                      freebieMail: String, invitedBy: String, promoCode: String): Result<RegistrationResult?> {
        val request = RegisterUserMutation(
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
            utmSource = InputValue.of(utmSource),
            utmCampaign = InputValue.of(utmCampaign),
            utmValue = InputValue.of(utmValue),
            invitedBy = InputValue.of(invitedBy),
            freebieMail = InputValue.of(freebieMail),
            promoCode = InputValue.of(promoCode),
            deviceRegistrationId = InputValue.of(fcmId),
            isMobileApp = true
        )
        return sendRequest(request).map { data ->
            val register = data.register
            val user = register?.user
            // A missing register block or user still counts as success, but with a null result, so
            // nothing is saved.
            if (register == null || user == null) {
                return@map null
            }
            val corporation = user.corporation
            RegistrationResult(
                email = email,
                id = user.id,
                token = register.token.orEmpty(),
                authMethod = AuthMethod.Form,
                firstName = user.firstName,
                isNewUser = register.isNewUser.orFalse(),
                corporation = corporation?.let {
                    Corporate(
                        id = corporation.id.orEmpty(),
                        name = corporation.name.orEmpty()
                    )
                }
            )
        }.onSuccess {
            saveProfile(it)
            // The token is never null after orEmpty, so it is stored whenever the result is not
            // null.
            it?.token?.let(::saveToken)
        }.handleResult()
    }

    override suspend fun socialAuth(
        email: String,
        authToken: String,
        fcmId: String,
        firstName: String,
        invitedBy: String,
        utmSource: String,
        utmCampaign: String,
        utmValue: String,
        method: AuthMethod.SocialMethod
    ): Result<UserLoginResult?> {
        val request = SocialAuthMutation(
            platform = when (method) {
                AuthMethod.SocialMethod.Facebook -> SocialPlatform.FACEBOOK
                AuthMethod.SocialMethod.Google -> SocialPlatform.GOOGLE
            },
            socialToken = authToken,
            email = InputValue.of(email),
            firstName = InputValue.of(firstName),
            invitedBy = InputValue.of(invitedBy),
            utmSource = InputValue.of(utmSource),
            utmCampaign = InputValue.of(utmCampaign),
            utmValue = InputValue.of(utmValue),
            deviceRegistrationId = InputValue.of(fcmId),
            isMobileApp = true
        )
        return sendRequest(request).map { data ->
            val socialAuth = data.socialAuth
            val user = socialAuth?.user
            // With no user the result is null, and saveUser skips storing anything.
            if (user == null) {
                return@map null
            }
            // Parsed once so that height and weight are read in the same unit.
            val measurementUnit = MeasurementUnit.fromValue(user.measurementUnit)
            UserLoginResult(
                user = User(
                    id = user.id,
                    token = socialAuth?.token.orEmpty(),
                    contacts = ModelMapper.toContacts(user),
                    profile = UserProfileInformation(
                        description = user.firstName.orEmpty(),
                        avatar = user.profilePhoto.orEmpty(),
                        email = user.email,
                        gender = GenderConverter.toGender(user.gender),
                        age = user.birthYear ?: user.age?.toIntOrNull()?.let(::calculateAge),
                        height = Height.from(user.height, measurementUnit),
                        weight = Weight.from(user.weight, measurementUnit),
                        measurementUnit = measurementUnit,
                        corporate = user.corporation?.name.orEmpty(),
                        bci = false
                    ),
                    role = UserRole.fromValue(user.role),
                    type = UserRole2.fromValue(user.type),
                    isNewUser = socialAuth?.isNewUser.orFalse()
                ),
                authMethod = method,
                isNewUser = true
            )
        }
        .onSuccess {
            saveUser(it)
            it?.user?.token?.let(::saveToken)
        }
        .handleResult()
    }

    override suspend fun resetPassword(newPassword: String, code: String): Result<Any> {
        // The mutation takes the code first and the new password second, the reverse of this
        // method's parameters.
        return sendRequest(ForgotPasswordMutation(code, newPassword))
    }

    override suspend fun editUserDevice(): Any? {
        // The device type is always reported as Android.
        val request = EditUserDeviceMutation(device = UserDevice.android)
        return sendRequest(request).handleRawResult()
    }

    override suspend fun submitOnboardQuiz(answers: List<OnboardQuizItem>) {
        sendRequest(SubmitOnboardQuizMutation(answers))
    }

}
