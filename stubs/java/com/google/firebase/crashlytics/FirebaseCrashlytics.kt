// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here; it needs a
// Firebase project and the network). Only the members the app calls. Nothing leaves the app: recorded
// exceptions are kept in memory, where a test can read them.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val recordedExceptions = mutableListOf<Throwable>()

    fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
