/*
 * Carries out the remote profile operations by turning each call into a GraphQL query or mutation,
 * which is sent through the inherited query and mutate helpers and comes back as a Result. Most
 * methods pass that Result straight through. Some map it to Unit, to the value that was sent, or
 * to a domain type. Both profile fetches also copy two limits from the response into AppState
 * before returning. Photo upload runs an S3 upload, then a profile mutation, then a write to the
 * local user data source, in that order.
 */
package app.network2

import android.util.Log
import app.common.AppState
import app.extensions.isTrue
import app.graphql.ChangePasswordMutation
import app.graphql.DeactiveAccountMutation
import app.graphql.EditAgreementMutation
import app.graphql.EditGenderMutation
import app.graphql.EditGoalsMutation
import app.graphql.EditLanguageMutation
import app.graphql.EditNameMutation
import app.graphql.EditProfilePhotoMutation
import app.graphql.EditUserProfileMutation
import app.graphql.GetMyProfileQuery
import app.graphql.GetMyProfileShortQuery
import app.graphql.GetNotificationsQuery
import app.graphql.InviteUserMutation
import app.graphql.SetTimezoneMutation
import app.graphql.SubmitFeedbackMutation
import app.graphql.TokenControlQuery
import app.model.Gender2
import app.model.UserGoalPriorityInput
import app.userrole.User
import app.network.GraphqlClient
import app.profile3.UserLocalDataSource
import app.upload.S3UploadHelper
import com.norvolio.wannawell.domain.error.NotAuthenticatedException
import data.repository2.SafeWebRepository
import java.io.File
import com.apollographql.apollo3.api.Optional
import mapping.user.UserDtoMapper
import model.types.Language

/**
 * The web client goes to SafeWebRepository, which supplies query and mutate. The upload helper and
 * the local data source are used only by uploadProfilePhoto.
 */
