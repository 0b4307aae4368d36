// Stand-in for Google Fit (com.google.android.gms:play-services-fitness, not served here; it needs Google
// Play services and a Google account). Only the members the app calls. There is no health data on this
// machine: every read succeeds with no data points, buckets or sessions.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Fitness {
    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount) = HistoryClient()

    @JvmStatic
    fun getSessionsClient(context: Context, account: GoogleSignInAccount) = SessionsClient()
}

class FitnessOptions private constructor(val dataTypes: Map<DataType, Int>) : GoogleSignInOptionsExtension {
    class Builder internal constructor() {
        private val dataTypes = mutableMapOf<DataType, Int>()

        fun addDataType(dataType: DataType, access: Int) = apply { dataTypes[dataType] = access }

        fun build() = FitnessOptions(dataTypes.toMap())
    }

    companion object {
        const val ACCESS_READ = 0

        @JvmStatic
        fun builder() = Builder()
    }
}

class HistoryClient internal constructor() {
    fun readDailyTotal(dataType: DataType): Task<DataSet> = Tasks.forResult(DataSet(emptyList()))

    fun readData(request: DataReadRequest): Task<DataReadResponse> = Tasks.forResult(DataReadResponse(emptyList()))
}

class SessionsClient internal constructor() {
    fun readSession(request: SessionReadRequest): Task<SessionReadResponse> = Tasks.forResult(SessionReadResponse(emptyList()))
}
