/*
 * Screen for changing a password: the user types the current password, a new one and a repeat of
 * it. Each field's text watcher pushes its text into the view model. Lifecycle-bound coroutines
 * collect the view model's flows back to enable the done button, sync the field texts and react to
 * result events. Submission comes from the done button or the keyboard's action on the repeat
 * field. The binding must be inflated in onCreate before setupListeners and collectAll run.
 */
package com.norvolio.wannawell.ui.profile.settings.editPassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.ActivityEditPasswordBinding
import app.extensions.hide
import app.extensions.hideKeyboard
import app.extensions.orEmpty
import extensions.showInformMessage
import app.extensions.showInformSnackbar
import ui.shared.state.ViewState
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class EditPasswordActivity : Hilt_EditPasswordActivity(){

    /**
     * Assigned in onCreate before any listener or collector reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEditPasswordBinding

    /**
     * Scoped to this activity by viewModels(), so the view model and its flows outlive
     * configuration changes.
     */
    private val viewModel: EditPasswordViewModel by viewModels()

    /**
     * Starts one coroutine per flow, each cancelled with lifecycleScope when the activity is
     * destroyed.
     */
    private fun collectAll() {
        collectButtonEnabled()
        collectCurrentPassword()
        collectNewPassword()
        collectConfirmPassword()
        collectResult()
    }

    private fun collectButtonEnabled() {

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED, so button
            // state stops updating in the background and resumes with the latest value.
            viewModel.canSubmit.flowWithLifecycle(lifecycle).collect{ canSubmit->

                binding.doneButton.isEnabled = canSubmit
            }
        }
    }

    private fun collectCurrentPassword() {
        lifecycleScope.launch {
            viewModel.currentPassword.flowWithLifecycle(lifecycle).collect{ text->
                if (text!=binding.passwordCurrent.text?.toString().orEmpty()){
                    binding.passwordCurrent.setText(text)
                }
            }
        }
    }

    private fun collectNewPassword() {
        lifecycleScope.launch {
            viewModel.newPassword.flowWithLifecycle(lifecycle).collect{ text->
                if (text!=binding.newPassword1Et.text?.toString().orEmpty()){
                    binding.newPassword1Et.setText(text)
                }
            }
        }
    }

    private fun collectConfirmPassword() {

        lifecycleScope.launch {
            viewModel.newPasswordAgain.flowWithLifecycle(lifecycle).collect{ text->
                if (text!=binding.newPassword2Et.text?.toString().orEmpty()){
                    binding.newPassword2Et.setText(text)
                }
            }
        }
    }


    private fun collectResult() {
        lifecycleScope.launch {
            // Success shows a snackbar and finishes the activity once it is dismissed; Error shows
            // a message and keeps the screen open; any other state is ignored.
            viewModel.eventsFlow.flowWithLifecycle(lifecycle).collect { result ->

                if (result is ViewState.Success) {

                    showInformSnackbar(
                        context = this@EditPasswordActivity,
                        info = getString(R.string.password_successfully_changed),
                        onDismiss = { finish() },
                        container = binding.root
                    )
                }
                if (result is ViewState.Error) {


                    showInformMessage(
                        context = this@EditPasswordActivity,
                        info = getString(R.string.an_error_occured),
                        container = binding.root
                    )
                }
            }
        }
    }

    private fun setupListeners() {

        // The watcher hangs on currentPassword's edit text but reads passwordCurrent's text; on
        // each edit it sends that text to the view model and hides the errorCurrent label.
        binding.currentPassword.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = binding.passwordCurrent.text?.toString().orEmpty()
                    viewModel.setCurrentPassword(text)
                    hide(binding.errorCurrent)

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s : CharSequence? , start : Int , before : Int ,
                    count : Int
                ) {
                }
            }
        )

        binding.newPassword1.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = binding.newPassword1Et.text?.toString().orEmpty()

                    viewModel.setNewPassword(text)

                    // Any edit to the new password hides its error label, so a stale error does
                    // not linger while the user retypes.
                    hide(binding.errorCurrentNewPassword)

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s : CharSequence? , start : Int , before : Int ,
                    count : Int
                ) {
                }
            }
        )


        binding.newPassword2.editText?.addTextChangedListener(
            object : TextWatcher {
                // Unlike the other two watchers, this one hides no error label.
                override fun afterTextChanged(s: Editable?) {
                    val text = binding.newPassword2Et.text?.toString().orEmpty()

                    viewModel.setNewPasswordAgain(text)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s : CharSequence? , start : Int , before : Int ,
                    count : Int
                ) {
                }
            }
        )



        binding.newPassword2.editText?.setOnEditorActionListener { _ , actionId , event ->
            val handled = actionId == EditorInfo.IME_ACTION_DONE
            hideKeyboard(this)
            // A soft keyboard action passes a null event, and a hardware Enter passes a down event
            // followed by an up event; accepting only null or ACTION_DOWN submits once per press.
            // Checking isEnabled applies the same canSubmit gate that the button has.
            if (binding.doneButton.isEnabled && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                viewModel.submit()
            }

            handled
        }


        binding.doneButton.setOnClickListener {
            // No extra check is needed here, because the button is only clickable while canSubmit
            // has enabled it.
            viewModel.submit()
        }

        binding.textLogin.setOnClickListener {
            hideKeyboard(this)
        }

        binding.backButton.setOnBackClickedListener {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    /**
     * Returns the same string that onCreate passes to onNewPageVisible.
     */
    override val screenName: String get() = pageName
    val pageName = "Settings Change Password Page"

    /**
     * The order matters: the binding must exist before the listeners and collectors use it, and
     * the view is set as content before they start.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        collectAll()
        onNewPageVisible(pageName)
    }

    companion object
}
