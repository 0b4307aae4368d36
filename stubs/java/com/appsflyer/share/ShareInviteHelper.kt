// Stand-in for AppsFlyer's user-invite links (com.appsflyer:af-android-sdk): the served SDK creates OneLink
// invite links on AppsFlyer's servers, which can't be reached here. Only the members the app calls. The
// link is made on the device, without a server: the app's OneLink host with the added parameters as its
// query; nothing is sent outside the app.
package com.appsflyer.share

import android.content.Context
import android.net.Uri
import com.appsflyer.CreateOneLinkHttpTask

class LinkGenerator internal constructor() {
    private val parameters = linkedMapOf<String, String>()

    fun addParameter(key: String, value: String) = apply { parameters[key] = value }

    fun generateLink(context: Context, listener: CreateOneLinkHttpTask.ResponseListener) {
        val uri = Uri.Builder().scheme("https").authority("links.example").appendPath("invite")
        parameters.forEach { (key, value) -> uri.appendQueryParameter(key, value) }
        // Like the served SDK's answer after its round trip, the link comes on the main thread after this call returns.
        android.os.Handler(android.os.Looper.getMainLooper()).post { listener.onResponse(uri.build().toString()) }
    }
}

object ShareInviteHelper {
    @JvmStatic
    fun generateInviteUrl(context: Context) = LinkGenerator()
}
