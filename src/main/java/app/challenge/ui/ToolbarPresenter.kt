/*
 * Fills a home toolbar binding from a ToolbarModel: the greeting text, the avatar and a separate
 * notification badge icon. bindToolbar fills these once in the two-line greeting form.
 * bindCollapsible fills the same views and also registers collapse and expand listeners that
 * rebuild the greeting in one-line or two-line form. The two threshold checks depend only on a
 * scroll fraction and are used by the toolbar controller to decide between collapsing and
 * expanding.
 */
package app.challenge.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.binding.HomeToolbarBinding
import app.binding.SearchHeaderBinding
import app.extensions.getColorFromAttr
import app.extensions.spannableString
import app.extensions.toDisplayText
import app.home.ui.DayPeriod
import app.home.ui.ToolbarModel
import app.home.ui2.ProfileAvatarModel
import app.mood.model.Mood
import app.mood.model.withDefault
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.custom.ProfileAvatar

/**
 * Presenter for toolbar logic.
 *
 * Handles:
 * - Toolbar content binding (greeting text, avatar, notification badge)
 * - Collapsible toolbar state management
 * - Greeting text generation based on mood and time
 */

class ToolbarPresenter {

    companion object

    /**
     * Returns the label of the current DayPeriod, not a mood. It is read on every greeting build,
     * so a later rebuild can show a different period.
     */
    private fun moodLabel(ctx: Context) = DayPeriod.current().getLabel(ctx)

    private fun buildGreetingText(
        binding: HomeToolbarBinding,
        toolbarModel: ToolbarModel,
        isExpanded: Boolean
    ): CharSequence {
        val v = binding.root
        val userName = toolbarModel.userName
        val ctx = v.context
        val mood = toolbarModel.mood.withDefault()
        // The text is the period label, then a space plus userName through toDisplayText, then a
        // comma and a space. A line break follows only when expanded, and the mood sentence comes
        // last, so the expanded form has two lines and the collapsed form one.
        val text = buildString {
            append(moodLabel(v.context))
            append(" $userName".toDisplayText())
            append(", ")
            if (isExpanded) {
                append("\n")
            }
            append(moodGreetingString(ctx, toolbarModel.mood.withDefault()))
        }
        // Only when a mood is set does applyColor receive the mood label and the theme's
        // colorPrimary; without a mood the text stays uncolored.
        return text.spannableString {
            if (mood.hasMood()) {
                val moodLabel = mood.getLabel(ctx)
                applyColor(moodLabel, ctx.getColorFromAttr(R.attr.colorPrimary))
            }
        }
    }

    private fun moodGreetingString(context: Context, mood: Mood): CharSequence {
        return if (mood.hasMood()) {
            context.getString(R.string.greeting_mood_text, "${mood.toEmoji()} ${mood.getLabel(context)}")
        } else {
            context.getString(R.string.greeting_no_mood_text)
        }
    }

    fun bindAvatar(
        profileAvatar: ProfileAvatar,
        avatarModel: ProfileAvatarModel? = null,
        hasNotificationBadge: Boolean = true
    ) {
        // A null model or a null field leaves the current image and badge as they are rather than
        // clearing them.
        avatarModel?.profilePhotoUrl?.let { profileAvatar.setProfileImage(it) }
        if (hasNotificationBadge) {
            avatarModel?.hasUnreadNotification?.let { hasNotification ->
                profileAvatar.setNotificationBadgeVisible(hasNotification)
            }
        }
    }

    fun bindToolbar(
        binding: HomeToolbarBinding,
        toolbarModel: ToolbarModel,
        hasNotificationBadge: Boolean
    ): HomeToolbarBinding {
        binding.greetingMoodText.text = buildGreetingText(binding, toolbarModel, true)
        // The avatar's own badge is updated only when the separate badge icon is not in use.
        bindAvatar(binding.toolbarUserProfileImage, toolbarModel.profileAvatarModel, !hasNotificationBadge)
        bindNotificationBadge(hasNotificationBadge, binding.icNotificationBadge, toolbarModel.profileAvatarModel)
        return binding
    }

    fun bindAvatarOnly(
        binding: SearchHeaderBinding,
        avatarModel: ProfileAvatarModel?
    ) {
        bindAvatar(binding.toolbarUserProfileImage, avatarModel)
    }

    fun bindNotificationBadge(
        hasNotificationBadge: Boolean,
        icNotificationBadge: ImageView,
        avatarModel: ProfileAvatarModel?
    ) {
        icNotificationBadge.setVisibility(if (hasNotificationBadge) View.VISIBLE else View.GONE)
        // isSelected mirrors the unread flag and is false when the model or the field is null.
        icNotificationBadge.isSelected = avatarModel?.hasUnreadNotification ?: false
    }

    /**
     * Both ranges are closed, so 0.25, 1.0, 0.0 and 0.2 each match. Values between 0.2 and 0.25
     * match neither, so a toolbar position in that gap is left unchanged.
     */
    fun isExpandedEnough(progress: Float) = progress in 0.25..1.0

    fun isCollapsedEnough(progress: Float) = progress in 0.0..0.2

    fun bindCollapsible(binding: HomeToolbarBinding, toolbarModel: ToolbarModel): HomeToolbarBinding {

        binding.greetingMoodText.text = buildGreetingText(
            binding,
            toolbarModel,
            isExpanded = true
        )
        // Here the avatar badge is never touched and the badge icon is always visible.
        bindAvatar(binding.toolbarUserProfileImage, toolbarModel.profileAvatarModel, false)
        bindNotificationBadge(true, binding.icNotificationBadge, toolbarModel.profileAvatarModel)

        // Both listeners capture this toolbarModel, so each rebuild keeps its name and mood until
        // bindCollapsible runs again; only the period label is read fresh.
        binding.root.setOnCollapsedListener {
            binding.greetingMoodText.text = buildGreetingText(
                binding,
                toolbarModel,
                isExpanded = false
            )
        }
        binding.root.setOnExpandedListener {
            binding.greetingMoodText.text = buildGreetingText(
                binding,
                toolbarModel,
                isExpanded = true
            )
        }
        return binding
    }
}
