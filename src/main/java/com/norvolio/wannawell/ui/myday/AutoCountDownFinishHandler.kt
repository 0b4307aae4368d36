/*
 * Relays a finished CountDownTask to MyDayFragment.onCountdownFinished. AutoCountDownSetup
 * installs it on card builders.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.model.CountDownTask

class AutoCountDownFinishHandler(private val fragment: MyDayFragment) : (CountDownTask) -> Unit {
    override fun invoke(task: CountDownTask) {
        fragment.onCountdownFinished(task)
    }
}
