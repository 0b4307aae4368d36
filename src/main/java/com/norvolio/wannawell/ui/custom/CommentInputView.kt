/*
 * Wraps a comment text field and a send button into one view that enforces an optional length
 * limit. The init block inflates and binds the layout and reads the limit and the counter flag
 * from XML attributes, and neither can change after construction. Every text edit passes through
 * one inner watcher. The watcher forwards the edit to the caller's three text callbacks, refreshes
 * the counter, and enables send only for non-empty text within the limit. The editor action and
 * the send button each forward to a callback the caller sets.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvolio.wannawell.R
import app.binding.CommentInputBinding
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr
import app.extensions.setEndIconPadding
import app.extensions.showKeyboard
import app.extensions.spannableString
import app.extensions.withHalfAlpha
import com.norvolio.wannawell.R.styleable as StyleableResourceIds

class CommentInputView @JvmOverloads constructor(
    context : Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned in init right after inflation; every other member reaches the views through it.
     */
    private val binding: CommentInputBinding

    var counterEnabled: Boolean = true
        private set
    var maxLength: Int
        private set

    /**
     * These default to no-op lambdas, so the watcher can call them before the caller sets any.
     */
    private var beforeCommentTextListener: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    private var commentTextListener: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    private var afterCommentTextListener: (Editable?) -> Unit = {}
    private val textWatcher: TextWatcher = CommentTextWatcher()

    private var doneActionListener: () -> Unit = {}
    private var sendCommentListener: () -> Unit = {}


    init {
        View.inflate(context, R.layout.comment_input_layout, this)
        binding = CommentInputBinding.bind(this)

        val a = context.obtainStyledAttributes(attrs, StyleableResourceIds.CommentInputView)
        // These are read before the counter is first drawn, because setCounterText formats
        // maxLength. When the attributes are absent, the limit is 0 and the counter is shown.
        maxLength = a.getInt(19, 0)
        counterEnabled = a.getBoolean(18, true)
        a.recycle()

        binding.commentEditText.apply {
            addTextChangedListener(textWatcher)
            // The done callback runs for every editor action, but only IME_ACTION_DONE is reported
            // as consumed, so other actions keep their default handling.
            setOnEditorActionListener { _, actionId, _ ->
                val handled = actionId == EditorInfo.IME_ACTION_DONE
                doneActionListener()
                handled
            }
        }
        binding.sendCommentButton.setOnClickListener {
            sendCommentListener()
        }
        // Draws "0/max" at startup, because the watcher only updates the counter after the first
        // edit.
        setCounterText(0)
        binding.commentTextInputLayoutCounter.visibility = if (counterEnabled)  View.VISIBLE else View.GONE
        binding.commentTextInputLayout.setEndIconPadding(right = 56.dpToPxInt())
    }

    private fun setCounterText(charsCount : Int) {
        // Example: 12 characters with a limit of 200 show "12/200", with "12" in the secondary
        // text colour and "/200" in the half-alpha foreground colour.
        binding.commentTextInputLayoutCounter.text = spannableString("$charsCount/$maxLength") {
            bold(charsCount.toString(), context.getColorFromAttr(R.attr.colorSecondaryText))
            bold("/$maxLength", context.getColorFromAttr(R.attr.colorOnBackground).withHalfAlpha())
        }
    }

    fun clearComment() {
        binding.commentEditText.text?.clear()
    }

    fun clearInput() = clearComment()

    @JvmName("commentText")
    fun getComment() = comment

    fun showInput() = focusComment()

    fun focusComment() {
        binding.commentEditText.showKeyboard(true)
    }

    /**
     * Never null: an absent editable yields an empty string.
     */
    val comment: String
        get() = binding.commentEditText.text?.toString() ?: ""

    fun setOnAfterCommentTextChangedListener(listener: (Editable?) -> Unit) {
        afterCommentTextListener = listener
    }

    fun setOnBeforeCommentTextChangedListener(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        beforeCommentTextListener = listener
    }

    fun setOnCommentTextChangedListener(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        commentTextListener = listener
    }

    fun setOnDoneActionListener(listener: () -> Unit) {
        doneActionListener = listener
    }

    fun setOnSendCommentListener(listener: () -> Unit) {
        sendCommentListener = listener
    }

    fun setSendButtonEnabled(enabled: Boolean) {
        binding.sendCommentButton.isEnabled = enabled
    }

    private inner class CommentTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val commentText = s?.toString().orEmpty()
            val currentLength = commentText.length
            // With the counter on, the text must not exceed the maximum length
            val lengthValid = currentLength <= maxLength || !counterEnabled
            val hasText = currentLength > 0
            setSendButtonEnabled(lengthValid && hasText)
            afterCommentTextListener(s)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            beforeCommentTextListener(s, start, count, after)
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            commentTextListener(s, start, before, count)
            // Uses the raw length, so the counter can show more than maxLength; only the send
            // button reacts to the limit.
            setCounterText(s?.length ?: 0)
        }
    }
}
