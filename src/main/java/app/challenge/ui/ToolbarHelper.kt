package app.challenge.ui

import androidx.core.widget.doAfterTextChanged
import app.binding.SearchHeaderBinding
import app.extensions.hideKeyboard
import app.home.ui2.ProfileAvatarModel
import com.google.android.material.textfield.TextInputLayout

/**
 * Drives the search header of a list tab: the title, the profile avatar, the search field and its
 * close icon. Search mode hides the title and the avatar; list mode shows them again.
 */
class ToolbarHelper {

    private var onClose: () -> Unit = {}

    fun setup(
        toolbar: SearchHeaderBinding,
        title: String,
        onIconClick: () -> Unit,
        onSearchClick: () -> Unit,
        onCloseClick: () -> Unit,
        onTextChanged: (String) -> Unit,
    ) = with(toolbar) {
        titleText.text = title
        toolbarUserProfileImage.setOnClickListener { onIconClick() }
        // Touching the field enters search mode.
        searchEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onSearchClick() }
        searchEditText.setOnClickListener { onSearchClick() }
        onClose = onCloseClick
        searchEditText.doAfterTextChanged { onTextChanged(it?.toString().orEmpty()) }
    }

    fun applySearch(toolbar: SearchHeaderBinding) = with(toolbar) {
        titleText.isGone(true)
        toolbarUserProfileImage.isGone(true)
        searchTextField.endIconMode = TextInputLayout.END_ICON_CUSTOM
        searchTextField.setEndIconDrawable(android.R.drawable.ic_menu_close_clear_cancel)
        // A change of end-icon mode drops the click listener, so it is set after the mode.
        searchTextField.setEndIconOnClickListener { onClose() }
    }

    fun applyList(toolbar: SearchHeaderBinding) = with(toolbar) {
        titleText.isGone(false)
        toolbarUserProfileImage.isGone(false)
        searchTextField.endIconMode = TextInputLayout.END_ICON_NONE
        searchEditText.clearFocus()
        searchEditText.hideKeyboard()
    }

    fun setIcon(toolbar: SearchHeaderBinding, avatarModel: ProfileAvatarModel?) {
        // Null fields leave the avatar's current image and badge as they are.
        avatarModel?.profilePhotoUrl?.let { toolbar.toolbarUserProfileImage.setProfileImage(it) }
        avatarModel?.hasUnreadNotification?.let { toolbar.toolbarUserProfileImage.setNotificationBadgeVisible(it) }
    }

    private fun android.view.View.isGone(gone: Boolean) {
        visibility = if (gone) android.view.View.GONE else android.view.View.VISIBLE
    }
}
