package com.norvolio.wannawell.domain.model.measurementUnit

import java.io.Serializable

/**
 * A height. The magnitude is always held in centimetres; the subclass is the unit it is shown in.
 */
sealed class Height(val magnitudeAsCm: Float) : Serializable {
    abstract val measurementUnit: MeasurementUnit
    abstract val displayText: String

    /** The magnitude in the display unit: centimetres for Metric, feet for Imperial. */
    abstract fun fromCmMagnitude(): Float

    class Metric(magnitudeAsCm: Float) : Height(magnitudeAsCm) {
        override val measurementUnit: MeasurementUnit get() = MeasurementUnit.Metric
        override val displayText: String get() = "cm"
        override fun fromCmMagnitude(): Float = magnitudeAsCm
    }

    class Imperial(magnitudeAsCm: Float) : Height(magnitudeAsCm) {
        override val measurementUnit: MeasurementUnit get() = MeasurementUnit.Imperial
        override val displayText: String get() = "ft"
        override fun fromCmMagnitude(): Float = magnitudeAsCm / CM_PER_FOOT
    }

    fun toPair(): Pair<Float, String> = Pair(magnitudeAsCm, measurementUnit.toString())

    fun orDefaultIfZero(): Height = if (magnitudeAsCm == 0f) defaultHeight() else this

    companion object {
        private const val CM_PER_FOOT = 30.48f

        val default: Height get() = Metric(170f)

        fun defaultHeight(): Height = default

        fun of(magnitudeAsCm: Float, unit: MeasurementUnit): Height =
            if (unit == MeasurementUnit.Imperial) Imperial(magnitudeAsCm) else Metric(magnitudeAsCm)

        /** A null or non-numeric magnitude gives null. */
        fun of(magnitudeAsCm: String?, unit: MeasurementUnit): Height? =
            magnitudeAsCm?.toFloatOrNull()?.let { of(it, unit) }

        fun from(magnitudeAsCm: String?, unit: MeasurementUnit): Height? = of(magnitudeAsCm, unit)

        /** Reads the stored (centimetres, unit name) pair; an unknown unit name reads as metric. */
        fun fromPair(pair: Pair<Float, String>): Height? =
            of(pair.first, MeasurementUnit.fromUnitNameOrDefault(pair.second, MeasurementUnit.Metric))
    }
}
