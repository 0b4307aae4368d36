/*
 * Reports, as a suspend call, whether the Play Store offers a newer build of the app.
 * isUpdateAvailable suspends and resumes with false at once when isFlagSet is false. Otherwise it
 * hands the continuation to runUpdateCheck, which requests update info from the Play app update
 * manager and resumes from whichever listener on that task fires. Only an UPDATE_AVAILABLE result
 * yields true; failure and cancellation yield false instead of throwing.
 */
package app.update

import android.content.Context
import android.util.Log
import app.common.isFlagSet
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UpdateChecker @Inject constructor(@ApplicationContext private val context: Context) {

    suspend fun isUpdateAvailable(): Boolean = suspendCancellableCoroutine { cont ->
        if (isFlagSet) {
            runUpdateCheck(cont)
        } else {
            cont.resume(false)
        }
    }

    /**
     * Each listener resumes the same continuation, so the caller stays suspended until the Play
     * task completes in one of these three ways.
     */
    private fun runUpdateCheck(cont: CancellableContinuation<Boolean>) {
        // Initialize the Play Store app update manager
        val appUpdateManager = AppUpdateManagerFactory.create(context)

        // Get the app update information
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Any other availability state, such as UPDATE_NOT_AVAILABLE or an update already in
        // progress, gives false.
        val onSuccessListener = { info: AppUpdateInfo ->
            val isAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            Log.d("UpdateCheck", "Update check completed: isAvailable: $isAvailable")
            cont.resume(isAvailable)
        }

        // The error is logged and turned into false, so callers never see the exception.
        val onFailureListener = { exception: Exception ->
            Log.e("UpdateCheck", "Update check failed: $exception ")
            cont.resume(false)
        }

        val onCanceledListener: () -> Unit = {
            Log.d("UpdateCheck", "Update check canceled")
            cont.resume(false)
        }

        // Check if update is available
        appUpdateInfoTask
            .addOnSuccessListener(onSuccessListener)
            .addOnFailureListener(onFailureListener)
            .addOnCanceledListener(onCanceledListener)
    }
}
