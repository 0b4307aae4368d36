package app.dynamiclink

import android.net.Uri

interface DynamicLinkHandler {

    /**
     * Both methods default to no-ops, so a listener overrides only what it needs.
     */
    interface Listener {
        /**
         * The pair holds the key passed to the create call and the generated link.
         */
        fun onLinkCreated(creationPair: Pair<String, Uri?>) {}
        fun onError(key: String, exception: Exception?) {}

        /** The link of recipe [key] changed or failed; the recipe screen hides its share button. */
        fun onRecipeKeyChanged(key: String) {}

        /** Sharing of [key] ended (or its link failed); the article screen hides its share button. */
        fun onShareFinished(key: String) {}
    }

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    fun createProgramChallengeLink(programId: String, userId: String)
    fun createChallengeLink(challengeId: String, userId: String)
    fun createArticleLink(articleId: String, userId: String)
    fun createUserLink(key: String, userId: String)
    fun createRecipeLink(recipeId: String, userId: String)
    fun createSerialChallengeLink(serialId: String, userId: String)
}
