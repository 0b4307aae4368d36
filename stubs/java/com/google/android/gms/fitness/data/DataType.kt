// Stand-in for Google Fit's data classes (see com/google/android/gms/fitness/Fitness.kt). Only the members
// the app calls.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataType private constructor(val name: String) {
    companion object {
        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta")
        @JvmField val AGGREGATE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta")
        @JvmField val TYPE_SLEEP_SEGMENT = DataType("com.google.sleep.segment")
    }
}

class Field private constructor(val name: String) {
    companion object {
        @JvmField val FIELD_STEPS = Field("steps")
    }
}

class Value(private val intValue: Int) {
    fun asInt() = intValue
}

class DataPoint(private val values: Map<String, Int>, private val endTimeMillis: Long) {
    fun getValue(field: Field) = Value(values[field.name] ?: 0)

    fun getEndTime(unit: TimeUnit) = unit.convert(endTimeMillis, TimeUnit.MILLISECONDS)
}

class DataSet(val dataPoints: List<DataPoint>)

class Bucket(val dataSets: List<DataSet>)

class Session(private val startTimeMillis: Long, private val endTimeMillis: Long) {
    fun getStartTime(unit: TimeUnit) = unit.convert(startTimeMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(unit: TimeUnit) = unit.convert(endTimeMillis, TimeUnit.MILLISECONDS)
}

class DataSource private constructor(val dataType: DataType?, val streamName: String?) {
    class Builder {
        private var dataType: DataType? = null
        private var streamName: String? = null

        /**
         * The package name is dropped in this stub, while the Google Fit builder keeps it as the
         * app that the source belongs to.
         */
        fun setAppPackageName(packageName: String) = this

        fun setDataType(dataType: DataType) = apply { this.dataType = dataType }

        /**
         * The type is dropped here too, so a built source carries only its data type and stream
         * name, while the Google Fit builder records the type that is passed, such as
         * TYPE_DERIVED.
         */
        fun setType(type: Int) = this

        fun setStreamName(streamName: String) = apply { this.streamName = streamName }

        fun build() = DataSource(dataType, streamName)
    }

    companion object {
        const val TYPE_DERIVED = 1
    }
}
