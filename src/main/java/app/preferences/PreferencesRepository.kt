/*
 * Exposes the values of a UserPreferences store as typed properties. On read it turns stored
 * strings into domain types such as MeasurementUnit, Gender, UserRole, Language and AdultStatus,
 * and on write it stores them back through toString, labels or codes. Several accessors are
 * aliases over one stored flag, so the onboarding and quiz calls all change the same value.
 * getProfile and setProfile move the whole user profile through the individual properties.
 * pendingSync is the only state held in memory rather than in the store, and flushPendingSync
 * copies it into the stored name and goals.
 */
package app.preferences

import app.common.DateUtils
import app.common.fromJson
import app.common.toJson
import app.core.AdultStatus
import app.goal.Goal
import app.media.UserPreferences
import app.profile.ProfileUpdate
import app.userrole.UserProfileInformation
import app.userrole.UserRole
import app.userrole.UserRole2
import com.norvolio.wannawell.domain.model.gender.Gender
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import model.types.Language
import java.util.Date

/**
 * Thin wrapper over UserPreferences: each property reads and writes the store on every
 * access, so nothing is cached here.
 */
class PreferencesRepository constructor(private val preferences: UserPreferences) {
    /**
     * Held only in this object, so it is not persisted and clearAll does not reset it.
     */
    var pendingSync: ProfileUpdate? = null

    /**
     * The setter is private, so incrementCount is the only way to change the stored session count.
     */
    var count: Int
        get() = preferences.getSessionCount()
        private set(value) {
            preferences.setSessionCount(value)
        }

    fun hasChallenge(challengeId: String): Boolean {
        val challenges = preferences.getActiveChallenges()
        // The == true check turns a missing list into false.
        return challenges?.contains(challengeId) == true
    }

    fun hasValsaRio(valsaRioId: String) =
        valsaRioIds?.contains(valsaRioId) == true

    fun hasProgram(programId: String): Boolean {
        // programIds never returns null, because its getter substitutes an empty list.
        val ids = programIds
        return ids?.contains(programId) == true
    }

    /**
     * An empty stored token counts as having no token.
     */
    fun hasAuthToken() = authToken.isNotEmpty()

    var isOnboarded: Boolean
        get() = preferences.isOnboarded()
        set(value) {
            preferences.setOnboarded(value)
        }

    var isSubscribed: Boolean
        get() = preferences.isSubscribed()
        set(value) {
            preferences.setSubscribed(value)
        }

    @JvmName("isSubscribedNow")
    fun isSubscribed(): Boolean = isSubscribed

    @JvmName("userNameNow")
    fun getUserName(): String = userName

    @JvmName("savePendingSync")
    fun setPendingSync(profile: ProfileUpdate?) {
        pendingSync = profile
    }

    /** Whether the profile questionnaire is done (set at its end, or from the server's survey flag). */
    fun isQuizAnswered(): Boolean = isOnboarded

    /**
     * setQuizAnswered and setOnboardingCompleted write the same onboarded flag, so either call
     * changes what both isQuizAnswered and isOnboarded return.
     */
    fun setQuizAnswered(value: Boolean) {
        isOnboarded = value
    }

    fun setOnboardingCompleted(value: Boolean) {
        isOnboarded = value
    }

    /** The e-mail sent with a sign-up as its freebie e-mail. */
    fun getUserEmail2(): String = userEmail

    /** The welcome slides were left (to the questionnaire or to login). */
    fun setOnboardingSeen(value: Boolean) = setHasSeenOnboarding(value)

    var isTutorialDone: Boolean
        get() = preferences.isPremium()
        set(value) {
            preferences.setPremium(value)
        }

    var isNewUser: Boolean
        get() = preferences.isNewUser()
        set(value) {
            preferences.setNewUser(value)
        }

    fun setAccountFlag(value: Boolean) {
        preferences.setAccountFlag(value)
    }

    fun setFeatureFlag(value: Boolean) {
        preferences.setFeatureFlag(value)
    }

    var authToken: String
        get() = preferences.getAuthToken()
        set(value) {
            preferences.setAuthToken(value)
        }

