package mapping.user

import android.util.Log
import app.common.DateUtils
import app.extensions.orEmpty
import app.extensions.orFalse
import app.graphql.AuthenticateUserMutation
import app.graphql.GetMyProfileQuery
import app.graphql.GetMyProfileShortQuery
import app.mapping2.ModelMapper
import app.network.GenderConverter
import app.session.RegistrationResult
import app.userrole.User
import app.userrole.UserLoginResult
import app.userrole.UserProfileInformation
import app.userrole.UserRole
import app.userrole.UserRole2
import com.norvolio.wannawell.domain.model.gender.Gender
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import social.AuthMethod

// Maps raw GraphQL DTOs to rich domain [User] models.

private fun birthYearFromAge(age: Int): Int = DateUtils.currentYear() - age

// GetMyProfileQuery.MyProfile → User
fun GetMyProfileQuery.MyProfile.toDomainUserV1(): User {
    // birthYear wins over age. Age arrives as a string, so a null or non-numeric age leaves
    // yearOfBirth null; age "30" gives the current year minus 30.
    val yearOfBirth = birthYear ?: age?.toIntOrNull()?.let { birthYearFromAge(it) }
    // The unit is resolved once and shared, so height and weight are always read in the same unit.
    val measurement = MeasurementUnit.fromUnitSystem(measurementUnit)
    return User(
        id = id,
        token = null,
        goals = ModelMapper.toProfileGoals(this),
        userProfileInformation = UserProfileInformation(
            name = firstName.orEmpty(),
            profilePhoto = profilePhoto.orEmpty(),
            email = email,
            gender = GenderConverter.toGender(gender),
            birthYear = yearOfBirth,
            height = Height.of(height, measurement),
            weight = Weight.of(weight, measurement),
            measurementUnit = measurement,
            corporateName = corporation?.name,
            socialRegister = socialRegister.orFalse()
        ),
        role = UserRole.fromName(role),
        userType = UserRole2.fromValueLenient(type, confirmedGuest.orFalse()),
        isNewUser = null
    )
}

fun GetMyProfileShortQuery.MyProfile.toDomainUserV2(): User {
    val yearOfBirth = birthYear ?: age?.toIntOrNull()?.let { birthYearFromAge(it) }
    val measurement = MeasurementUnit.fromUnitSystem(measurementUnit)
    return User(
        id = id,
        token = null,
        goals = ModelMapper.toProfileGoals(this),
        userProfileInformation = UserProfileInformation(
            name = firstName.orEmpty(),
            profilePhoto = profilePhoto.orEmpty(),
            email = email,
            gender = GenderConverter.toGender(gender),
            birthYear = yearOfBirth,
            height = Height.of(height, measurement),
            weight = Weight.of(weight, measurement),
            measurementUnit = measurement,
            corporateName = corporation?.name,
            socialRegister = socialRegister.orFalse()
        ),
        role = UserRole.fromName(role),
        userType = UserRole2.fromValueLenient(type, confirmedGuest.orFalse()),
        isNewUser = null
    )
}

/**
 * A registration result carries no profile details, so gender, birth year and body metrics stay
 * unknown, the unit is the default and the role is always a regular user. Token and isNewUser are
 * carried through.
 */
fun RegistrationResult.toDomainCorporateUser(): User {
    return User(
        id = userId,
        goals = emptyList(),
        userProfileInformation = UserProfileInformation(
            name = userName.orEmpty(),
            profilePhoto = null,
            email = email.orEmpty(),
            gender = Gender.Unknown,
            birthYear = null,
            height = null,
            weight = null,
            measurementUnit = MeasurementUnit.getMetric(),
            corporateName = corporate?.name.orEmpty(),
            socialRegister = false
        ),
        role = UserRole.RegularUserRole,
        userType = UserRole2.User,
        token = token,
        isNewUser = isNewUser
    )
}

// AuthenticateUserMutation.Data → UserLoginResult
fun AuthenticateUserMutation.Data.toUserLoginResult(): UserLoginResult? {
    // No authenticate payload or no user yields null rather than a partial result. The birth year
    // and unit rules match the profile mappers.
    val user = authenticate?.user ?: return null
    val yearOfBirth = user.birthYear ?: user.age?.toIntOrNull()?.let { birthYearFromAge(it) }
    val measurement = MeasurementUnit.fromUnitSystem(user.measurementUnit)
    Log.e("TAG", "toUserLoginResult: ${user.confirmedGuest}")
    // The positional false is isFacebookUser, since this is a form login. A missing token becomes
    // an empty string and a missing isNewUser becomes false.
    return UserLoginResult(
        user = User(
            id = user.id,
            goals = ModelMapper.toUserGoals(user),
            userProfileInformation = UserProfileInformation(
                name = user.firstName.orEmpty(),
                profilePhoto = user.profilePhoto.orEmpty(),
                email = user.email,
                gender = GenderConverter.toGender(user.gender),
                birthYear = yearOfBirth,
                height = Height.of(user.height, measurement),
                weight = Weight.of(user.weight, measurement),
                measurementUnit = measurement,
                corporateName = user.corporation?.name.orEmpty(),
                false
            ),
            role = UserRole.fromName(user.role),
            userType = UserRole2.fromValueLenient(user.type, user.confirmedGuest.orFalse()),
            token = authenticate?.token.orEmpty(),
            isNewUser = authenticate?.isNewUser.orFalse()
        ),
        authenticationMethod = AuthMethod.Form,
        isAgreedToTerms = user.isAgreementAccepted.orFalse()
    ).also {
        Log.e("TAG", "toUserLoginResult: ${it.user.userType}")

    }
}

/** The mappers above under the names their callers use. */
object UserDtoMapper {
    fun toDomainUserV1(profile: GetMyProfileQuery.MyProfile) = profile.toDomainUserV1()

    fun toDomainUserV2(profile: GetMyProfileShortQuery.MyProfile) = profile.toDomainUserV2()

    fun toDomainCorporateUser(result: RegistrationResult) = result.toDomainCorporateUser()

    fun toUserLoginResult(data: AuthenticateUserMutation.Data) = data.toUserLoginResult()
}
