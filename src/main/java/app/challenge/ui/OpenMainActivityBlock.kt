/*
 * Intent configurer passed to openActivity for MainActivity: MainActivity.putMyDayTab fills in the
 * intent, then setNewTaskFlags adds its flags.
 */
package app.challenge.ui

import android.content.Intent
import app.extensions.setNewTaskFlags
import com.norvolio.wannawell.MainActivity

internal object OpenMainActivityBlock : (Intent) -> Unit {
    private fun Intent.configureMainIntent() {
        MainActivity.putMyDayTab(this)
        setNewTaskFlags()
    }
    override operator fun invoke(intent: Intent) = intent.configureMainIntent()
}
