package com.norvolio.wannawell.domain.model.measurementUnit

import java.io.Serializable

/**
 * A weight. The magnitude is always held in kilograms; the subclass is the unit it is shown in.
 */
sealed class Weight(val magnitudeAsKg: Float) : Serializable {
    abstract val measurementUnit: MeasurementUnit
    abstract val displayText: String

    /** The magnitude in the display unit: kilograms or pounds. */
    abstract fun fromKgMagnitude(): Float

    class Kilograms(magnitudeAsKg: Float) : Weight(magnitudeAsKg) {
        override val measurementUnit: MeasurementUnit get() = MeasurementUnit.Metric
        override val displayText: String get() = "kg"
        override fun fromKgMagnitude(): Float = magnitudeAsKg
    }

    class Pounds(magnitudeAsKg: Float) : Weight(magnitudeAsKg) {
        override val measurementUnit: MeasurementUnit get() = MeasurementUnit.Imperial
        override val displayText: String get() = "lbs"
        override fun fromKgMagnitude(): Float = magnitudeAsKg * LBS_PER_KG
    }

    @JvmName("magnitudeInKg")
    fun getMagnitudeAsKg(): Float = magnitudeAsKg

    fun toPair(): Pair<Float, String> = Pair(magnitudeAsKg, measurementUnit.toString())

    fun orDefaultIfZero(): Weight = if (magnitudeAsKg == 0f) default else this

    companion object {
        private const val LBS_PER_KG = 2.20462f

        val default: Weight get() = Kilograms(70f)

        fun zero(): Weight = Kilograms(0f)

        fun of(magnitudeAsKg: Float, unit: MeasurementUnit): Weight =
            if (unit == MeasurementUnit.Imperial) Pounds(magnitudeAsKg) else Kilograms(magnitudeAsKg)

        /** A null or non-numeric magnitude gives null. */
        fun of(magnitudeAsKg: String?, unit: MeasurementUnit): Weight? =
            magnitudeAsKg?.toFloatOrNull()?.let { of(it, unit) }

        fun from(magnitudeAsKg: String?, unit: MeasurementUnit): Weight? = of(magnitudeAsKg, unit)

        /** Reads the stored (kilograms, unit name) pair; an unknown unit name reads as metric. */
        fun fromPair(pair: Pair<Float, String>): Weight? =
            of(pair.first, MeasurementUnit.fromUnitNameOrDefault(pair.second, MeasurementUnit.Metric))
    }
}
