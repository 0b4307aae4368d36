/*
 * Inflates the profile toolbar layout into itself, shows a page title taken from the
 * contentToolbar styleable or from setPageTitle, and passes avatar clicks and avatar data on to
 * the bound profileAvatar view. Avatar clicks do nothing until setOnAvatarClickListener supplies a
 * handler.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PageHeaderBinding
import com.norvolio.wannawell.R.styleable as StyleableResourceIds
import app.home.ui2.ProfileAvatarModel
import com.norvolio.wannawell.R

class ContentToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared before init, and Kotlin runs initializers in textual order, so binding and
     * onClickListener already hold values when init uses them; moving either below init would
     * leave it unset there.
     */
    private val binding: PageHeaderBinding =
        inflate(context, R.layout.toolbar_profile_layout, this).run { PageHeaderBinding.bind(this) }

    private var onClickListener: (view: View) -> Unit = DefaultClickListener.DEFAULT_CLICK_LISTENER

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableResourceIds.contentToolbar)
        // A missing title attribute becomes an empty title rather than null.
        val title = typedArray.getString(0) ?: ""
        typedArray.recycle()

        applyClickListener()
        setPageTitle(title)
    }

    private fun applyClickListener() {
        binding.profileAvatar.setOnClick(onClickListener)
    }

    fun setOnAvatarClickListener(onClick: (view: View) -> Unit) {
        onClickListener = onClick
        binding.profileAvatar.setOnClick(onClick)
    }

    fun setPageTitle(title: String) {
        binding.pageTitle.setText(title)
    }

    fun setProfileAvatar(profileAvatarModel: ProfileAvatarModel) {
        binding.profileAvatar.setProfileAvatar(profileAvatarModel)
    }

    private class DefaultClickListener : (View) -> Unit {
        companion object {
            val DEFAULT_CLICK_LISTENER = DefaultClickListener()
        }

        override fun invoke(view: View) {
        }
    }
}