    var deviceId: String
        get() = preferences.getDeviceId()
        set(value) {
            preferences.setDeviceId(value)
        }

    var fcmId: String
        get() = preferences.getFcmId()
        set(value) {
            preferences.setFcmId(value)
        }

    val campaignKey: String
        get() = preferences.getCampaignKey()

    fun setCampaignKey(value: String?) {
        preferences.setCampaignKey(value)
    }

    var userId: String
        get() = preferences.getUserId()
        set(value) {
            preferences.setUserId(value)
        }

    var userName: String
        get() = preferences.getUserName()
        set(value) {
            preferences.setUserName(value)
        }

    var userEmail: String
        get() = preferences.getEmail()
        set(value) {
            preferences.setEmail(value)
        }

    /**
     * An unknown or missing stored name reads as Metric. Writes store toString(), so reading the
     * value back depends on fromUnitNameOrDefault accepting that string.
     */
    var measurementUnit: MeasurementUnit
        get() = MeasurementUnit.fromUnitNameOrDefault(preferences.getMeasurementUnit(), MeasurementUnit.Metric)
        set(value) {
            preferences.setMeasurementUnit(value.toString())
        }

    var gender: Gender
        get() = Gender.fromLabel(preferences.getGender())
        set(value) {
            preferences.setGender(value.label)
        }

    /**
     * Stored as text. A stored value that does not parse as an Int reads as null; for example, a
     * stored "1990" reads as 1990. Setting null leaves the stored value unchanged.
     */
    var birthdate: Int?
        get() = preferences.getBirthdate().toIntOrNull()
        set(value) {
            value?.let {
                preferences.setBirthdate(value.toString())
            }
        }

    // Storing a height or weight also stores its unit as the current measurement unit.
    var height: Height?
        get() = Height.fromPair(preferences.getHeight())
        set(value) {
            // A null value is ignored, which leaves the old height and unit in place. Any other
            // value is stored in centimetres together with its unit name.
            value?.let {
                preferences.setHeight(Pair(value.magnitudeAsCm, value.measurementUnit.toString()))
                measurementUnit = value.measurementUnit
            }
        }

    var weight: Weight?
        get() = Weight.fromPair(preferences.getWeight())
        set(value) {
            // Works the same as height: null is ignored, and any other value is stored in
            // kilograms together with its unit name.
            value?.let {
                preferences.setWeight(Pair(value.magnitudeAsKg, value.measurementUnit.toString()))
                measurementUnit = value.measurementUnit
            }
        }

    var goal: UserRole
        get() = UserRole.fromName(preferences.getGoal())
        set(value) {
            preferences.setGoal(value.toString())
        }

    var language: model.types.Language?
        get() = Language.fromCode(preferences.getAppLanguage())
        set(value) {
            // A null language, or one without a code, leaves the stored language unchanged.
            value?.code?.let {
                preferences.setAppLanguage(it)
            }
        }

    /**
     * An alias of language, so both read and write the same stored code.
     */
    var applicationLanguage: Language?
        get() = language
        set(value) {
            language = value
        }

    var isNotificationEnabled: Boolean
        get() = preferences.hasOptInNotification()
        set(value) {
            preferences.setHasOptInNotification(value)
        }

    var adultStatus: AdultStatus
        get() = AdultStatus.fromValue(preferences.getChildUserWarningState())
        set(value) {
            preferences.setChildUserWarningState(value.toString())
        }

    /**
     * Null is stored as an empty string.
     */
    var corporate: String?
        get() = preferences.getCorporate()
        set(value) {
            preferences.setCorporate(value ?: "")
        }

    var planType: UserRole2
        get() = UserRole2.fromValue(preferences.getPlanType())
        set(value) {
            preferences.setPlanType(value.toString())
        }

    var isRegisterViaSocialNetwork
        get() = preferences.isRegisteredViaSocialNetwork()
        set(value) {
            preferences.setRegisteredViaSocialNetwork(value)
        }

