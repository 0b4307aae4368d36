/*
 * Holds the app's analytics clients and user identity state, and fans events out to them.
 * identifyUser pushes a user's id and properties to Segment and Firebase, while trackEvent hands
 * each event to every destination with a holder filled from this instance's state. setAnalytics
 * and setTag update that state for later calls. The Segment client starts null, so Segment
 * receives identify and track calls only after setAnalytics has run.
 */
package analytics

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.segment.analytics.kotlin.core.Analytics
import app.extensions.joinWithComma
import app.extensions.toKotlinJsonObject
import app.userrole.UserRole2 as UserRole
import java.lang.ref.WeakReference

class AnalyticEventSender(applicationContext: Context) {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private var currentUserProperty: UserProperty? = null
    private var analytics: Analytics? = null
    private val appContext = applicationContext
    /**
     * Tag passed as the analytics user id on every tracked event; setTag replaces it.
     */
    private var currentTag: String = ""

    companion object {
        /**
         * Only User and Moderator count as supported; every other role yields false.
         */
        fun isSupportedUserType(userType: UserRole) = when (userType) {
            UserRole.User, UserRole.Moderator -> true
            else -> false
        }
    }

    private fun sendProperties(
        analytics: FirebaseAnalytics,
        properties: Map<*, *>
    ) {
        // The casts hold because buildProperties yields a map of strings to strings.
        properties.entries.forEach { (key, value) ->
            firebaseAnalytics.setUserProperty(
                key as String,
                value as String
            )
        }
    }

    private fun buildProperties(userProperty: UserProperty): Map<String, String> {
        val properties = mutableMapOf<String, String>(
            "push" to userProperty.getNotificationLabel(),
            "health_data" to userProperty.getHealthDataLabel(),
            "name" to userProperty.getName(),
            "corporate" to userProperty.getCorporate()
        )
        properties["goals"] = userProperty.getGoals().joinWithComma()
        // Attributes are added last, so an attribute with the same key as a fixed label such as
        // "name" overwrites that label.
        properties.putAll(userProperty.getAttributes().mapValues { it.value.toString() })
        // Empty values are not sent.
        return properties.filter { (_, value) -> value.isNotEmpty() }
    }

    // Every destination receives every event.
    fun AnalyticDestination.accepts(event: AnalyticsEvent): Boolean {
        return true
    }

    fun identifyUser(userProperty: UserProperty) {
        currentUserProperty = userProperty
        Log.e("AnalyticEventSender", "identifyNewUser: " + buildProperties(userProperty).toKotlinJsonObject())
        analytics?.identify(
            userId = userProperty.getUserId(),
            traits = buildProperties(userProperty).toKotlinJsonObject()
        )

        // Firebase gets the user id and properties whether or not a Segment client has been set.
        firebaseAnalytics.setUserId(userProperty.getUserId())
        sendProperties(firebaseAnalytics, buildProperties(userProperty))
    }

    fun setAnalytics(analytics: Analytics) {
        this.analytics = analytics
    }

    fun trackEvent(event: AnalyticsEvent, userProperty: UserProperty?) {
        val destinations = AnalyticDestination.destinations.filter { destination ->
            destination.accepts(event)
        }
        destinations.forEach { destination ->
            Log.d("AnalyticEventSender", "logEvent: sending $event to $destination")
            // Each destination builds its own holder and runs this lambda on it, so the tag, a
            // weak context reference and both clients are read at send time.
            destination.send(event) {
                this.setAnalyticsUserId(currentTag)
                this.setContextRef(WeakReference(appContext))
                this.segmentAnalytics = analytics
                this.firebaseAnalytics = this@AnalyticEventSender.firebaseAnalytics
            }
        }
    }

    fun recordException(exception: Exception) {
        crashlytics.recordException(exception)
    }

    fun setTag(tag: String) {
        Log.d("AnalyticEventSender", "setTag: currentTag : $tag , prev tag: $currentTag")
        currentTag = tag
    }

}
