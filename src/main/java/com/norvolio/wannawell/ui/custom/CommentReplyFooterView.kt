/*
 * Shows a comment's like checkbox and reply button, and keeps the like count as the checkbox's own
 * text. setLikeState loads the initial state. A listener set by the caller changes that text by
 * one on each toggle, then reports the new checked state. A click anywhere on the footer toggles
 * the like checkbox.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvolio.wannawell.R
import app.binding.CommentItem as CommentItemBinding
import app.extensions.clearCheckedListener

class CommentReplyFooterView @JvmOverloads constructor(
    context : Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: CommentItemBinding

    init {
        View.inflate(context, R.layout.comment_reply_footer_layout, this)
        binding = CommentItemBinding.bind(this)

        applyTintColors()

        // Starts unliked with a count of 0 until the caller supplies the real state.
        setLikeState(false, 0)

        binding.root.setOnClickListener {
            binding.commentLikeButton.performClick()
        }
    }

    val commentLikeButton : CheckBox
        get() = binding.commentLikeButton

    fun setLikeButtonClickListener(listener: (Boolean) -> Unit) {
        binding.commentLikeButton.setOnCheckedChangeListener { _, isChecked ->
            updateLikeCount(binding.commentLikeButton, isChecked)
            listener(isChecked)
        }
    }

    fun setOnReplyClickListener(listener: () -> Unit) {
        binding.replyButton.setOnClickListener { listener() }
    }

    fun setReplyVisible(visible : Boolean) {
        binding.replyButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.replyButtonDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateLikeCount(button: CheckBox, isChecked: Boolean) {
        // Text that is not a number leaves the label unchanged.
        val count = button.text.toString().toIntOrNull() ?: return
        button.text  = if (isChecked) "${count + 1}" else "${count - 1}"
    }

    fun setLikeState(isChecked : Boolean, likeCount: Int) {
        // Setting isChecked first can fire a registered checked-change listener, which shifts the
        // old count. Writing the text afterwards makes the label end up as likeCount.
        binding.commentLikeButton.isChecked = isChecked
        binding.commentLikeButton.text = "$likeCount"
    }

    fun refreshLikeButton() {
        binding.commentLikeButton.clearCheckedListener()
    }

    private fun applyTintColors() {
        // One selector tints both the check icon and the count text, so both follow the checked
        // state.
        val tint: ColorStateList? = ContextCompat.getColorStateList(context, R.color.community_like_button_color_selector)
        binding.commentLikeButton.run {
            buttonTintList = tint
            setTextColor(tint)
        }
    }
}
