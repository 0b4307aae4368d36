package extensions

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.extensions.showInformSnackbar

/** An informing snackbar with [message] on [view]. */
fun showInfoSnackbar(context: Context, message: String, view: View) = showInformSnackbar(context, message, view)

/** A small tooltip with [text] below [dropDownAnchorView]; a touch outside closes it. */
fun showTooltip(context: Context, text: String, dropDownAnchorView: View) {
    val padding = (12 * context.resources.displayMetrics.density).toInt()
    val label = TextView(context).apply {
        this.text = text
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(0xEE333333.toInt())
        setTextColor(0xFFFFFFFF.toInt())
    }
    PopupWindow(label, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        isOutsideTouchable = true
        showAsDropDown(dropDownAnchorView)
    }
}
