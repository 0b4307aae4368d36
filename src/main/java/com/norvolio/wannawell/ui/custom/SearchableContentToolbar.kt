/*
 * Builds a two-row toolbar in code: a horizontal row with the back button, a stretching title, the
 * add button, the avatar and the notification badge, and a single-line search field under it. The
 * field's watcher sends the whole current text to whichever listener was set last; until one is
 * set, changes go to a no-op. The add button and the badge start hidden and appear only through
 * setOnAddClickListener and setProfileAvatar.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.home.ui2.ProfileAvatarModel

/**
 * Toolbar of the searchable lists: back button, page title, optional add button and profile
 * avatar on one row, and a search field under them that reports each change of its text.
 */
class SearchableContentToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_revert)
    }
    private val pageTitle = TextView(context)
    private val addButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_add)
        // Stays hidden until a listener is set, so screens without an add action never show it.
        visibility = View.GONE
    }
    private val avatarImage = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_myplaces)
    }
    /**
     * Stays hidden until a profile with unread notifications is set.
     */
    private val notificationBadge = View(context).apply { visibility = View.GONE }
    private val searchField = EditText(context).apply { setSingleLine() }

    /**
     * A no-op until setOnSearchListener is called, so typing before then is not reported.
     */
    private var searchListener: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        row.addView(backButton)
        // A width of 0 with weight 1 lets the title take the row's free space, which pushes the
        // buttons to the right end.
        row.addView(pageTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(addButton)
        row.addView(avatarImage)
        row.addView(notificationBadge)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(searchField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the full text after each edit, or an empty string when the text is null.
                searchListener(s?.toString().orEmpty())
            }
        })
    }

    fun setPageTitle(title: String) {
        pageTitle.text = title
    }

    fun setOnBackClickedListener(listener: (View) -> Unit) {
        backButton.setOnClickListener { listener(it) }
    }

    fun setOnAvatarClickListener(listener: (View) -> Unit) {
        avatarImage.setOnClickListener { listener(it) }
    }

    /** Shows the add button, which calls [listener] when tapped. */
    fun setOnAddClickListener(listener: (View) -> Unit) {
        addButton.visibility = View.VISIBLE
        addButton.setOnClickListener { listener(it) }
    }

    /** Shows [text] in the search field (an equal text is left as it is). */
    fun setSearchText(text: String) {
        // setText would fire the watcher, report the same text again and move the cursor;
        // comparing first skips both when the text is unchanged.
        if (searchField.text.toString() != text) searchField.setText(text)
    }

    fun setOnSearchListener(listener: (String) -> Unit) {
        searchListener = listener
    }

    fun setProfileAvatar(profileAvatarModel: ProfileAvatarModel) {
        // The photo URL becomes the avatar's content description; no image is loaded here.
        avatarImage.contentDescription = profileAvatarModel.profilePhotoUrl
        notificationBadge.visibility =
            if (profileAvatarModel.hasUnreadNotification) View.VISIBLE else View.GONE
    }
}
