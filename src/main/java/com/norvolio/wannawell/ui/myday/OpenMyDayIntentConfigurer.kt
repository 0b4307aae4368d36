/*
 * Tags the given Intent through putIntentValue with the fixed string "My Day".
 */
package com.norvolio.wannawell.ui.myday

import analytics.putIntentValue
import android.content.Intent

object OpenMyDayIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putIntentValue("My Day")
    }
}
