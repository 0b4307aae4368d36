/*
 * UserProperty holds a user's profile values and exposes them through getters, turning the two
 * Boolean flags into "Yes"/"No" labels. Equality, hashing and toString cover only the six
 * constructor values. The mutable attributes map is shared out by reference through getAttributes.
 * Callers can fill the map after construction without changing how two instances compare.
 */
package analytics

class UserProperty(
    private val userId: String,
    private val notification: Boolean,
    private val healthData: Boolean,
    private val userName: String,
    private val goalNamesEn: List<String>,
    private val corporate: String
) {
    /**
     * Starts empty. It is handed out as the same live map on every getAttributes call, so writes
     * by any caller are seen by all others, and it takes no part in equals, hashCode or toString.
     */
    private val attributes = mutableMapOf<String, Any>()

    fun getCorporate(): String {
        return corporate
    }

    fun getAttributes(): MutableMap<String, Any> {
        return attributes
    }

    fun getGoals(): List<String> {
        return goalNamesEn
    }

    fun getHealthDataLabel(): String {
        return healthData.toYesNo()
    }

    fun getNotificationLabel(): String {
        return notification.toYesNo()
    }

    fun getUserId(): String {
        return userId
    }

    fun getName(): String {
        return userName
    }

    /**
     * Member extension, usable only inside this class: true gives "Yes" and false gives "No".
     */
    fun Boolean.toYesNo(): String {
        return if (this) "Yes" else "No"
    }

    /**
     * Compares all six constructor values and ignores attributes, so two instances with different
     * attribute maps can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProperty) return false

        if (userId != other.userId) return false
        if (notification != other.notification) return false
        if (healthData != other.healthData) return false
        if (userName != other.userName) return false
        if (goalNamesEn != other.goalNamesEn) return false
        if (corporate != other.corporate) return false

        return true
    }

    /**
     * Combines the same six values equals checks, in the same order, with the usual multiply-by-31
     * fold, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + notification.hashCode()
        result = 31 * result + healthData.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + goalNamesEn.hashCode()
        result = 31 * result + corporate.hashCode()
        return result
    }

    /**
     * Leaves out userId and attributes, and prints the flags as their Yes/No labels rather than as
     * Booleans.
     */
    override fun toString(): String {
        return "UserProperty(notification=${getNotificationLabel()}, health_data=${getHealthDataLabel()}, " +
                "name=$userName, goals=$goalNamesEn, corporate=$corporate)"
    }
}
