/*
 * Builds the post options popup through the shared helper and, for an already reported post,
 * relabels its report item; the popup is returned unshown, so the caller must show it.
 */
package app.popup

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import com.norvolio.wannawell.R

fun PopupMenuHelper.showPostOptions(
    context: Context,
    anchorView: View,
    isReported: Boolean,
    onMenuItemClickListener: OnMenuItemClickListener
): PopupMenu {
    val popup = createPopupMenu(
        context,
        anchorView,
        R.menu.menu_post_options,
        onMenuItemClickListener
    )
    if (isReported) {
        val reportMenuTitle = context.getString(R.string.reported)
        // This runs after createPopupMenu has inflated the menu resource, so popup.menu already
        // holds the report item to rename.
        setMenuItemTitle(reportMenuTitle, popup.menu, R.id.action_report)
    }
    return popup
}
