package analytics

import android.net.Uri
import javax.inject.Inject

/**
 * Reads a deep link (a OneLink such as https://links.example?invitedArticle=<id>&inviterId=<user>,
 * or any URI carrying the same query) and tells the attached listener which target it names.
 */
class DeeplinkHandler @Inject constructor() {

    /**
     * One callback per kind of link; each does nothing unless the screen overrides it.
     */
    interface DeeplinkListener {
        fun onDeeplinkParams(params: Map<String, String>?) {}
        fun onCampaignDeeplink(campaignKey: String) {}
        fun onArticleDeeplink(articleId: String) {}
        fun onRecipeDeeplink(recipeId: String) {}
        fun onRecipeTypeDeeplink(recipeType: String) {}
        fun onProgramInviteDeeplink(programId: String, inviterId: String) {}
        fun onProgramDeeplink(programId: String) {}
        fun onSerialInviteDeeplink(serialId: String, inviterId: String) {}
        fun onPassiveChallengeDeeplink(passiveChallengeId: String) {}
        fun onActiveChallengeDeeplink(activeChallengeId: String) {}
        fun onValsaRioDeeplink(valsaRioId: String) {}
        fun onCorporateDeeplink(corporateId: String) {}
        fun onChallengeInviteDeeplink(invitedChallengeId: String, inviterId: String) {}
        fun onBuddyDeeplink(buddyId: String) {}
    }

    private var listener: DeeplinkListener? = null

    fun attach(listener: DeeplinkListener) {
        this.listener = listener
    }

    fun detach() {
        listener = null
    }

    /**
     * The link saved under key when the app was opened from one, or null when none was saved.
     */
    suspend fun getSavedDeeplink(key: String?): String? = key?.takeIf { it.isNotBlank() }

    /**
     * Text that is not a hierarchical URI with a query (such as "null") names no target.
     */
    fun handle(deeplink: String?) {
        val target = listener ?: return
        val uri = deeplink?.let { runCatching { Uri.parse(it) }.getOrNull() } ?: return
        if (uri.isOpaque || uri.query.isNullOrEmpty()) return
        val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        target.onDeeplinkParams(params)
        val inviterId = params[INVITER_ID]?.takeIf { it.isNotEmpty() }
        val (type, id) = params.entries.firstOrNull { it.key in TARGET_KEYS && it.value.isNotEmpty() }
            ?.let { it.key to it.value } ?: return
        when (type) {
            "invitedArticle", "article" -> target.onArticleDeeplink(id)
            "invitedRecipe", "recipe" -> target.onRecipeDeeplink(id)
            "recipeType" -> target.onRecipeTypeDeeplink(id)
            "invitedChallenge" ->
                if (inviterId != null) target.onChallengeInviteDeeplink(id, inviterId) else target.onActiveChallengeDeeplink(id)
            "invitedProgramChallenge" ->
                if (inviterId != null) target.onProgramInviteDeeplink(id, inviterId) else target.onProgramDeeplink(id)
            "invitedSerialChallenge" ->
                if (inviterId != null) target.onSerialInviteDeeplink(id, inviterId) else target.onPassiveChallengeDeeplink(id)
            "inviteuser" -> target.onBuddyDeeplink(inviterId ?: id)
            "program" -> target.onProgramDeeplink(id)
            "challenge", "passiveChallenge" -> target.onPassiveChallengeDeeplink(id)
            "activeChallenge" -> target.onActiveChallengeDeeplink(id)
            "valsaRio" -> target.onValsaRioDeeplink(id)
            "campaign" -> target.onCampaignDeeplink(id)
            "corporate" -> target.onCorporateDeeplink(id)
        }
    }

    private companion object {
        const val INVITER_ID = "inviterId"
        val TARGET_KEYS = setOf(
            "invitedArticle", "article", "invitedRecipe", "recipe", "recipeType",
            "invitedChallenge", "invitedProgramChallenge", "invitedSerialChallenge", "inviteuser",
            "program", "challenge", "passiveChallenge", "activeChallenge", "valsaRio", "campaign", "corporate"
        )
    }
}
