/*
 * Closed set of genders, each with a lowercase label that fromLabel maps back to its object;
 * labelResource gives the display string resource.
 */
package com.norvolio.wannawell.domain.model.gender

import androidx.annotation.Keep
import com.norvolio.wannawell.R
import java.io.Serializable

@Keep
sealed class Gender(val label: String) : Serializable {
    data object Male : Gender(label = "male")
    data object Female : Gender(label = "female")
    data object PreferNotToSay : Gender(label = "prefer_not_to_say")
    data object Unknown : Gender(label = "unknown")
    
    
    /**
     * Unknown has no string resource, so callers must handle null.
     */
    fun labelResource() : Int? {
        return when(this) {
            Female -> R.string.female
            Male -> R.string.male
            PreferNotToSay -> R.string.prefer_not_to_say
            Unknown -> null
        }
    }
    
    companion object {
        /**
         * Matching is exact and case-sensitive, so any other text, such as "Male", yields Unknown
         * instead of failing.
         */
        fun fromLabel(genderLabel: String) : Gender {
            return when (genderLabel) {
                Male.label -> Male
                Female.label -> Female
                PreferNotToSay.label -> PreferNotToSay
                else -> Unknown
            }
        }
    }
}
