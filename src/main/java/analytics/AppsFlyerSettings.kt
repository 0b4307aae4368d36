/*
 * Serializable settings that pair a required dev key with an attribution-tracking flag.
 */
package analytics

import kotlinx.serialization.Serializable

/**
 * Decoded input that omits trackAttributionData gets false.
 */
@Serializable
data class AppsFlyerSettings(
    val appsFlyerDevKey: String,
    val trackAttributionData: Boolean = false
)
