// Stand-in for the Facebook SDK's login classes (com.facebook:facebook-login; sign-in needs the Facebook
// app or the network, which can't be had here). Only the members the app calls. logInWithReadPermissions
// starts the login request for a result on the host activity, and the host forwards the result to its
// CallbackManager, as with the real SDK; nothing on this machine answers that request, so a test answers it
// (see CallbackManagerImpl in com/facebook/FacebookSdk.kt).
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        val intent = Intent(LOGIN_ACTION).putStringArrayListExtra("permissions", ArrayList(permissions.orEmpty()))
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE)
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        (callbackManager as? CallbackManagerImpl)?.loginCallback = callback
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    companion object {
        const val LOGIN_ACTION = "com.facebook.login.STAND_IN_LOGIN"
        const val LOGIN_REQUEST_CODE = 0xface

        private val shared by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = shared
    }
}
