// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): the served AAR needs Google Play
// services on the device, which can't be had here. Only the members the app calls (sign-in, and the
// account and permission calls the health code makes). The sign-in intent is started for a result as with
// the real SDK; nothing on this machine answers it, so a test answers it: getSignedInAccountFromIntent reads
// the "id", "idToken", "email" and "displayName" extras of the answer, and with no "email" the sign-in has
// failed (ApiException, CANCELED). Health permissions are never held here (no Google Fit), so
// hasPermissions is false and requestPermissions asks through an activity result the host hands on.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface GoogleSignInOptionsExtension

class GoogleSignInAccount(val id: String?, val idToken: String?, val email: String?, val displayName: String?)

class GoogleSignInOptions private constructor(val serverClientId: String?, val requestEmail: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var requestEmail = options.requestEmail

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun requestEmail() = apply { requestEmail = true }

        fun build() = GoogleSignInOptions(serverClientId, requestEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.SIGN_IN_ACTION)
}

object GoogleSignIn {
    const val SIGN_IN_ACTION = "com.google.android.gms.auth.STAND_IN_SIGN_IN"
    const val PERMISSIONS_ACTION = "com.google.android.gms.auth.STAND_IN_PERMISSIONS"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra("email")
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        return Tasks.forResult(
            GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("idToken"), email, data.getStringExtra("displayName"))
        )
    }

    @JvmStatic
    fun getAccountForExtension(context: Context, extension: GoogleSignInOptionsExtension) =
        GoogleSignInAccount(null, null, null, null)

    @JvmStatic
    fun hasPermissions(account: GoogleSignInAccount?, extension: GoogleSignInOptionsExtension) = false

    @JvmStatic
    fun requestPermissions(activity: Activity, requestCode: Int, account: GoogleSignInAccount?, extension: GoogleSignInOptionsExtension) {
        activity.startActivityForResult(Intent(PERMISSIONS_ACTION), requestCode)
    }

    @JvmStatic
    fun requestPermissions(fragment: Fragment, requestCode: Int, account: GoogleSignInAccount?, extension: GoogleSignInOptionsExtension) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(PERMISSIONS_ACTION), requestCode)
    }
}
