/*
 * Provides shared input checks for authentication screens built on TextInputLayout fields.
 * Watchers check the e-mail and password text after each change and show or clear a
 * string-resource error on the layout. validateAuthenticationInfoAndDo runs the same checks once
 * on submit and passes the raw strings to a callback only when they pass. Subclasses attach these
 * helpers to their own layouts, and shouldShowQuiz asks the view model for login and quiz state.
 */
package com.norvolio.wannawell.ui.authentication

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import app.extensions.isNotEmpty
import app.extensions.isValidEmail
import com.norvolio.wannawell.R

abstract class BaseAuthenticationFragment : BaseFragment() {
    /**
     * Created lazily on first access; only shouldShowQuiz reads it.
     */
    private val viewModel: AuthenticationViewModel by viewModels()

    companion object

    protected fun setEmailInputListenerTo(
        inputFieldLayout: TextInputLayout,
        onValidInput: (String) -> Unit = {}
    ) {
        // A layout without an EditText gets no watcher, and the call simply returns.
        val editText = inputFieldLayout.editText ?: return

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The empty check runs before the format check, so an empty field shows only the empty
            // message. onValidInput fires on every change that leaves a valid address, not just
            // once.
            override fun afterTextChanged(p0: Editable?) {
                val input = p0?.toString() ?: ""
                if (p0?.toString().isNullOrEmpty()) {
                    inputFieldLayout.showInputError(R.string.email_cannot_be_empty)
                } else if (!input.isValidEmail()) {
                    inputFieldLayout.showInputError(R.string.please_enter_a_valid_email)
                } else {
                    inputFieldLayout.clearError()
                    onValidInput(input)
                }
            }
        })
    }

    /**
     * A shown error is removed when the field gains focus, and losing focus leaves it in place;
     * this replaces any earlier focus listener on the EditText.
     */
    protected fun setClearErrorOnFocus(inputFieldLayout: TextInputLayout) {
        inputFieldLayout.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) inputFieldLayout.clearError()
        }
    }

    protected fun setPasswordInputListener(inputFieldLayout: TextInputLayout) {
        val editText = inputFieldLayout.editText ?: return

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The order is empty first, then length, so 'abc' shows the six-character message and
            // 'abcdef' clears the error.
            override fun afterTextChanged(p0: Editable?) {
                val text = p0?.toString() ?: ""
                if (text.isEmpty()) {
                    inputFieldLayout.showInputError(R.string.password_cannot_be_empty)
                } else if (!isPasswordLongEnough(text)) {
                    inputFieldLayout.showInputError(R.string.password_has_to_be_at_least_6_characters)
                } else {
                    inputFieldLayout.clearError()
                }
            }
        })
    }

    private fun isPasswordLongEnough(password: String): Boolean {
        return password.length >= 6
    }

    /**
     * Shows at most one error per call, chosen by the first matching when branch, and clears none.
     * Earlier messages stay until a watcher or focus listener removes them.
     */
    fun validateAuthenticationInfoAndDo(
        emailInputLayout: TextInputLayout,
        passwordInputLayout: TextInputLayout,
        additionalCheck: () -> Boolean = {true},
        onAdditionalCheckNotSatisfies: () -> Unit = {},
        onCanBeAuthenticated: (email: String, password: String) -> Unit
    ) {
        val rawEmail = emailInputLayout.editText?.text?.toString() ?: ""
        val rawPassword = passwordInputLayout.editText?.text?.toString() ?: ""
        // additionalCheck is also invoked here, so it runs twice on a submit that reaches the else
        // branch.
        Log.d("asd123xx", "email: $rawEmail, additionalCheck: ${additionalCheck()}")
        val isEmailNotEmpty = rawEmail.isNotEmpty()
        val isPasswordNotEmpty = rawPassword.isNotEmpty()
        val isEmailValid = rawEmail.isValidEmail()
        val isPasswordLongEnough = isPasswordLongEnough(rawPassword)

        // These flags only catch one empty field; with both fields empty, neither flag is set and
        // the e-mail validity branch decides.
        val isPasswordEmptyAndEmailNot = isEmailNotEmpty && !isPasswordNotEmpty
        val isEmailEmptyAndPasswordNot = !isEmailNotEmpty && isPasswordNotEmpty

        when {
            isPasswordEmptyAndEmailNot -> passwordInputLayout.showInputError(R.string.password_cannot_be_empty)
            isEmailEmptyAndPasswordNot -> emailInputLayout.showInputError(R.string.email_cannot_be_empty)
            !isEmailValid -> emailInputLayout.showInputError(R.string.please_enter_a_valid_email)
            // Example: with an e-mail that passes isValidEmail and the password 'abc', the first
            // three branches are skipped and this one applies, since 3 is below 6.
            !isPasswordLongEnough -> passwordInputLayout.showInputError(R.string.password_has_to_be_at_least_6_characters)
            else -> {
                // onAdditionalCheckNotSatisfies defaults to doing nothing, so a failed extra check
                // with no handler shows nothing.
                if (!additionalCheck()) {
                    onAdditionalCheckNotSatisfies()
                } else {
                    onCanBeAuthenticated(rawEmail, rawPassword)
                }
            }
        }
    }

    protected fun TextInputLayout.showInputError(
        @StringRes messageResId: Int
    ) {
        isErrorEnabled = true
        error = getString(messageResId)
    }

    /**
     * Setting error to null hides the message but leaves isErrorEnabled as showInputError set it.
     */
    protected fun TextInputLayout.clearError() {
        error = null
    }

    /** Validates the e-mail and password fields and hands them on when both are good. */
    fun setupSubmitValidation(
        emailInputLayout: TextInputLayout,
        passwordInputLayout: TextInputLayout,
        onCanBeAuthenticated: (email: String, password: String) -> Unit
    ) = validateAuthenticationInfoAndDo(emailInputLayout, passwordInputLayout, onCanBeAuthenticated = onCanBeAuthenticated)

    protected fun setupEmailInputListener(inputFieldLayout: TextInputLayout) = setEmailInputListenerTo(inputFieldLayout)

    protected fun setupEmailErrorClear(inputFieldLayout: TextInputLayout) = setEmailInputListenerTo(inputFieldLayout)

    protected fun clearInputValidation(inputFieldLayout: TextInputLayout) = setClearErrorOnFocus(inputFieldLayout)

    /** A failed Google or Facebook sign-in is reported; the screen stays as it is. */
    protected fun handleSocialLoginError(exception: Exception) = reportError(exception)

    // The quiz is shown only to users who are not logged in and have not answered it yet.
    protected suspend fun shouldShowQuiz(): Boolean = !viewModel.isLoggedIn() && !viewModel.hasAnsweredQuiz()
}
