/*
 * Shows a bottom sheet where the user types feedback and sends it through FeedbackViewModel, then
 * closes itself once the send succeeds. Each text change is written into the view model's
 * feedbackText. Each uiState emission sets whether the send button is enabled and triggers a
 * one-time reaction to each new send result: a snackbar on error, dismissal on success. The task
 * owner name is stored in the fragment arguments by newInstance and read back when sending.
 * Builder wraps newInstance and attaches an optional callback that runs from onDismiss on every
 * dismissal of the dialog.
 */
package com.norvolio.wannawell.ui.feedback

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.FeedbackBinding as FragmentFeedbackBottomSheetBinding
import app.common.viewBinding
import app.extensions.isNullOrEmpty
import app.extensions.showSnackbar
import kotlinx.coroutines.launch
import app.feedback.FeedbackState
import ui.shared.state.ViewState
import app.bottomsheet.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class FeedbackBottomSheet : Hilt_FeedbackBottomSheet(R.layout.fragment_feedback_bottom_sheet) {

    /**
     * Called from onDismiss after the base dismissal work; Builder installs one through
     * setDismissListener.
     */
    fun interface DismissListener { fun onDismiss() }

    private val binding by viewBinding(FragmentFeedbackBottomSheetBinding::bind)
    private val viewModel by viewModels<FeedbackViewModel>()
    /**
     * Kept so setupTextInput can detach the previous watcher before adding a new one, which keeps
     * watchers from piling up when the view is recreated.
     */
    private var textWatcher: TextWatcher? = null

    private var submitted = false
    /**
     * Identity of the last send result already handled, so a result delivered again is ignored and
     * only a new result object is acted on.
     */
    private var appliedSendState: Any? = null
    private var dismissListener: DismissListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    // --- Настройка ---

    private fun setupListeners() {
        setupCloseButton()
        setupTextInput()
        setupSendButton()
    }

    private fun setupCloseButton() {
        binding.closeFeedback.setOnClickListener { dismiss() }
    }

    private fun setupSendButton() {
        binding.feedbackSendButton.setOnClickListener {
            viewModel.send(taskOwnerName = getTaskOwnerName())
        }
    }

    private fun setupTextInput() {
        textWatcher?.let { binding.feedbackTextInput.removeTextChangedListener(it) }
        // The saved text is restored before the watcher is attached, so restoring it does not
        // write the same value back into the view model.
        binding.feedbackTextInput.setText(viewModel.feedbackText)

        // A null editable is stored as an empty string.
        textWatcher = binding.feedbackTextInput.addTextChangedListener { input ->
            viewModel.feedbackText = input?.toString() ?: ""
        }
    }

    private fun showSendError(message: String?) {
        Log.e("FeedbackBottomSheet", "showFeedbackSendError: $message")
        // Falls back to the generic string resource when the message is null or empty.
        val messageText = if (message.isNullOrEmpty()) getString(R.string.somethig_went_wrong) else message!!
        showSnackbar(messageText, binding.root)
    }

    // --- ViewModel ---

    private fun observeViewModel() { collectState() }

    private fun collectState() {
        // uiState keeps the last send result; applyState acts on each result only once, even when
        // collection restarts with the lifecycle.
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts on return, and the
            // StateFlow then delivers its current value again.
            viewModel.uiState
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    // Кнопка «Отправить»
                    binding.feedbackSendButton.isEnabled = state.isFeedbackSendable

                    // Отрисовка результатов: сначала обработаем результаты действий
                    applyState(state)
                }
        }
    }

    private fun getTaskOwnerName(): String {
        val arguments = arguments
        // Reads the key written by newInstance and returns an empty string when there are no
        // arguments or the key is absent.
        return arguments?.getString("y2XkPHUSGY3XOgZ") ?: ""
    }

    private fun applyState(state: FeedbackState) {
        // Compared with !== rather than equality, so two equal results are still treated as
        // separate events when they are different objects.
        state.sendState?.takeIf { it !== appliedSendState }?.let { result ->
            appliedSendState = result
            when (result) {
                is ViewState.Error -> showSendError(result.message)
                is ViewState.Success -> {
                    // Disables the button at once, before the sheet finishes closing.
                    binding.feedbackSendButton.isEnabled = false
                    submitted = true
                    // Unlike dismiss, this does not throw if the fragment's state has already been
                    // saved.
                    dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
    }

    // --- Dismiss callback ---

    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {

        /**
         * The name is stored under the same argument key that getTaskOwnerName reads.
         */
        fun newInstance(taskOwnerName: String): FeedbackBottomSheet {
            val args = Bundle()
            args.putString("y2XkPHUSGY3XOgZ", taskOwnerName)
            val fragment = FeedbackBottomSheet()
            fragment.arguments = args
            return fragment
        }

        fun builder(taskOwnerName: String): Builder = Builder(taskOwnerName)

        class Builder(
            private val taskOwnerName: String,
        ) {

            // Дополнительные колбэки:
            private var onDismiss: (() -> Unit)? = null

            fun setOnDismiss(onDismiss: () -> Unit): Builder {
                this.onDismiss = onDismiss
                return this
            }

            fun build(): FeedbackBottomSheet = newInstance(taskOwnerName).apply {
                // invokeOnDismiss reads onDismiss when the dialog closes, so a callback set
                // through setOnDismiss after build still runs.
                setDismissListener { invokeOnDismiss() }
            }

            fun show(fragmentManager: FragmentManager) {
               // Shows the sheet with the tag "FeedbackBottomSheet" in the given FragmentManager.
               build().show(fragmentManager, "FeedbackBottomSheet")
            }

            private fun invokeOnDismiss() {
                onDismiss?.invoke()
            }
        }
    }
}
