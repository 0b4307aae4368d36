/*
 * Lets a user request a password reset email by typing an address that is checked after every edit
 * and again on submit; only an address that passes both the emptiness and isValidEmail checks
 * reaches the view model's sendResetEmail. The view model's email events are collected only while
 * the activity is at least started. A loading result shows the animation, success hides it and
 * opens the email verification screen, and an error hides it and shows a snackbar. Field errors
 * are cleared when the field gains focus, when the address becomes valid, or on a valid submit.
 */
package com.norvolio.wannawell.ui.authentication.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityForgotPasswordBinding
import result.onError
import result.onLoading
import result.onSuccess
import app.extensions.emptyString
import app.extensions.isNotEmpty
import app.extensions.isValidEmail
import app.extensions.openActivity
import app.extensions.showInformSnackbar
import com.google.android.material.textfield.TextInputLayout
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.emailverification.EmailVerificationActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {
    private lateinit var binding: ActivityForgotPasswordBinding

    /**
     * The viewModels delegate scopes the view model to this activity, so it and its event flow
     * survive configuration changes.
     */
    private val viewModel by viewModels<ForgotPasswordViewModel>()

    @JvmName("screenNameOf")

    fun getScreenName(): String = SCREEN_NAME


    /**
     * Delegates to getScreenName, so both the base-class property and the tracking call in
     * onCreate report the same constant.
     */
    override val screenName: String get() = getScreenName()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is assigned, because both helpers read the lateinit binding and
        // would throw before inflation.
        setupListeners()
        collectEvents()

        onNewPageVisible(getScreenName())
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and resubscribes on return, and
            // collectLatest cancels an unfinished handler when a newer result arrives.
            viewModel.getEmailEvents()
                .flowWithLifecycle(lifecycle)
                .collectLatest { result ->
                    result
                        .onLoading { showLoading() }
                        .onSuccess {
                            hideLoading()
                            // The address sent as an extra is read from the field again at this
                            // point.
                            navigateToEmailVerification()
                        }
                        .onError {
                            hideLoading()
                            showError(it)
                        }
                }
        }
    }

    private fun setupListeners() = with(binding) {
        forgotButton.setOnClickListener(::onSubmitClicked)
        arrowImage.setOnClickListener(::onBackClicked)
        inputLayoutEmail.attachEmailWatcher()
        inputLayoutEmail.attachFocusListener()
    }

    private fun onSubmitClicked(view: View) = submitEmail()

    private fun onBackClicked(view: View) = onBackPressed()

    private fun getEmail(): String = binding.emailInput.text?.toString() ?: String.emptyString()

    private fun showError(errorMessage: String) = with(binding) {
        forgotAnimation.isVisible = false
        // An empty server message, for example "", falls back to the no_such_user string.
        val message = errorMessage.ifEmpty { getString(R.string.no_such_user) }
        showSnackbar(message)
    }

    private fun navigateToEmailVerification() = openActivity(
        activityClass = EmailVerificationActivity::class.java,
        intentBuilder = {
            putExtra("EMAIL_ARGUMENT_KEY", getEmail())
        }
    )

    private fun submitEmail() {
        with(binding) {
            val email = getEmail()
            val isEmailNotEmpty = email.isNotEmpty()
            val isEmailValid = email.isValidEmail()

            // Emptiness is checked before format, so "" gets the empty-field error and "abc" gets
            // the invalid-email error.
            when {
                !isEmailNotEmpty -> inputLayoutEmail.showError(R.string.email_cannot_be_empty)
                !isEmailValid -> inputLayoutEmail.showError(R.string.please_enter_a_valid_email)
                else -> {
                    clearEmailError()
                    // Reached only for a non-empty address that passes isValidEmail; the result
                    // comes back through the collected event flow.
                    viewModel.sendResetEmail(email)
                }
            }
        }
    }

    // Validates the email after each edit and enables the submit button only for a valid address.
    private fun TextInputLayout.attachEmailWatcher() {
        fun onTextChanged(inputFieldLayout: TextInputLayout, textField: Editable?): Unit =
            with(binding) {
                val email = textField?.toString() ?: ""
                // Null text and "" both count as empty here.
                val isEmailNotEmpty = !textField?.toString().isNullOrEmpty()
                val isEmailValid = email.isValidEmail()

                // The submit button stays enabled only while the text is both non-empty and valid,
                // mirroring the checks in submitEmail.
                forgotButton.isEnabled = isEmailNotEmpty && isEmailValid

                when {
                    !isEmailNotEmpty -> inputFieldLayout.showError(R.string.email_cannot_be_empty)
                    !isEmailValid -> inputFieldLayout.showError(R.string.please_enter_a_valid_email)
                    else -> inputFieldLayout.clearError()
                }
            }

        // If the layout has no EditText, no watcher is attached and nothing validates on edit.
        editText?.let { editText ->
            val inputFieldLayout = this
            editText.addTextChangedListener(object : TextWatcher {
                // All validation runs after the edit is applied, so it always sees the full
                // updated text.
                override fun afterTextChanged(editable: Editable?) {
                    onTextChanged(inputFieldLayout, editable)
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun clearEmailError() {
        binding.inputLayoutEmail.error = null
    }

    private fun TextInputLayout.attachFocusListener() {
        editText?.setOnFocusChangeListener { view, hasFocus ->
            onEmailFocusChanged(this, view, hasFocus)
        }
    }

    private fun onEmailFocusChanged(
        inputFieldLayout: TextInputLayout,
        view: View,
        hasFocus: Boolean
    ) {
        // Losing focus changes nothing; errors are cleared only when focus is gained.
        when {
            hasFocus -> inputFieldLayout.clearError()
        }
    }

    private fun TextInputLayout.clearError() {
        error = null
    }

    private fun TextInputLayout.showError(@StringRes errorMessage: Int) {
        // Error display is turned on before the message is set, so the text appears even if the
        // layout starts with errors disabled.
        isErrorEnabled = true
        error = getString(errorMessage)
    }

    private fun showSnackbar(errorMessage: String) = with(binding) {
        showInformSnackbar(
            baseContext = this@ForgotPasswordActivity,
            infoMessage = errorMessage,
            parent = constraintForgot,
        )
    }

    private fun showLoading() = with(binding) {
        forgotAnimation.isVisible = true
    }

    private fun hideLoading() = with(binding) {
        forgotAnimation.isVisible = false
    }

    companion object {
        private const val SCREEN_NAME = "Forgot Password Page"
    }
}
