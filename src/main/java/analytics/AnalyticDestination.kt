/*
 * Routes one analytics event to a tracking destination. Each object in the sealed hierarchy builds
 * its own AnalyticsHolder and lets the caller's builder lambda fill it with clients, then forwards
 * the event name and params to the client it needs.
 */
package analytics

import android.os.Bundle
import app.extensions.toBundle
import app.extensions.toKotlinJsonObject
import kotlin.math.min

sealed class AnalyticDestination {
    companion object {
        /**
         * Segment comes before Firebase, so callers iterating this list send to Segment first.
         */
        val destinations: List<AnalyticDestination>
            get() = listOf(SegmentDestination, FirebaseDestination)
    }

    abstract fun send(analyticEvent: AnalyticsEvent, builder: AnalyticsHolder.() -> Unit)

    /**
     * Yields the object's simple name, e.g. "FirebaseDestination", which appears in the sender's
     * log lines.
     */
    override fun toString(): String = this::class.simpleName.toString()

    object SegmentDestination : AnalyticDestination() {
        override fun send(analyticEvent: AnalyticsEvent, builder: AnalyticsHolder.() -> Unit) {
            val name = analyticEvent.name
            val analyticsHolder = AnalyticsHolder()
            builder.invoke(analyticsHolder)
            val params = analyticEvent.params.toKotlinJsonObject()
            // Nothing is tracked if the builder left segmentAnalytics null.
            analyticsHolder.segmentAnalytics?.track(name, params)
        }
    }

    object FirebaseDestination : AnalyticDestination() {
        // Firebase event names: no spaces, at most 40 characters.
        private fun formatEventName(name: String): String {
            val trimmed = name.replace(" ", "")
            // Example: "Task Clicked" becomes "TaskClicked", and a 45-character name keeps only
            // its first 40 characters.
            return trimmed.substring(0, min(trimmed.length, 40))
        }

        // Firebase parameter values: strings of at most 100 characters.
        private fun stringifyParams(bundle: Bundle): Bundle {
            val stringParams = Bundle()
            val keySet = bundle.keySet()
            for (key in keySet) {
                // A null value turns into the text "null" rather than being dropped.
                val value = bundle.get(key).toString()
                stringParams.putString(
                    key,
                    value.substring(0, min(value.length, 100))
                )
            }
            return stringParams
        }

        override fun send(analyticEvent: AnalyticsEvent, builder: AnalyticsHolder.() -> Unit) {
            val analyticsHolder = AnalyticsHolder()
            builder.invoke(analyticsHolder)
            analyticsHolder.firebaseAnalytics?.logEvent(
                formatEventName(analyticEvent.name),
                stringifyParams(analyticEvent.params.toBundle())
            )
        }
    }
}
