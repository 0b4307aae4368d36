// Stand-in for AppsFlyer's OneLink link-generation callback (com.appsflyer:af-android-sdk): the served SDK
// creates invite links on AppsFlyer's servers, which can't be reached here (see
// com/appsflyer/share/ShareInviteHelper.kt). Only the members the app calls.
package com.appsflyer

class CreateOneLinkHttpTask private constructor() {
    interface ResponseListener {
        fun onResponse(url: String)

        fun onResponseError(message: String)
    }
}
