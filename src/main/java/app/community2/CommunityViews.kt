/*
 * Helpers that show community messages and a post report menu. Each message helper looks up a
 * string resource and passes it, with the fragment's context and a container view, to showError,
 * showSnackbar or showMessage. The menu helpers open the post options popup. A tap on the report
 * item reaches the callback only when the content is not already reported. Plain overloads that
 * take the fragment or anchor first delegate to the extension forms, and JvmName keeps their JVM
 * signatures from clashing with them.
 */
package app.community2

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import app.bottomsheet.BaseFragment
import app.extensions.load
import app.extensions.resolveUrl
import app.extensions.showError
import app.extensions.showMessage
import app.extensions.showSnackbar
import app.popup.PopupMenuHelper
import app.popup.showPostOptions
import com.norvolio.wannawell.R

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so call these
 * helpers only while it is attached.
 */
fun BaseFragment.showBoardReported(container: View) =
    showError(
        requireContext(),
        getString(R.string.community_board_reported_message),
        view = container
    )

@JvmName("showCommendSendFailedIn")
fun showCommendSendFailed(fragment: BaseFragment, container: View) = fragment.showCommendSendFailed(container)

fun BaseFragment.showCommendSendFailed(container: View) {
    showSnackbar(
        context = requireContext(),
        message = getString(R.string.community_commend_send_fail),
        view = container
    )
}

fun BaseFragment.showReplySuccess(container: View) {
    showMessage(
        context = requireContext(),
        message = getString(R.string.comment_reply_success),
        view = container
    )
}

/**
 * Shows the same string, through the same snackbar call, as showCommendSendFailed.
 */
fun BaseFragment.showCommendSendFailedMessage(container: View) {
    showSnackbar(
        context = requireContext(),
        message = getString(R.string.community_commend_send_fail),
        view = container
    )
}

fun BaseFragment.showBoardReportFailed(container: View) {
    showSnackbar(
        context = requireContext(),
        message = getString(R.string.community_board_report_fail),
        view = container
    )
}

fun showReportMenu(
    view: View,
    contentId: String,
    isReported: Boolean,
    onReportClicked: (String) -> Unit
) {
    PopupMenuHelper.showPostOptions(
        view.context,
        view,
        isReported
    ) {
        handleReportMenuItem(isReported, onReportClicked, contentId, it)
    }.show()
}

/**
 * Receiver form, where the view is both the popup's context source and its anchor.
 */
@JvmName("showReportMenuOn")
fun View.showReportMenu(contentId: String, isReported: Boolean, onReportClicked: (String) -> Unit) =
    showReportMenu(this, contentId, isReported, onReportClicked)

/**
 * Returns true for the report item even when isReported skips the callback, so the tap still
 * counts as handled; any other item gives false. Example: tapping report on reported content gives
 * true with no callback.
 */
private fun handleReportMenuItem(
    isReported: Boolean,
    onReportClicked: (String) -> Unit,
    contentId: String,
    item: MenuItem
) = if (item.itemId == R.id.action_report) {
    if (!isReported) onReportClicked(contentId)
    true
} else {
    false
}

/**
 * Passes the URL through resolveUrl with the view's context before loading; a null url goes in
 * unchanged.
 */
fun ImageView.loadImage(url: String?) =
    load(resolveUrl(url, context))

/** The same messages and menu, called with the fragment first, as the post detail screen does. */
@JvmName("showBoardReportedIn")
fun showBoardReported(fragment: BaseFragment, container: View) = fragment.showBoardReported(container)

@JvmName("showBoardReportFailedIn")
fun showBoardReportFailed(fragment: BaseFragment, container: View) = fragment.showBoardReportFailed(container)

@JvmName("showReplySuccessIn")
fun showReplySuccess(fragment: BaseFragment, container: View) = fragment.showReplySuccess(container)

@JvmName("showCommendSendFailedMessageIn")
fun showCommendSendFailedMessage(fragment: BaseFragment, container: View) = fragment.showCommendSendFailedMessage(container)

/**
 * The typed lambda parameter selects the (String) -> Unit overload rather than this one; the id is
 * dropped and remoteId serves as contentId.
 */
fun showReportMenu(anchor: View, remoteId: String, isReported: Boolean, onDeleteClicked: () -> Unit) =
    showReportMenu(anchor, remoteId, isReported) { _: String -> onDeleteClicked() }
