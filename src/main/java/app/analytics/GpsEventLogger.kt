package app.analytics

import android.content.Context
import android.os.Bundle
import app.logging.SwipeDirection
import kotlin.random.Random

class GpsEventLogger(context: Context) {

    private val logger = SwipeDirection(context)

    private fun isGpsEvent(event: String?): Boolean {
        // The substring match is case-sensitive, and a null name never counts as a GPS event.
        return event?.contains("gps") ?: false
    }

    fun logEvent(eventName: String?, params: Bundle?) {
        if (sampled && isGpsEvent(eventName)) {
            logger.logEvent(eventName, params)
        }
    }

    companion object {
        // Decided once per process, so only a small random sample of processes forwards GPS events.
        private val sampled = Random.nextDouble() <= 0.0001
    }
}
