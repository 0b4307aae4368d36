/*
 * Handles Google sign-in. initClient builds a client that requests an ID token and the email
 * address. startSignIn launches its intent under a fixed request code. handleResult passes the
 * returned data on only when that code matches. startSignIn does nothing if initClient has not
 * run, because client is still null.
 */
package app.social.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleLoginHelper {

    private var client: GoogleSignInClient? = null

    // Request code that marks the sign-in result in onActivityResult.
    private val requestCode = 53353

    fun initClient(activity: Activity) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        client = GoogleSignIn.getClient(activity, gso)
    }

    fun startSignIn(activity: Activity) {
        client?.signInIntent?.let { signInIntent ->
            activity.startActivityForResult(signInIntent, requestCode)
        }
    }

    fun handleResult(receivedCode: Int, resultCode: Int, data: Intent?, onResult: (Intent?) -> Unit) {
        // resultCode is not inspected, so onResult gets the data for any outcome that carries the
        // matching code.
        if (receivedCode == requestCode) onResult(data)
    }
}
