package com.norvolio.wannawell.ui.serial.active

import android.view.View

fun SerialTab.Companion.fromValue(position: Int): SerialTab = fromPosition(position)

val SerialTab.Companion.default: SerialTab get() = defaultTab()

/** The tab itself, for callers that read its value through it. */
val SerialTab.instance: SerialTab get() = this

fun ActiveSerialTasksFragment.Companion.newInstance(): ActiveSerialTasksFragment = createInstance()

/** The names of the serial's goals. */
fun app.challenge4.Program.goalNames(): List<String> = goals.map { it.name }

/** Fades [view] back in, after a failed request. */
fun animateReveal(view: View) {
    view.alpha = 0f
    view.animate().alpha(1f).setDuration(300).start()
}
