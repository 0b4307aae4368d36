/*
 * Reads the install referrer through InstallReferrerClient until a stored flag marks it done, and
 * passes it to a callback only when it starts with fb or facebook. fetchReferrerOnce checks a
 * boolean in shared preferences. If the flag is unset, it connects with a listener that reads the
 * referrer, calls back, sets the flag and closes the connection.
 */
package app.facebook

import android.content.Context
import android.os.RemoteException
import app.crash.CrashShield
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.i_2

object InstallReferrerHelper {

    /**
     * Writes to the same preferences file that isReferrerUpdated reads. apply() commits in the
     * background.
     */
    private fun markReferrerUpdated() {
        i_2.l()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .edit().putBoolean(IS_REFERRER_UPDATE_KEY, true).apply()
    }


    @JvmStatic
    fun fetchReferrerOnce(callback: ReferrerCallback) {
        // Once the flag is true, calls return without contacting the referrer service; nothing
        // here resets it.
        if (!isReferrerUpdated()) {
            fetchReferrer(callback)
        }
    }

    private fun isReferrerUpdated(): Boolean {
        val sharedPreferences =
            i_2.l()
                .getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(IS_REFERRER_UPDATE_KEY, false)
    }

    private fun fetchReferrer(callback: ReferrerCallback) {
        val referrerClient = InstallReferrerClient
            .newBuilder(i_2.l())
            .build()

        val referrerClientStateListener = InstallReferrerListener(referrerClient, callback)

        // A failure to connect is ignored and leaves the flag unset, so a later call tries again.
        try {
            referrerClient.startConnection(referrerClientStateListener)
        } catch (e: Exception) {
        }
    }

    private const val SHARED_PREFERENCES_KEY = "com.facebook.sdk.appEventPreferences"
    private const val IS_REFERRER_UPDATE_KEY = "is_referrer_updated"

    interface ReferrerCallback {
        fun onReferrer(referrer: String)
    }

    private class InstallReferrerListener
    internal constructor(
        private val referrerClient: InstallReferrerClient,
        private val callback: ReferrerCallback
    ) : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // Returns early when CrashShield.isCrashed reports this listener. Any Throwable below
            // goes to CrashShield.reportCrash rather than propagating.
            if (CrashShield.isCrashed(this)) {
                return
            }
            try {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        var response: ReferrerDetails

                        try {
                            response = referrerClient.installReferrer
                        } catch (e: RemoteException) {
                            try {
                                referrerClient.endConnection()
                            } catch (e2: Exception) {
                            }
                            return
                        }

                        val referrer = response!!.installReferrer
                        // Only referrers coming from Facebook are reported
                        if (referrer != null && (referrer.startsWith("fb") ||
                                    referrer.startsWith("facebook"))
                        ) {
                            callback.onReferrer(referrer)
                        }
                        // The flag is set even when the referrer did not match, for example one
                        // starting with google, so it is never read again.
                        markReferrerUpdated()
                    }
                    // Unsupported devices are marked done. Other response codes leave the flag
                    // unset for a retry.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                        markReferrerUpdated()
                }

                try {
                    referrerClient.endConnection()
                } catch (e: Exception) {
                }
            } catch (t: Throwable) {
                CrashShield.reportCrash(t, this)
            }
        }

        override fun onInstallReferrerServiceDisconnected() {}
    }
}
