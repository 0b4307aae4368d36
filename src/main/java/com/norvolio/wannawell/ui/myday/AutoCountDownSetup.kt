/*
 * Configures an auto-countdown task card builder so that its countdown-finished callback reaches
 * the fragment. Each invoke creates a new AutoCountDownFinishHandler.
 */
package com.norvolio.wannawell.ui.myday

import app.directive2.AutoCountDownTaskCardArgsBuilder

class AutoCountDownSetup(private val fragment: MyDayFragment) : (AutoCountDownTaskCardArgsBuilder) -> Unit {
    override fun invoke(cardArgsBuilder: AutoCountDownTaskCardArgsBuilder) {
        cardArgsBuilder.setOnCountdownFinished(AutoCountDownFinishHandler(fragment))
    }
}
