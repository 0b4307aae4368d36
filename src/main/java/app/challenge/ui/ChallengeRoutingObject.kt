package app.challenge.ui

import android.content.Context

/** The routing helpers the screens call through ChallengeRouting. */
object ChallengeRouting {
    fun openMainActivity(context: Context) = context.openMainActivity()
}
