/*
 * Builds the request for the social sign-in mutation and holds its reply as plain value types. The
 * constructor fields are the operation's variables. serializeVariables passes the whole instance
 * to UserInputAdapter3, which writes them as JSON. document() supplies the query text, and
 * adapter() supplies the reader that turns the response into Data. Data holds an optional
 * SocialAuth, which carries a token, a User and a new-user flag; User in turn nests GoalPriority2,
 * Goal and Corporation. Each class compares and hashes by all of its fields, so two requests or
 * replies with the same values are equal.
 */
package app.graphql

import app.graphql.adapter.SocialAuthQueryAdapter
import app.graphql.adapter.UserInputAdapter3
import app.model.Gender2
import app.model.MeasurementType
import app.model.SocialPlatform
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Fields typed Optional default to Optional.Absent, so a caller passes only the values it has.
 * platform, authtoken and isAgreementAccepted have no default and must always be given, which
 * matches the variables marked with ! in the document. Optional.Absent and an Optional that holds
 * a value are different wrapper values, so they compare as unequal in equals below.
 */
class SocialAuthMutation(
        val email: Optional<String> = Optional.Absent,
    val freebieMail: Optional<String> = Optional.Absent,
    val platform: SocialPlatform,
    val authtoken: String,
    val fcmId: Optional<String> = Optional.Absent,
    val firstName: Optional<String> = Optional.Absent,
    val invitedBy: Optional<String> = Optional.Absent,
    val utmSource: Optional<String> = Optional.Absent,
    val utmCampaign: Optional<String> = Optional.Absent,
    val utmValue: Optional<String> = Optional.Absent,
    val isAgreementAccepted: Boolean
) : Mutation<SocialAuthMutation.Data> {

    /**
     * Variables are written only through UserInputAdapter3, which receives this instance. A field
     * added to the constructor reaches the server only if that adapter writes it, and its name
     * must also be declared as a variable in operationDocument().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UserInputAdapter3.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps SocialAuthQueryAdapter so it reads the response's JSON object into Data. The
     * Data, SocialAuth and User shapes below must stay in step with both that adapter and the
     * selection set in the document.
     */
    override fun adapter(): Adapter<Data> = SocialAuthQueryAdapter.obj()

    /**
     * Returned as Apollo's operation id. It is a fixed literal and is not computed from
     * operationDocument(), so editing the document text leaves this value unchanged.
     */
    override fun id(): String =
            "93d1c532d94f48bc08a43e6f9b3cfae3c42b63de0590d65f216889493e5a8518"

    /**
     * Delegates to the companion, so the same text is also available without building an instance.
     */
    override fun document(): String = operationDocument()

    /**
     * Inside the Kotlin string each variable is written as \$name so that the server receives a
     * literal dollar sign rather than a string template. The fields utmSource, utmCampaign and
     * utmValue are bound to the server arguments utm_source, utm_campaign and utm_value. The
     * selected en_name is the value held in Goal.enName.
     */
    companion object {
        // GraphQL document sent to the server for this mutation
        fun operationDocument(): String =
                "mutation socialAuth(\$email: String, \$freebieMail: String, \$platform: SOCIAL_PLATFORMS!, \$authtoken: String!, \$fcmId: String, \$firstName: String, \$invitedBy: String, \$utmSource: String, \$utmCampaign: String, \$utmValue: String, \$isAgreementAccepted: Boolean!) { socialAuth(email: \$email, platform: \$platform, authtoken: \$authtoken, fcmId: \$fcmId, firstName: \$firstName, invitedBy: \$invitedBy, freebieMail: \$freebieMail, utm_source: \$utmSource, utm_campaign: \$utmCampaign, utm_value: \$utmValue, isAgreementAccepted: \$isAgreementAccepted) { token user { id isFreebie email firstName lastName profilePhoto " +
                        "createdAt fcmIds status height weight gender age type role birthYear activeChallengeCount " +
                        "activeValsaRioCount activeChallengeCount totalHealthyCoins totalExperiencePoints simultaneousValsaRioLimit " +
                        "simultaneousMajorChallengeLimit isFreebie totalChallenges totalChallengeDays measurementUnit goalPriorities { id goal { " +
                        "id name en_name } priority } corporation { name } } isNewUser } }"
    }

    /**
     * The response root is a field called data of type Mutation, which is the top level of any
     * GraphQL reply.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    /**
     * Must match the operation name socialAuth declared at the start of the document.
     */
    override fun name(): String = "socialAuth"

    /**
     * Compares all eleven variables in constructor order and returns at the first difference. The
     * Optional fields are compared as wrappers, so an absent email and a present email are unequal
     * even though both are optional.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialAuthMutation) return false
        if (email != other.email) return false
        if (freebieMail != other.freebieMail) return false
        if (platform != other.platform) return false
        if (authtoken != other.authtoken) return false
        if (fcmId != other.fcmId) return false
        if (firstName != other.firstName) return false
        if (invitedBy != other.invitedBy) return false
        if (utmSource != other.utmSource) return false
        if (utmCampaign != other.utmCampaign) return false
        if (utmValue != other.utmValue) return false
        if (isAgreementAccepted != other.isAgreementAccepted) return false
        return true
    }

    /**
     * Folds the same eleven fields that equals checks, multiplying by 31 at each step, so equal
     * mutations give equal hashes. Int overflow wraps around without error. The last step adds
     * 1231 when isAgreementAccepted is true and 1237 when it is false, which is the JVM Boolean
     * hash.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + freebieMail.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + authtoken.hashCode()
        result = 31 * result + fcmId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + invitedBy.hashCode()
        result = 31 * result + utmSource.hashCode()
        result = 31 * result + utmCampaign.hashCode()
        result = 31 * result + utmValue.hashCode()
        result = 31 * result + isAgreementAccepted.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocialAuthMutation(email=$email, " +
                "freebieMail=$freebieMail, " +
                "platform=$platform, " +
                "authtoken=$authtoken, " +
                "fcmId=$fcmId, " +
                "firstName=$firstName, invitedBy=$invitedBy, " +
                "utmSource=$utmSource, utmCampaign=$utmCampaign, " +
                "utmValue=$utmValue, isAgreementAccepted=$isAgreementAccepted)"
    }

    /**
     * socialAuth is null when the reply carries no value for that field, so a caller must check it
     * before reading the token or the user.
     */
    data class Data(val socialAuth: SocialAuth?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (socialAuth != other.socialAuth) return false
            return true
        }

        /**
         * The Kotlin hashCode on a nullable receiver returns 0 for null, so a Data with no
         * socialAuth always hashes to 0.
         */
        override fun hashCode(): Int {
            return socialAuth.hashCode()
        }

        override fun toString(): String {
            return "Data(socialAuth=$socialAuth)"
        }

    }

    /**
     * token, user and isNewUser are all non-null, so a SocialAuth cannot be built unless all three
     * are present in the reply.
     */
    data class SocialAuth(
            val token: String,
            val user: User,
            val isNewUser: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SocialAuth) return false
            if (token != other.token) return false
            if (user != other.user) return false
            if (isNewUser != other.isNewUser) return false
            return true
        }

        /**
         * Uses the same 31-multiplier fold as the outer class over the three fields, and user
         * contributes its own field-by-field hash.
         */
        override fun hashCode(): Int {
            var result = token.hashCode()
            result = 31 * result + user.hashCode()
            result = 31 * result + isNewUser.hashCode()
            return result
        }

        override fun toString(): String {
            return "SocialAuth(token=$token, user=$user, isNewUser=$isNewUser)"
        }
    }

    /**
     * Only id and email are non-null. The other 25 selected fields may be null, and
     * numeric-looking values such as height, weight, age and totalHealthyCoins are kept as strings
     * exactly as received.
     */
    data class User(
            val id: String,
            val isFreebie: Boolean?,
            val email: String,
            val firstName: String?,
            val lastName: String?,
            val profilePhoto: String?,
            val createdAt: String?,
            val fcmIds: List<String>?,
            val status: String?,
            val height: String?,
            val weight: String?,
            val gender: Gender2?,
            val age: String?,
            val type: String?,
            val role: String?,
            val birthYear: Int?,
            val activeChallengeCount: Int?,
            val activeValsaRioCount: Int?,
            val totalHealthyCoins: String?,
            val totalExperiencePoints: String?,
            val simultaneousValsaRioLimit: Int?,
            val simultaneousMajorChallengeLimit: Int?,
            val totalChallenges: Int?,
            val totalChallengeDays: Int?,
            val measurementUnit: MeasurementType?,
            val goalPriorities: List<GoalPriority2>?,
            val corporation: Corporation?
    ) {
        /**
         * Checks every field in declaration order. The lists fcmIds and goalPriorities compare
         * element by element in order, so the same entries in a different order make two users
         * unequal. The nested GoalPriority2 and Corporation values use their own equals, defined
         * below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            if (id != other.id) return false
            if (isFreebie != other.isFreebie) return false
            if (email != other.email) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (profilePhoto != other.profilePhoto) return false
            if (createdAt != other.createdAt) return false
            if (fcmIds != other.fcmIds) return false
            if (status != other.status) return false
            if (height != other.height) return false
            if (weight != other.weight) return false
            if (gender != other.gender) return false
            if (age != other.age) return false
            if (type != other.type) return false
            if (role != other.role) return false
            if (birthYear != other.birthYear) return false
            if (activeChallengeCount != other.activeChallengeCount) return false
            if (activeValsaRioCount != other.activeValsaRioCount) return false
            if (totalHealthyCoins != other.totalHealthyCoins) return false
            if (totalExperiencePoints != other.totalExperiencePoints) return false
            if (simultaneousValsaRioLimit != other.simultaneousValsaRioLimit) return false
            if (simultaneousMajorChallengeLimit != other.simultaneousMajorChallengeLimit) return false
            if (totalChallenges != other.totalChallenges) return false
            if (totalChallengeDays != other.totalChallengeDays) return false
            if (measurementUnit != other.measurementUnit) return false
            if (goalPriorities != other.goalPriorities) return false
            if (corporation != other.corporation) return false
            return true
        }

        /**
         * Each null field adds 0, but the step still multiplies the running result by 31. A user
         * with only id and email set therefore hashes to id folded with email, then multiplied by
         * 31 once for each of the 25 null fields.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (isFreebie?.hashCode() ?: 0)
            result = 31 * result + email.hashCode()
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (profilePhoto?.hashCode() ?: 0)
            result = 31 * result + (createdAt?.hashCode() ?: 0)
            result = 31 * result + (fcmIds?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + (gender?.hashCode() ?: 0)
            result = 31 * result + (age?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (role?.hashCode() ?: 0)
            result = 31 * result + (birthYear?.hashCode() ?: 0)
            result = 31 * result + (activeChallengeCount?.hashCode() ?: 0)
            result = 31 * result + (activeValsaRioCount?.hashCode() ?: 0)
            result = 31 * result + (totalHealthyCoins?.hashCode() ?: 0)
            result = 31 * result + (totalExperiencePoints?.hashCode() ?: 0)
            result = 31 * result + (simultaneousValsaRioLimit?.hashCode() ?: 0)
            result = 31 * result + (simultaneousMajorChallengeLimit?.hashCode() ?: 0)
            result = 31 * result + (totalChallenges?.hashCode() ?: 0)
            result = 31 * result + (totalChallengeDays?.hashCode() ?: 0)
            result = 31 * result + (measurementUnit?.hashCode() ?: 0)
            result = 31 * result + (goalPriorities?.hashCode() ?: 0)
            result = 31 * result + (corporation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "User(id=$id, isFreebie=$isFreebie, email=$email, firstName=$firstName, lastName=$lastName, profilePhoto=$profilePhoto, createdAt=$createdAt, fcmIds=$fcmIds, status=$status, height=$height, weight=$weight, gender=$gender, age=$age, type=$type, role=$role, birthYear=$birthYear, activeChallengeCount=$activeChallengeCount, activeValsaRioCount=$activeValsaRioCount, totalHealthyCoins=$totalHealthyCoins, totalExperiencePoints=$totalExperiencePoints, simultaneousValsaRioLimit=$simultaneousValsaRioLimit, simultaneousMajorChallengeLimit=$simultaneousMajorChallengeLimit, totalChallenges=$totalChallenges, totalChallengeDays=$totalChallengeDays, measurementUnit=$measurementUnit, goalPriorities=$goalPriorities, corporation=$corporation)"
        }
    }

    /**
     * One entry of goalPriorities. id is always present, while goal and priority may be null.
     */
    data class GoalPriority2(
            val id: String,
            val goal: Goal?,
            val priority: Int?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoalPriority2) return false
            if (id != other.id) return false
            if (goal != other.goal) return false
            if (priority != other.priority) return false
            return true
        }

        /**
         * Starts from id and folds goal and priority, adding 0 for each one that is null.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (goal?.hashCode() ?: 0)
            result = 31 * result + (priority?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GoalPriority(id=$id, goal=$goal, priority=$priority)"
        }
    }

    /**
     * name and enName hold the server's name and en_name fields, and only id is required.
     */
    data class Goal(
            val id: String,
            val name: String?,
            val enName: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Goal) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (enName != other.enName) return false
            return true
        }

        /**
         * Worked example: for Goal("a", null, null) the result starts at "a".hashCode() = 97,
         * becomes 31 × 97 + 0 = 3007, then 31 × 3007 + 0 = 93217.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (enName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Goal(id=$id, name=$name, en_name=$enName)"
        }

    }

    /**
     * Holds only the selected corporation name, and that name may be null.
     */
    data class Corporation(
            val name: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Corporation) return false
            if (name != other.name) return false
            return true
        }

        /**
         * A Corporation whose name is null hashes to 0, which agrees with equals treating any two
         * null-named corporations as equal.
         */
        override fun hashCode(): Int {
            return name?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Corporation(name=$name)"
        }

    }
}
