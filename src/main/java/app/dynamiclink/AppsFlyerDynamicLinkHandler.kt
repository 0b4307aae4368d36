/*
 * Builds shareable invite links through the AppsFlyer ShareInviteHelper and passes each outcome to
 * the registered listeners. Every create method sets a deep link value naming the content type,
 * puts the content id in sub1 and a user id in sub2, then starts generation with a response
 * listener bound to a key. When the library answers, the URL or error message goes to all
 * listeners together with that key, so callers match results to their requests by key.
 */
package app.dynamiclink

import android.content.Context
import android.net.Uri
import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.ShareInviteHelper

class AppsFlyerDynamicLinkHandler
constructor(private val context: Context) : DynamicLinkHandler {

    // Every link result and error goes to all entries. Adding the same listener twice makes it
    // receive each event twice, and removeListener drops one occurrence.
    private val listeners: MutableList<DynamicLinkHandler.Listener> = mutableListOf()


    // Binds the key into the callback so each answer can be matched to the request that made it. A
    // failure message is wrapped in a plain Exception.
    private fun createResponseListener(key: String): CreateOneLinkHttpTask.ResponseListener {
        return object : CreateOneLinkHttpTask.ResponseListener {
            override fun onResponse(url: String) {
                dispatchResult(key, Uri.parse(url))
            }

            override fun onResponseError(message: String) {
                dispatchError(key, Exception(message))
            }
        }
    }

    private fun dispatchError(key: String, exception: Exception) {
        listeners.forEach { it.onError(key, exception) }
    }

    // Listeners get the key and the parsed URI as a pair, for example ("c42", parsed URL) after
    // createChallengeLink("c42", "u7").
    private fun dispatchResult(key: String, uri: Uri) {
        listeners.forEach { it.onLinkCreated(key to uri) }
    }

    override fun createArticleLink(articleId: String, userId: String) {
        val linkGenerator = ShareInviteHelper
            .generateInviteUrl(context)
            .addParameter(OneLinkUris.DEEP_LINK_VALUE, "invitedArticle")
            .addParameter(OneLinkUris.DEEP_LINK_SUB1, articleId)
            .addParameter(OneLinkUris.DEEP_LINK_SUB2, userId)
        // Generation is asynchronous. The result arrives later through the listener created here,
        // keyed by articleId.
        linkGenerator.generateLink(context, createResponseListener(articleId))
    }

    // Unlike the other create methods, the result key comes from the caller, and the user id fills
    // both sub1 and sub2.
    override fun createUserLink(key: String, userId: String) {
        val linkGenerator = ShareInviteHelper
            .generateInviteUrl(context)
            .addParameter(OneLinkUris.DEEP_LINK_VALUE, "inviteuser")
            .addParameter(OneLinkUris.DEEP_LINK_SUB1, userId)
            .addParameter(OneLinkUris.DEEP_LINK_SUB2, userId)
        linkGenerator.generateLink(context, createResponseListener(key))
    }

    override fun addListener(listener: DynamicLinkHandler.Listener) {
        listeners.add(listener)
    }

    override fun createChallengeLink(challengeId: String, userId: String) {
        val linkGenerator = ShareInviteHelper
            .generateInviteUrl(context)
            .addParameter(OneLinkUris.DEEP_LINK_VALUE, "invitedChallenge")
            .addParameter(OneLinkUris.DEEP_LINK_SUB1, challengeId)
            .addParameter(OneLinkUris.DEEP_LINK_SUB2, userId)
        linkGenerator.generateLink(context, createResponseListener(challengeId))
    }

    override fun createProgramChallengeLink(programId: String, userId: String) {
        val linkGenerator = ShareInviteHelper
            .generateInviteUrl(context)
            .addParameter(OneLinkUris.DEEP_LINK_VALUE, "invitedProgramChallenge")
            .addParameter(OneLinkUris.DEEP_LINK_SUB1, programId)
            .addParameter(OneLinkUris.DEEP_LINK_SUB2, userId)
        linkGenerator.generateLink(context, createResponseListener(programId))
    }

    override fun createSerialChallengeLink(serialId: String, userId: String) {
        val linkGenerator = ShareInviteHelper
            .generateInviteUrl(context)
            .addParameter(OneLinkUris.DEEP_LINK_VALUE, "invitedSerialChallenge")
            .addParameter(OneLinkUris.DEEP_LINK_SUB1, serialId)
            .addParameter(OneLinkUris.DEEP_LINK_SUB2, userId)
        linkGenerator.generateLink(context, createResponseListener(serialId))
    }

    override fun removeListener(listener: DynamicLinkHandler.Listener) {
        listeners.remove(listener)
    }


    override fun createRecipeLink(recipeId: String, userId: String) {
        val linkGenerator = ShareInviteHelper
            .generateInviteUrl(context)
            .addParameter(OneLinkUris.DEEP_LINK_VALUE, "invitedRecipe")
            .addParameter(OneLinkUris.DEEP_LINK_SUB1, recipeId)
            .addParameter(OneLinkUris.DEEP_LINK_SUB2, userId)
        linkGenerator.generateLink(context, createResponseListener(recipeId))
    }

    companion object
}
