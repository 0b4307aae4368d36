/*
 * Holds the deep link parameter names and turns a JSON object carrying them into a query URI on a
 * fixed https server.
 */
package app.dynamiclink

import android.net.Uri
import org.json.JSONException
import org.json.JSONObject

private const val ONE_LINK_SCHEME = "https"
private const val ONE_LINK_SERVER = "links.example"
private const val USER_ID = "inviterId"

object OneLinkUris {

    const val DEEP_LINK_VALUE = "deep_link_value"
    const val DEEP_LINK_SUB1 = "deep_link_sub1"
    const val DEEP_LINK_SUB2 = "deep_link_sub2"
}

/**
 * Builds a OneLink URI from the deep link fields of this JSON object.
 */
@Throws(JSONException::class)
fun JSONObject.toOneLinkUri(): Uri {
    val deepLinkValue: String = getString(OneLinkUris.DEEP_LINK_VALUE)
    val deepLinkSub1: String = getString(OneLinkUris.DEEP_LINK_SUB1)
    val deepLinkSub2: String = getString(OneLinkUris.DEEP_LINK_SUB2)

    val uri = Uri.Builder()
        .scheme(ONE_LINK_SCHEME)
        .authority(ONE_LINK_SERVER)

    // The deep link value becomes the parameter name and sub1 its value. {deep_link_value:
    // invitedRecipe, deep_link_sub1: r1, deep_link_sub2: u9} gives ?invitedRecipe=r1&inviterId=u9.
    // Empty fields are skipped, and missing keys make getString throw JSONException.
    if (deepLinkValue.isNotEmpty() && deepLinkSub1.isNotEmpty()) {
        uri.appendQueryParameter(deepLinkValue, deepLinkSub1)
    }

    if (deepLinkSub2.isNotEmpty()) {
        uri.appendQueryParameter(USER_ID, deepLinkSub2)
    }

    return uri.build()
}
