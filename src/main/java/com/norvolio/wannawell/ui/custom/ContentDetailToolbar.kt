/*
 * Draws a detail-page toolbar with a back button, a title and at most one extra control, chosen by
 * a mode value. The title and the starting mode come from XML attributes in init. setMode later
 * switches the mode and reruns updateMode. updateMode shows only the control that matches the
 * mode, hides the other two, and reattaches the stored avatar or settings listener, so listeners
 * set before a mode change still work after it. The back button always calls the listener that is
 * current at click time.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvolio.wannawell.R
import app.binding.ProfileToolbarBinding
import app.home.ui2.ProfileAvatarModel
import com.norvolio.wannawell.R.styleable as StyleableResourceIds

class ContentDetailToolbar @JvmOverloads constructor(
    context : Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ProfileToolbarBinding

    private var backClickListener : (View) -> Unit = {}
    private var avatarClickListener : (View) -> Unit = {}
    private var settingsClickListener : (View) -> Unit = {}
    /**
     * Holds one of the companion's MODE_ values; any other value hides all three controls.
     */
    private var mode : Int

    init {
        View.inflate(context, R.layout.toolbar_detail_profile_layout, this)
        binding = ProfileToolbarBinding.bind(this)

        val a = context.obtainStyledAttributes(attrs, StyleableResourceIds.ContentDetailToolbar)
        val title = a.getString(1).orEmpty()
        // A missing mode attribute falls back to MODE_NONE, and a missing title to an empty
        // string.
        mode = a.getInt(0, MODE_NONE)
        a.recycle()

        setupBackClick()
        updateMode()

        setPageTitle(title)
    }

    fun setNotesClickListener(onClick: (View) -> Unit) {
        binding.icNotes.setOnClickListener {
            onClick(it)
        }
    }

    fun setAvatarClickListener(onClick: (View) -> Unit) {
        avatarClickListener = onClick
        binding.profileAvatar.setOnAvatarClickListener(onClick)
    }

    fun setSettingsClickListener(onClick: (View) -> Unit) {
        settingsClickListener = onClick
        binding.icSettings.setOnClickListener {
            onClick(it)
        }
    }

    fun setMode(newMode: Int) {
        mode = newMode
        updateMode()
    }

    fun setOnBackClickedListener(listener: (View) -> Unit) {
        backClickListener = listener
    }

    fun setPageTitle(title : String) {
        binding.pageTitle.text = title
    }

    fun setProfileAvatar(profileAvatarModel : ProfileAvatarModel) {
        // Outside avatar mode the avatar is hidden, so the model is ignored.
        if (mode != MODE_AVATAR) return
        binding.profileAvatar.setProfileAvatar(profileAvatarModel)
    }

    private fun setupBackClick() {
        // The field is read on each click, so setOnBackClickedListener takes effect without
        // rebinding.
        binding.backButton.setOnClickListener { backClickListener(it!!) }
    }

    private fun updateMode() {
        when (mode) {
            MODE_AVATAR -> showProfileAvatar()
            MODE_SETTINGS -> showSettingsButton()
        }
        binding.profileAvatar.visibility = if (mode == MODE_AVATAR) View.VISIBLE else View.GONE
        binding.icSettings.visibility = if (mode == MODE_SETTINGS) View.VISIBLE else View.GONE
        // Notes has no stored listener to reattach; setNotesClickListener binds it directly.
        binding.icNotes.visibility = if (mode == MODE_NOTES) View.VISIBLE else View.GONE
    }

    private fun showProfileAvatar() {
        binding.profileAvatar.setOnAvatarClickListener(avatarClickListener)
    }

    private fun showSettingsButton() {
        binding.icSettings.setOnClickListener(settingsClickListener)
    }

    // Values of the toolbar's mode attribute
    companion object {
        const val MODE_NONE = 0
        const val MODE_AVATAR = 1
        const val MODE_SETTINGS = 2
        const val MODE_NOTES = 3
    }
}