    var isHasDoneJourneyBefore
        get() = preferences.hasDoneJourneyBefore()
        set(value) {
            preferences.setHasDoneJourneyBefore(value)
        }

    fun isHasSeenOnboarding() = preferences.hasSeenOnboarding()

    fun setHasSeenOnboarding(value: Boolean) =
        preferences.setHasSeenOnboarding(value)

    /**
     * The date is written in the ISO form produced by DateUtils.formatIso.
     */
    fun setDate(date: Date) {
        preferences.setDate(DateUtils.formatIso(date))
    }

    /** The subscription's expiration date after a purchase; a purchase without one stores nothing. */
    fun saveExpirationDate(date: Date?) {
        date?.let(::setDate)
    }

    fun incrementCount() {
        count += 1
    }

    fun clearAll() {
        preferences.clearAll()
    }

    fun getProfile(): UserProfileInformation {
        return UserProfileInformation(
            name = userName,
            email = userEmail,
            gender = gender,
            weight = weight,
            height = height,
            profilePhoto = profilePhotoUrl,
            birthYear = birthdate,
            corporateName = corporate,
            measurementUnit = measurementUnit,
            socialRegister = isRegisterViaSocialNetwork
        )
    }

    /**
     * Order matters here. measurementUnit is assigned after height and weight, whose setters also
     * set the unit, so the profile's own unit wins. For example, a height in inches with a Metric
     * profile unit ends with Metric stored. A null birthYear, height or weight keeps the stored
     * value.
     */
    fun setProfile(profile: UserProfileInformation) {
        userName = profile.name
        userEmail = profile.email
        gender = profile.gender
        birthdate = profile.birthYear
        height = profile.height
        weight = profile.weight
        measurementUnit = profile.measurementUnit
        corporate = profile.corporateName
        profilePhotoUrl = profile.profilePhoto
        isRegisterViaSocialNetwork = profile.socialRegister
    }

    /**
     * Unlike challenges and valsaRioIds, this getter replaces a missing list with an empty one.
     */
    var programIds: List<String>?
        get() = preferences.getChallengesList() ?: listOf()
        set(value) {
            // Null is stored as an empty list. The challenges and valsaRioIds setters below
            // behave the same way.
            preferences.setChallengesList(ArrayList(value ?: listOf()))
        }

    var challenges: List<String>?
        get() = preferences.getActiveChallenges()
        set(value) {
            preferences.setActiveChallenges(ArrayList(value ?: listOf()))
        }

    var valsaRioIds: List<String>?
        get() = preferences.getValsaRioIds()
        set(value) {
            preferences.setValsaRioIds(ArrayList(value ?: listOf()))
        }

    /** Stores the ids of the mini challenges the user follows, as the challenge sync reads them from the server. */
    fun setChallengeIds(ids: List<String>) {
        valsaRioIds = ids
    }

    /**
     * Each goal is stored as its own JSON string, and every read decodes them one by one with
     * fromJson.
     */
    var miniChallenges: List<Goal>
        get() {
            val goals = preferences.getSelectedGoals() ?: listOf()
            return goals.map { fromJson(it, Goal::class.java) }
        }
        set(value) {
            preferences.setSelectedGoals(ArrayList(value.map { it.toJson() }))
        }

    // Applies the pending profile update, if any, and clears it.
    fun flushPendingSync() {
        // Replaces the stored goals with the goal of each entry in the update's goals.
        pendingSync?.let {
            userName = it.name
            miniChallenges = it.goals.map { element -> element.goal }
        }
        // Runs even when nothing was pending, so a second call has no effect.
        pendingSync = null
    }

    /**
     * Like corporate, null is stored as an empty string.
     */
    var profilePhotoUrl: String?
        get() = preferences.getProfilePhotoUrl()
        set(value) {
            preferences.setProfilePhotoUrl(value ?: "")
        }

    /** Whether the user granted the health permission. */
    fun isGranted(): Boolean = preferences.isHealthPermissionGranted()

    /**
     * Writes the flag that isGranted reads.
     */
    fun setGranted(granted: Boolean) = preferences.setHealthPermissionGranted(granted)
}