class ProfileRepositoryImpl(
    webService: GraphqlClient,
    private val s3UploadHelper: S3UploadHelper,
    private val userLocalDataSource: UserLocalDataSource,
) : SafeWebRepository(webService), RemoteApi {

    override suspend fun updateMeasurementUnit(measurementUnit: String): Result<EditUserProfileMutation.Data> {
        // Only measurementUnit is made present, so the other EditUserProfileMutation inputs keep
        // their defaults and this call sends just the unit.
        return mutate(EditUserProfileMutation(measurementUnit = Optional.present(measurementUnit)))
    }

    override suspend fun changePassword(
        password: String,
        newPassword: String,
        confirmNewPassword: String,
    ): Result<Any?> {
        // All three password values are passed to the server as given; this method does not check
        // that the new and confirmation values match.
        return mutate(
            ChangePasswordMutation(
                oldPassword = password,
                newPassword1 = newPassword,
                newPassword2 = confirmNewPassword
            )
        )
    }



    override suspend fun isTokenInvalid(): Boolean {
        return query(TokenControlQuery())
            .let {
                Log.e("ProfileRepositoryImpl", "isTokenInvalid: $it")
                // Only a NotAuthenticatedException failure counts as invalid; a success or any
                // other failure, such as a network error, gives false.
                val result = when (it.exceptionOrNull()) {
                    is NotAuthenticatedException -> true
                    else -> false
                }
                result
            }
    }

    override suspend fun fetchNotifications(): Result<Any?> {
        return query(GetNotificationsQuery())
    }


    override suspend fun updateTimezone(timeZone: String): Result<Any?> {
        return mutate(SetTimezoneMutation(timeZone = timeZone))
    }



    override suspend fun updateFirstName(firstName: String): Result<String> {
        // On success the result is the name that was sent, not a value read back from the
        // response.
        return mutate(EditNameMutation(firstName = firstName))
            .map { firstName }
    }

    override suspend fun updateGender(gender: Gender2): Result<Any?> {
        return mutate(EditGenderMutation(gender = Optional.present(gender)))
    }

    override suspend fun updateGoals(goals: List<UserGoalPriorityInput>?): Result<Unit> {
        // A null list is still wrapped with Optional.present, so the goal input is sent as an
        // explicit null rather than left absent.
        return mutate(EditGoalsMutation(goal = Optional.present(goals)))
            .map { }
    }

    // A failed mutation result is rethrown, so it becomes a failure as well as thrown errors.
    override suspend fun sendInvitation(inviterId: String): Result<Unit> = runCatching {
        mutate(InviteUserMutation(inviterId)).getOrThrow()
    }

    override suspend fun sendFeedback(feedback: String, title: String): Result<Unit> {
        return mutate(
            SubmitFeedbackMutation(
                feedback = feedback,
                title = Optional.present(title)
            )
        ).map { }
    }

    override suspend fun updateWeight(weight: String, measurementUnit: String): Result<EditUserProfileMutation.Data> {
        return mutate(
            EditUserProfileMutation(
                weight = Optional.present(weight),
                measurementUnit = Optional.present(measurementUnit)
            )
        )
    }

    override suspend fun updateHeight(height: String, measurementUnit: String): Result<EditUserProfileMutation.Data> {
        return mutate(
            EditUserProfileMutation(
                height = Optional.present(height),
                measurementUnit = Optional.present(measurementUnit)
            )
        )
    }


    // Uploads the file, then saves the uploaded URL as the profile photo and caches it locally.
    override suspend fun uploadProfilePhoto(file: File): Result<String> {
        // Steps run in order: upload, then the mutation with the returned URL, then the cast and
        // the null check on profilePhoto. A failure at any step, including a thrown cast error
        // caught by mapCatching, ends as a failed Result. The local cache is written only on
        // success.
        return runCatching { s3UploadHelper.upload(file, null) }.mapCatching { saveProfilePhoto(it).getOrThrow().let {
            val data = it as EditProfilePhotoMutation.PhotoData
            data.editProfile.profilePhoto ?: throw NullPointerException("Photo is null")
        } }
            .onSuccess { userLocalDataSource.userProfilePhoto = it }
    }

    /**
     * Not an override, so callers holding this class can set an already-uploaded URL without going
     * through an upload.
     */
    suspend fun saveProfilePhoto(photoUrl: String): Result<Any?> {
        return mutate(
            EditProfilePhotoMutation(
                profilePhoto = Optional.present(photoUrl)
            )
        )
    }

    override suspend fun acceptAgreement(isAgreementAccepted: Boolean): Result<Unit> = runCatching {
        // As with sendInvitation, a failed mutation Result is rethrown, so it makes this fail as
        // well as a thrown error.
        mutate(EditAgreementMutation(isAgreementAccepted)).getOrThrow()
    }

    override suspend fun updateLanguage(language: Language?): Result<Unit> {
        return mutate(
            EditLanguageMutation(
                language = language!!.toLocale(),
                fcmId = Optional.absent()
            )
        ).map { }
    }

    override suspend fun fetchProfile(): Result<GetMyProfileQuery.Data> {
        return query(GetMyProfileQuery())
            .onSuccess {
                // These AppState writes happen only on success, so a failed fetch leaves the
                // values stored by an earlier fetch in place.
                AppState.setPageNumber(it.myProfile.simultaneousValsaRioLimit)
                AppState.setTotalPages(it.myProfile.simultaneousMajorChallengeLimit)
            }
    }

    override suspend fun fetchShortProfile(): Result<User> {
        return query(GetMyProfileShortQuery())
            .onSuccess {
                AppState.setPageNumber(it.myProfile.simultaneousValsaRioLimit)
                AppState.setTotalPages(it.myProfile.simultaneousMajorChallengeLimit)
            }
            .map {
                // Mapping runs after the AppState update, so the state is already written by the
                // time the domain User is built.
                UserDtoMapper.toDomainUserV2(it.myProfile)
            }
    }

    override suspend fun updateBirthdate(year: Int): Result<EditUserProfileMutation.Data> {
        return mutate(EditUserProfileMutation(birthYear = Optional.present(year)))
    }

    override suspend fun deactivateAccount(email: String, emailConfirmation: String): Result<Boolean> {
        // The mutation is built with no arguments. The returned Boolean comes from isTrue() on the
        // deactivateAccount field of the response.
        return mutate(DeactiveAccountMutation())
            .map { it.deactivateAccount.isTrue() }
    }

    companion object
}
