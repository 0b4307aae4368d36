/*
 * Lets the user choose a new password in the forgot-password flow. onCreate inflates the binding,
 * passes the intent's passcode extra to ForgotPasswordViewModel, wires the button and field
 * watchers, then collects viewModel.passwordEvents. Text watchers show or clear field errors as
 * the user types, and submitNewPassword repeats the checks before calling resetPassword. Loading,
 * success and error states from the view model toggle the animation, and success opens
 * ForgotPasswordSuccessActivity.
 */
package com.norvolio.wannawell.ui.authentication.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ForgotPasswordChangeBinding
import app.bottomsheet.onError
import app.bottomsheet.onLoading
import app.bottomsheet.onSuccess
import app.common.AppState
import app.extensions.emptyString
import app.extensions.hide
import app.extensions.isNotEmpty
import app.extensions.launchActivity
import app.extensions.show
import app.extensions.showInformSnackbar
import com.google.android.material.textfield.TextInputLayout
import com.norvolio.wannawell.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
internal class ForgotPasswordChangeActivity : Hilt_ForgotPasswordChangeActivity() {
    private lateinit var binding: ForgotPasswordChangeBinding
    private val viewModel by viewModels<ForgotPasswordViewModel>()

    /**
     * Checks run in a fixed order and only the first failure is shown: empty, then too short, then
     * mismatch. For example, "abc" is not empty but has length 3, so the at-least-6 error appears
     * on the password layout. A mismatch shows a snackbar instead of a field error.
     */
    private fun submitNewPassword() {
        val password = getPassword()
        val isPasswordNotEmpty = password.isNotEmpty()
        val isPasswordValid = isValidPassword(password)

        when {
            !isPasswordNotEmpty -> showError(binding.inputLayoutPassword, R.string.password_cannot_be_empty)
            !isPasswordValid -> showError(binding.inputLayoutPassword, R.string.password_has_to_be_at_least_6_characters)
            !passwordsMatch() -> showPasswordsMismatch()
            else -> {
                // The outcome of the request arrives later through passwordEvents, which
                // collectEvents handles.
                viewModel.resetPassword(password)
                AppState.changeUserPassword(password)
            }
        }
    }

    /**
     * An empty confirmation never matches, even when the password is also empty.
     */
    private fun passwordsMatch(): Boolean {
        val password = getPassword()
        val passwordConfirm = getConfirmPassword()
        return passwordConfirm.length > 0 && password == passwordConfirm
    }

    private fun showPasswordsMismatch() {
        val message = getString(R.string.passwords_do_not_match)
        showInformSnackbar(message, binding.root)
    }

    /**
     * Both getters trim, so " abcdef " and "abcdef" count as equal, and length checks ignore
     * surrounding spaces.
     */
    private fun getPassword() = binding.passwordInput.text?.toString()?.trim() ?: String.emptyString()
    private fun getConfirmPassword() = binding.passwordConfirmInput.text?.toString()?.trim() ?: String.emptyString()
    private fun openSuccessScreen() = launchActivity(ForgotPasswordSuccessActivity::class.java)
    private fun onPasswordChanged(message: String) {}
    override val screenName: String get() = "Change Password Page"

    private fun pageName() = screenName

    /**
     * flowWithLifecycle stops collecting while the activity is below STARTED and resumes
     * afterwards. collectLatest cancels an unfinished handler when a newer state arrives.
     */
    private fun collectEvents() {
        lifecycleScope.launch {
            viewModel.passwordEvents
                .flowWithLifecycle(lifecycle)
                .collectLatest { state ->
                    state.onLoading { showAnimation() }
                        .onSuccess {
                            hideAnimation()
                            openSuccessScreen()
                        }
                        .onError { message ->
                            hideAnimation()
                            onPasswordChanged(message)
                        }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned first, because every later step in onCreate reads it.
        binding = ForgotPasswordChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The passcode is stored before any listener exists, so it is already set when the user
        // can submit.
        readPasscodeArgument()
        setupClickListeners()
        collectEvents()
        onNewPageVisible(pageName())
    }

    /**
     * The extra stored under passcodeArg is passed to setPasscode, and is null when the intent
     * lacks it.
     */
    private fun readPasscodeArgument() = viewModel.setPasscode(intent.getStringExtra(passcodeArg))

    private fun setupClickListeners() {
        binding.changePasswordButton.setOnClickListener { submitNewPassword() }
        binding.backButtonArrow.setOnClickListener { onBackPressed() }

        setupValidation()
    }

    private fun setupValidation() {
        watchPassword(binding.inputLayoutPassword)
        watchConfirmPassword()
        watchFocusOnConfirm(binding.inputLayoutPasswordConfirm)
    }

    /**
     * Focus only clears the confirmation error. The confirmation watcher sets it again on the next
     * edit if the fields still differ.
     */
    private fun watchFocusOnConfirm(layout: TextInputLayout) {
        layout.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearError(layout)
            }
        }
    }

    /**
     * This watcher checks the raw, untrimmed text. For example, "  abcd" has length 6 and passes
     * here, but getPassword trims it to "abcd", which fails at submit.
     */
    private fun watchPassword(layout: TextInputLayout) {
        layout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                when {
                    text.isEmpty() -> showError(layout, R.string.password_cannot_be_empty)
                    !isValidPassword(text) -> showError(layout, R.string.password_has_to_be_at_least_6_characters)
                    else -> clearError(layout)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * This runs only when the confirmation field changes, so later edits to the password leave the
     * button state and this error as they were. The button is enabled whenever the trimmed texts
     * are equal, including when both are empty.
     */
    private fun watchConfirmPassword() {
        binding.inputLayoutPasswordConfirm.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val password = getPassword()
                val passwordConfirm = getConfirmPassword()
                binding.changePasswordButton.isEnabled = password == passwordConfirm
                if (password != passwordConfirm) {
                    // The helper text is cleared so that it does not appear alongside the mismatch
                    // error.
                    binding.inputLayoutPasswordConfirm.helperText = null
                    showError(binding.inputLayoutPasswordConfirm, R.string.passwords_do_not_match)
                } else {
                    clearError(binding.inputLayoutPasswordConfirm)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The check is inclusive: 6 characters pass and 5 fail.
     */
    private fun isValidPassword(confirmPassword: String) = confirmPassword.length >= 6

    private fun clearError(layout: TextInputLayout) {
        layout.error = null
    }

    private fun showError(layout: TextInputLayout, stringId: Int) {
        // Errors are enabled before the message is set, so the layout has error display switched
        // on when it receives the text.
        layout.isErrorEnabled = true
        layout.error = getString(stringId)
    }

    private fun showAnimation() = binding.run { animationViewChange.show() }
    private fun hideAnimation() = binding.run { animationViewChange.hide() }

    companion object {
        /**
         * Callers starting this activity must put the passcode extra under this same key,
         * otherwise setPasscode receives null.
         */
        private const val passcodeArg = "PASSCODE_ARGUMENT_KEY"
    }
}
