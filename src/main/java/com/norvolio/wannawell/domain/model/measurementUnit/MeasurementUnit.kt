/*
 * Represents the two unit systems as singleton objects and converts plain strings or
 * MeasurementType values into them. The @JvmStatic parseFrom overloads only delegate to the from*
 * functions, which differ just in what unmatched input yields: null, the caller's default, or
 * Metric. Each object's toString returns the same constant the parsers compare against, so
 * toString output parses back to the same object.
 */
package com.norvolio.wannawell.domain.model.measurementUnit

import androidx.annotation.Keep
import app.model.MeasurementType
import java.io.Serializable

@Keep
sealed class MeasurementUnit: Serializable {

    companion object {
        /**
         * Exact, case-sensitive names used both for parsing and as each object's toString output.
         */
        const val metric = "metric"
        const val imperial = "imperial"
        
        fun getMetric() : Metric {
            return Metric
        }

        @JvmStatic
        fun parseFrom(unit: String, defaultValue: MeasurementUnit): MeasurementUnit {
            return fromUnitNameOrDefault(unit, defaultValue)
        }

        @JvmStatic
        fun parseFrom(unitSystem: MeasurementType?): MeasurementUnit {
            return fromUnitSystem(unitSystem)
        }

        @JvmStatic
        fun parseFrom(unit: String): MeasurementUnit? {
            return fromUnitName(unit)
        }

        /**
         * Returns null for any name other than the two constants, e.g. "Metric" with a capital M.
         */
        fun fromUnitName(unit: String): MeasurementUnit? {
            val fromUnitName: MeasurementUnit?

            if (unit == metric) {
                fromUnitName = Metric
            } else if (unit == imperial) {
                fromUnitName = Imperial
            } else {
                fromUnitName = null
            }

            return fromUnitName
        }

        /**
         * Starts from defaultValue and overwrites it only on an exact match, so "kg" returns the
         * default unchanged.
         */
        fun fromUnitNameOrDefault(
            unit: String,
            defaultValue: MeasurementUnit
        ): MeasurementUnit {
            
            var measurementUnit: MeasurementUnit = defaultValue
            if (unit == metric) {
                measurementUnit = Metric
            } else if (unit == imperial) {
                measurementUnit = Imperial
            }

            return measurementUnit
        }

        // Unknown or missing unit systems fall back to metric
        fun fromUnitSystem(unitSystem: MeasurementType?): MeasurementUnit {
            
            var measurementUnit: MeasurementUnit = Metric
            if (unitSystem == MeasurementType.metric) {
                measurementUnit = Metric
            } else if (unitSystem == MeasurementType.imperial) {
                measurementUnit = Imperial
            }

            return measurementUnit
        }
    }
    
    object Metric : MeasurementUnit() {
        override fun toString(): String {
            return metric
        }
    }
    
    object Imperial : MeasurementUnit() {
        override fun toString(): String {
            return imperial
        }
    }
}
