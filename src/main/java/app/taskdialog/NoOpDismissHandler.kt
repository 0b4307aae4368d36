/*
 * A (Dialog) -> Unit that does nothing, passed where a dialog callback is required but no action
 * is wanted.
 */
package app.taskdialog

import android.app.Dialog

internal object NoOpDismissHandler : (Dialog) -> Unit {
    private fun ignore(dialog: Dialog) {
        // no op
    }

    override fun invoke(value: Dialog) {
        ignore(value)
    }
}
