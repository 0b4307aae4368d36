package scheduling

import android.app.Activity

/**
 * Gives the queue the activity that is on screen now, on which a dialog is shown.
 */
interface AppStateProvider {
    fun currentActivity(): Activity?
}
