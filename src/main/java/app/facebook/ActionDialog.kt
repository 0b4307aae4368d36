/*
 * Builds a dialog URI from its action name and parameters and sets it on the DialogBase during
 * construction.
 */
package app.facebook

import android.net.Uri
import android.os.Bundle
import com.facebook.i_2

class ActionDialog(action: String, parameters: Bundle?) : DialogBase(
    action,
    parameters) {

    init {
        setUri(buildDialogUri(action, parameters ?: Bundle()))
    }

    companion object {
        fun buildDialogUri(action: String, parameters: Bundle?): Uri {
            // Only the exact, case-sensitive action oauth goes to oauth/authorize. Any other
            // action, such as share, gets a path ending in /dialog/share.
            return if ("oauth" == action) {
                UriBuilder.buildUri(ServerConfig.getDialogAuthority(),
                    "oauth/authorize",
                    parameters)
            } else UriBuilder.buildUri(ServerConfig.getDialogAuthority(),
                i_2.w() + "/dialog/" + action,
                parameters)
        }
    }
}
