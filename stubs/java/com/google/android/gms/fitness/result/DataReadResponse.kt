// Stand-in for Google Fit's read results (see com/google/android/gms/fitness/Fitness.kt). Only the members
// the app reads.
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.Session

class DataReadResponse(val buckets: List<Bucket>)

class SessionReadResponse(val sessions: List<Session>)
