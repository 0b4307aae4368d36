/*
 * Wraps the Facebook SDK login. logIn starts a read-permission login and registers a callback that
 * forwards cancel, success and error to the caller's lambdas. The host activity must pass its
 * results to onActivityResult, which hands them to the stored CallbackManager so that callback
 * fires. Before a manager exists, forwarded results are dropped.
 */
package app.social.login

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLogin {

    /**
     * Null until createCallbackManager or logIn runs.
     */
    private var callbackManager: CallbackManager? = null

    fun createCallbackManager() {
        callbackManager = CallbackManager.Factory.create()
    }

    fun logIn(
        activity: Activity,
        permissions: Collection<String>,
        onSuccess: (LoginResult) -> Unit = {},
        onCancel: () -> Unit = {},
        onError: (FacebookException) -> Unit = {}
    ) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions)

        // Each call replaces the manager, so onActivityResult always uses the one from the latest
        // logIn.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onCancel() = onCancel.invoke()
            override fun onSuccess(loginResult: LoginResult) = onSuccess.invoke(loginResult)
            override fun onError(exception: FacebookException) = onError.invoke(exception)
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Ends the Facebook session (LoginActivity calls this on every launch).
     */
    fun logOut() {
        LoginManager.getInstance().logOut()
    }

}
