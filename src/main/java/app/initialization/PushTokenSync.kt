/*
 * Fetches the Firebase Messaging token before the app starts, waiting at most 1500 ms. A token
 * that arrives in time is written through setAccountName. The result returned is always whatever
 * accountToken holds afterwards, whether or not a token was fetched.
 */
package app.initialization

import app.media.UserAccount
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import javax.inject.Inject

class PushTokenSync @Inject constructor(
    private val appLocalDataSource: UserAccount
) {
    /**
     * Every outcome resumes the coroutine. Failure and cancellation both give null, so the caller
     * cannot tell them apart.
     */
    private suspend fun awaitToken(): String? = suspendCancellableCoroutine { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { continuation.resume(it) }
            .addOnFailureListener { continuation.resume(null) }
            .addOnCanceledListener { continuation.resume(null) }
    }

    fun getCachedToken(): String? = appLocalDataSource.accountToken

    suspend fun syncToken(): String? {
        // A timeout also yields null, and in that case nothing is stored.
        val remoteToken = withTimeoutOrNull(1500L) { awaitToken() }
        if (remoteToken != null) {
            appLocalDataSource.setAccountName(remoteToken)
        }
        // If the fetch failed or timed out, this is an earlier stored value or null.
        return getCachedToken()
    }

    /** The push token, refreshed first: the app's start calls this. */
    suspend operator fun invoke(): String? = syncToken()
}
