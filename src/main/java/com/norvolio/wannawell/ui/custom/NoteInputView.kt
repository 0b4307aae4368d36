/*
 * Note editor made of a text field, a clear button and a save button. A TextWatcher attached in
 * init forwards every edit to the change listener. After each change it shows the save button only
 * when the view is editable and the text differs from the baseline last stored by setText, and it
 * shows the clear button only when there is text. Save clicks hand the current field text to the
 * save listener. The binding must be assigned before the setup calls in init, since they reach the
 * children through it.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.norvolio.wannawell.R
import app.binding.TaskNoteInputBinding
import app.extensions.clearText
import app.extensions.emptyString
import app.extensions.hide

class NoteInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: TaskNoteInputBinding
    private val clearButton: ImageView get() = binding.noteClearButton
    private val noteSaveButton: MaterialButton get() = binding.noteSaveButton
    /**
     * Null editor text reads as an empty string.
     */
    private val currentText: String get() = binding.noteEditText.text?.toString().orEmpty()
    val editText: TextInputEditText get() = binding.noteEditText;

    private var changeListener: ((String) -> Unit)? = null
    private var saveListener: ((String) -> Unit)? = null

    private var editable: Boolean = true
    /**
     * This is the baseline for the save button. Only setText updates it, so typing or calling
     * setEditorText alone makes the text differ and reveals the save button when the view is
     * editable.
     */
    private var text: String = String.emptyString()

    private val textWatcher = NoteTextWatcher()

    init {
        inflate(context, R.layout.task_note_input_view, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.NoteInputView)
        // When false, the save button is hidden at setup and kept hidden by the watcher.
        editable = a.getBoolean(R.styleable.NoteInputView_noteInputEditable, true)
        a.recycle()

        binding = TaskNoteInputBinding.bind(this)

        setupSaveButton()
        attachTextWatcher()
        setupClearButton()
    }

    private fun setupClearButton() {
        binding.noteClearButton.setOnClickListener {
            // Despite the method's name, the click clears the field's text, which fires the
            // watcher and so hides the clear button.
            focusEditText()
        }
    }

    private fun attachTextWatcher() {
        binding.noteEditText.addTextChangedListener(textWatcher)
    }

    fun focusEditText() {
        binding.noteEditText.clearText()
    }

    private fun setupSaveButton() {
        if (!editable) {
            binding.noteSaveButton.hide()
        }

        noteSaveButton.setOnClickListener {
            saveListener?.invoke(currentText)
        }
    }

    fun setEditorText(text: String, checkEqual: Boolean = true) {
        // Skipping identical text avoids a redundant setText, which would fire the watcher and the
        // change listener again.
        if (checkEqual && currentText == text) return

        binding.noteEditText.setText(text)
    }

    fun setText(
        text: String,
        checkEqual: Boolean = true
    ) {
        // When the editor already shows this text, the baseline is left unchanged as well.
        if (checkEqual && currentText == text) return

        this.text = text
        setEditorText(text)
    }

    fun setOnNoteChangedListener(listener: (String) -> Unit) {
        this.changeListener = listener
    }

    fun setOnSaveClickListener(listener: (String) -> Unit) {
        this.saveListener = listener
    }

    private inner class NoteTextWatcher : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Fires on every edit, including programmatic setText calls; null becomes an empty
            // string.
            changeListener?.invoke(p0?.toString() ?: "")
        }

        override fun afterTextChanged(p0: Editable?) {
            val newText = p0?.toString().orEmpty()

            noteSaveButton.visibility = if (editable && newText != text) {
                View.VISIBLE
            } else {
                View.GONE
            }

            clearButton.visibility = if (newText.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
