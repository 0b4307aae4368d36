package app.popup

import android.content.Context
import android.view.Menu
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import com.norvolio.wannawell.R

/**
 * The object holds no state, so it can be shared from any screen.
 */
object PopupMenuHelper {

    /**
     * Inflates the given menu resource into a [PopupMenu] anchored to the provided view.
     *
     * The popup menu uses the app's custom popup window style.
     *
     * @param context The context used to create the [PopupMenu].
     * @param view The view to which the popup menu will be anchored.
     * @param menuRes The resource ID of the menu to inflate.
     * @return A configured [PopupMenu] instance.
     */
    private fun inflateMenu(
        context: Context,
        view: View,
        @MenuRes menuRes: Int,
    ): PopupMenu =
        PopupMenu(
            context,
            view,
            8,
            0,
            R.style.Style_App_PopUpWindow
        ).apply { menuInflater.inflate(menuRes, menu) }


    /**
     * Sets the title of a menu item.
     *
     * @param title The new title for the menu item.
     * @param menu The menu containing the item.
     * @param itemId The resource ID of the menu item.
     */
    fun setMenuItemTitle(title: String, menu: Menu?, @IdRes itemId: Int) {
        // A null menu or an id missing from it is silently ignored.
        menu?.findItem(itemId)?.title = title
    }

    /**
     * Creates a [PopupMenu] with the specified menu resource, anchor view, and click listener.
     *
     * @param context The context used to create the [PopupMenu].
     * @param anchorView The view to which the popup menu will be anchored.
     * @param menuRes The resource ID of the menu to inflate.
     * @param onMenuItemClickListener The listener for menu item clicks.
     * @return A configured [PopupMenu] instance.
     */
    fun createPopupMenu(
        context: Context,
        anchorView: View,
        @MenuRes menuRes: Int,
        onMenuItemClickListener: OnMenuItemClickListener
    ): PopupMenu {
        // The menu is inflated before the listener is attached. The popup is returned unshown, and
        // the caller must call show().
        val popup = inflateMenu(context, anchorView, menuRes)
        popup.setOnMenuItemClickListener(onMenuItemClickListener)
        return popup
    }
}
