package app.social.login

import android.app.Activity
import android.content.Intent
import a4.f_2
import a4.g_2
import com.facebook.FacebookException
import e5.d0_2
import e5.f0_2

class FacebookLogin {

    private var callbackManager: f_2? = null

    fun createCallbackManager() {
        callbackManager = f_2.a_2.a()
    }

    fun logIn(
        activity: Activity,
        permissions: Collection<String>,
        onSuccess: (f0_2) -> Unit = {},
        onCancel: () -> Unit = {},
        onError: (FacebookException) -> Unit = {}
    ) {
        d0_2.j.c().k(activity, permissions)

        callbackManager = f_2.a_2.a()
        // The new manager replaces any earlier one, so only the callback from the latest logIn
        // receives forwarded results.
        d0_2.j.c().p(callbackManager!!, object : g_2<f0_2> {
            override fun a() = onCancel()
            override fun b(loginResult: f0_2) = onSuccess(loginResult)
            override fun c(exception: FacebookException) = onError(exception)
        })
    }

    /**
     * Does nothing until createCallbackManager or logIn has run.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.a(requestCode, resultCode, data)
    }

}
