// Stand-in for Google Fit's read requests (see com/google/android/gms/fitness/Fitness.kt). Only the
// members the app calls; the stand-in's clients answer every request with no data.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor() {
    class Builder {
        fun aggregate(dataType: DataType) = this

        fun aggregate(dataSource: DataSource) = this

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit) = this

        fun bucketByTime(duration: Int, unit: TimeUnit) = this

        fun build() = DataReadRequest()
    }
}

class SessionReadRequest private constructor() {
    class Builder {
        fun readSessionsFromAllApps() = this

        fun includeSleepSessions() = this

        fun read(dataType: DataType) = this

        fun setTimeInterval(start: Long, end: Long, unit: TimeUnit) = this

        fun enableServerQueries() = this

        fun build() = SessionReadRequest()
    }
}
