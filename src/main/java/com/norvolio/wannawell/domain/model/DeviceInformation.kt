/*
 * Plain Serializable record of a device's id, brand, model and OS details, each an empty string by
 * default.
 */
package com.norvolio.wannawell.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeviceInformation(
        val id: String = "",
        val brand: String = "",
        val model: String = "",
        val operatingSystem: String = "",
        val operatingSystemVersion: String = ""
) : Serializable
