/*
 * Wraps a profile image and a notification badge in one constraint layout. The image starts with a
 * placeholder icon set in init. setProfileAvatar pushes a model's photo URL and unread flag into
 * the two views.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.norvolio.wannawell.R
import app.extensions.loadImage
import app.home.ui2.ProfileAvatarModel

class ProfileAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val avatarImage: ImageView
    private val notificationBadge: View

    init {
        inflate(context, R.layout.layout_profile_avatar_notification, this)
        avatarImage = findViewById(R.id.profile_avatar_image)
        avatarImage.setImageResource(R.drawable.ic_user_profile)
        notificationBadge = findViewById(R.id.notification_badge_view)
    }

    fun setNotificationBadgeVisible(visible: Boolean) {
        notificationBadge.isVisible = visible
    }

    fun setOnAvatarClickListener(onClick: (View) -> Unit) {
        // Clicks are attached only to the image, and each call replaces the image's previous
        // listener; the badge and surrounding layout get none.
        avatarImage.setOnClickListener { onClick(it) }
    }

    /**
     * An alias of setOnAvatarClickListener, so both names attach to the image only.
     */
    fun setOnClick(onClick: (View) -> Unit) = setOnAvatarClickListener(onClick)

    fun setProfileAvatar(avatar: ProfileAvatarModel) {
        setProfileImage(avatar.profilePhotoUrl)
        setNotificationBadgeVisible(avatar.hasUnreadNotification)
    }

    fun setProfileImage(url: String?) {
        avatarImage.loadImage(url)
    }
}
