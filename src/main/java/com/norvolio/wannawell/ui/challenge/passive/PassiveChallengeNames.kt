package com.norvolio.wannawell.ui.challenge.passive

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.VideoItemBinding
import app.challenge.repository.ChallengeRepository
import app.dynamiclink.DynamicLinkHandler
import app.extensions.showSnackbar
import app.graphql.GetChallengeProgressQuery
import app.premium.PaywallTagArgs
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import com.norvolio.wannawell.ui.custom.BenefitListView
import premium.PurchasableContentHandler
import ui.shared.state.ViewState

// The challenge detail's calls under the names the screen uses, each pointing at the member it means.

fun PassiveChallengeViewModel.isAbandonable() = isAbandonable
fun PassiveChallengeViewModel.isFavorite() = isFavorite
fun PassiveChallengeViewModel.isInactive() = isInactive
fun PassiveChallengeViewModel.hasSurvey() = hasSurvey
fun PassiveChallengeViewModel.isPremium() = isPremium
fun PassiveChallengeViewModel.getTitle(): String = title
fun PassiveChallengeViewModel.getSubtitle(): String = subtitle

/** The number of challenges one may follow at once, for the limit message. */
val PassiveChallengeViewModel.activeChallengeLimit get() = getActiveChallengeLimit()

/** Why the challenge can't be joined now, as the backend says it. */
fun PassiveChallengeViewModel.getErrorMessage(): String? = getJoinStatusMessage()

/** The user the share link is made for. */
fun PassiveChallengeViewModel.getDynamicLinkParams(): String = userId

/** Whether the challenge is premium content. */
fun PassiveChallengeViewModel.getUserId(): Boolean = isFavoriteEnabled

/** The detail of a challenge the user has not joined. */
suspend fun ChallengeRepository.fetchChallenge(challengeId: String) = fetchPackageDetails(challengeId)

val GetChallengeProgressQuery.Data.challengeProgress get() = getChallengeProgress

val ViewState.Error<*>.error get() = message

/** The first non-empty of the English and the local name. */
fun firstNonEmpty(name: String?, nameEn: String?): String = analytics.firstNonEmpty(name.orEmpty(), nameEn.orEmpty())

/** The paywall tags: the page it opens from and the item clicked there. */
fun PaywallTagArgs(sourcePage: String, clickedFrom: String) = PaywallTagArgs(originTag = sourcePage, openerPageTag = clickedFrom)

fun BenefitListView.setupList(scope: LifecycleCoroutineScope) = setupList(lifecycleCoroutineScope = scope)

fun DynamicLinkHandler.createLink(challengeId: String, userId: String) = createChallengeLink(challengeId, userId)

fun PurchasableContentHandler.buy(content: PurchasableContent) = purchase(content)

/** The view the video card's setup is posted to. */
val VideoItemBinding.videoContainer: View get() = root

/** A "something went wrong" snackbar above [anchor]. */
fun Fragment.showAnchoredMessage(anchor: View) =
    showSnackbar(anchor.context, getString(R.string.somethig_went_wrong), anchorView = anchor)
