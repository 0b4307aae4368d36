package com.norvolio.wannawell.ui.program.passive

import android.app.Activity
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.challenge.AboutChallenge
import app.challenge4.Program
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail
import com.norvolio.wannawell.ui.guided.SolraRexViewModel
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.PurchasesTransactionException
import solrarex.SolraRexProduct
import spans.SpanBuilder

/** The page name of the program detail for the analytics screens. */
val SharedPassiveProgramViewModel.screenName: String get() = title

/** A serial program is shared as a challenge link. */
val SharedPassiveProgramViewModel.isChallenge: Boolean get() = isSerialProgram()

val SharedPassiveProgramViewModel.userId: String get() = getUserId()

val SharedPassiveProgramViewModel.isPremium: Boolean get() = isPremium()

val SharedPassiveProgramViewModel.programDetail: PassiveProgramDetail? get() = getProgramDetail()

val PassiveProgramDetail.isPurchaseable: Boolean get() = isPurchaseable()

/** A bought program is marked as seen: it counts as purchased from then on. */
fun PassiveProgramDetail.copy(isDetailSeen: Boolean): PassiveProgramDetail = copy(hasPurchased = isDetailSeen)

fun Program.imageUrl(): String? = imageUrl

/** The about title, as the purchase names the content. */
val AboutChallenge.text: String get() = title

/** Buys [product]; a completed purchase goes to [onSuccess]. */
suspend fun SolraRexViewModel.purchaseContent(
    activity: Activity,
    product: SolraRexProduct,
    onSuccess: (PurchaseResult) -> Unit,
    onError: (PurchasesTransactionException) -> Unit
) = purchaseContent(activity, product, onCompleted = onSuccess, onError = onError)

/** Sets the size of [part] of the text to [sizePx] pixels. */
fun SpanBuilder.textSize(part: String, sizePx: Int) {
    val text = build() as? Spannable ?: return
    val start = text.indexOf(part)
    if (start < 0) return
    text.setSpan(AbsoluteSizeSpan(sizePx), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The id of the selected program (empty before one is selected). */
val SharedPassiveProgramViewModel.programId: String get() = getProgramId()
