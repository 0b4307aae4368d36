/*
 * Holds a user's profile fields and turns Height and Weight values into display strings. Both
 * formatters print whole numbers without decimals and append the unit's displayText. They format
 * the argument passed in, not this instance's own nullable height or weight.
 */
package app.userrole

import com.norvolio.wannawell.domain.model.gender.Gender
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import kotlin.math.abs

data class UserProfileInformation(
    val name: String,
    val profilePhoto: String?,
    val email: String,
    val gender: Gender,
    val birthYear: Int?,
    val height: Height?,
    val weight: Weight?,
    val measurementUnit: MeasurementUnit,
    val corporateName: String?,
    val socialRegister: Boolean
) {
    fun isSocialRegister(): Boolean = socialRegister

    fun hasCorporateName(): Boolean {
        return corporateName != null
    }

    // Shows two decimals only when the value has a fractional part.
    fun formatHeight(height: Height): String {
        val value = height.fromCmMagnitude()
        // This is the fractional part. For 175.5 it is 0.5, giving "175.50"; for 180.0 it is 0,
        // giving "180". Taking abs keeps negatives right, since -2.5 minus -2 is -0.5.
        val absoluteValue = abs(value - value.toInt())

        // The "%.2f" pattern formats with the default locale, so the decimal separator may be a
        // comma.
        val heightValueFormatted =
            if (absoluteValue > 0.0f) "%.2f".format(value) else value.toInt().toString()

        return "$heightValueFormatted ${height.displayText}"
    }

    /**
     * Works like formatHeight, using the fromKgMagnitude value and weight.displayText.
     */
    fun formatWeight(weight: Weight): String {
        val value = weight.fromKgMagnitude()
        val absoluteValue = abs(value - value.toInt())

        val weightValueFormatted =
            if (absoluteValue > 0.0f) "%.2f".format(value) else value.toInt().toString()

        return "$weightValueFormatted ${weight.displayText}"
    }
}
