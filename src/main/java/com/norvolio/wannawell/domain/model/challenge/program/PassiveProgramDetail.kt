/*
 * Program detail that carries a premium flag, a join status, a purchase state and an optional
 * product; the product and purchase state together decide whether a purchase can be offered.
 */
package com.norvolio.wannawell.domain.model.challenge.program

import androidx.annotation.Keep

import challenge.AboutChallenge
import solrarex.SolraRexProduct
import app.challenge4.JoinStatus
import app.challenge4.Program

@Keep
open class PassiveProgramDetail(
    about: AboutChallenge,
    program: Program,
    val isPremium: Boolean,
    val joinStatus: JoinStatus,
    val hasPurchased: Boolean,
    val product: SolraRexProduct? = null
) : BaseProgramDetail(
    program = program,
    about = about
) {
    /**
     * Open so that subclasses can return their own type; omitted arguments keep their current
     * values.
     */
    open fun copy(
        about: AboutChallenge = this.about,
        program: Program = this.program,
        isPremium: Boolean = this.isPremium,
        joinStatus: JoinStatus = this.joinStatus,
        hasPurchased: Boolean = this.hasPurchased,
        product: SolraRexProduct? = this.product
    ): PassiveProgramDetail = PassiveProgramDetail(about, program, isPremium, joinStatus, hasPurchased, product)

    /**
     * True only if a product is present and not yet bought; a null product gives false whatever
     * hasPurchased holds.
     */
    fun isPurchaseable() = product != null && !hasPurchased
}
