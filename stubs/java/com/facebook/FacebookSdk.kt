// Stand-in for the Facebook SDK's core classes (com.facebook:facebook-core, brought by facebook-login):
// Facebook sign-in needs the Facebook app or the network and an app id, which can't be had here. Only the
// members the app calls. The login flow goes through the host activity's result as in the real SDK: see
// com/facebook/login/LoginManager.kt. A Graph "me" request answers, later on the main thread as the real
// SDK does, with the current access token's id and the "email" and "first_name" the login answer carried
// (the profile the real Graph API returns for those permissions), since there is no network.
package com.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.login.LoginManager
import org.json.JSONObject

open class FacebookException(message: String?) : RuntimeException(message)

class AccessToken(val token: String, val userId: String) {
    companion object {
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}

class GraphResponse

class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?,
) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    fun executeAsync() {
        val answer = accessToken?.let { JSONObject(profile.toString()).put("id", it.userId) }
        android.os.Handler(android.os.Looper.getMainLooper()).post { callback?.onCompleted(answer, null) }
    }

    companion object {
        /** The profile fields the last login answer carried. */
        internal var profile = JSONObject()

        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken, callback)
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

/**
 * Hands a login result to the callback registered for it. The intent that answers the login request
 * carries "access_token" and "user_id" extras on success (and optionally "email" and "first_name", which the
 * Graph "me" request then answers); RESULT_CANCELED is a cancel; anything else is an
 * error.
 */
internal class CallbackManagerImpl : CallbackManager {
    var loginCallback: FacebookCallback<com.facebook.login.LoginResult>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LoginManager.LOGIN_REQUEST_CODE) return false
        val callback = loginCallback ?: return true
        val token = data?.getStringExtra("access_token")
        when {
            resultCode == Activity.RESULT_CANCELED -> callback.onCancel()
            resultCode == Activity.RESULT_OK && token != null -> {
                val accessToken = AccessToken(token, data.getStringExtra("user_id").orEmpty())
                AccessToken.setCurrentAccessToken(accessToken)
                GraphRequest.profile = JSONObject()
                for (key in listOf("email", "first_name")) data.getStringExtra(key)?.let { GraphRequest.profile.put(key, it) }
                callback.onSuccess(com.facebook.login.LoginResult(accessToken))
            }
            else -> callback.onError(FacebookException("Facebook sign-in is not available"))
        }
        return true
    }
}
