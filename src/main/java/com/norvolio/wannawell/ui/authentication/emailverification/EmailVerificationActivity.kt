/*
 * Drives the passcode step of the forgot-password flow. It copies an email from the launching
 * intent into the view model and shows it, then sends a four-character code to the view model,
 * either automatically when the pin field fills or when the button is tapped. The view model
 * replies through eventsFlow. A loading state locks the field and shows an animation, success
 * opens ForgotPasswordChangeActivity with the passcode, and an error clears the field and shows a
 * snackbar.
 */
package com.norvolio.wannawell.ui.authentication.emailverification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.poovam.pinedittextfield.PinField
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.forgotpassword.ForgotPasswordChangeActivity
import app.binding.EmailVerificationBinding
import app.extensions.openActivity
import app.extensions.orEmpty
import app.extensions.showInformSnackbarDefaultPadding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import state.onError
import state.onLoading
import state.onSuccess
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class EmailVerificationActivity : Hilt_EmailVerificationActivity() {

    @JvmName("screenNameOf")

    fun getScreenName(): String = "Email Verification Page"


    /**
     * Delegates to getScreenName so the overridden property and the JVM-named function always
     * return the same string.
     */
    override val screenName: String get() = getScreenName()

    private lateinit var binding: EmailVerificationBinding
    private val viewModel: EmailVerificationViewModel by viewModels()

    /**
     * The pin field's current text with surrounding whitespace trimmed; it is the default argument
     * when the button submits.
     */
    private val passcodeText: String
        get() = binding.squareField.text?.trim().toString().orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmailVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initViews, because initViews copies viewModel.email into textEmail once
        // and does not refresh it later.
        loadEmailFromIntent()
        initViews()
        onNewPageVisible(getScreenName())
        collectEvents()
    }

    private fun loadEmailFromIntent() {
        // The email is overwritten only when the extra is present; otherwise the view model keeps
        // its current value.
        intent.getStringExtra("EMAIL_ARGUMENT_KEY")?.let {
            viewModel.email = it
        }
    }

    private fun initViews() {
        binding.apply {
            closeButton.setOnClickListener {
                onBackPressed()
            }
            backButton.setOnClickListener {
                onBackPressed()
            }

            sendCodeButton.setOnClickListener {
                verifyPasscode()
            }
            // This gives two submit paths: the completion listener passes the entered text
            // directly, while the button rereads passcodeText.
            binding.squareField.setOnTextCompleteListener(textCompleteListener)
            squareField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // The button is enabled only at exactly four characters; for example, three
                    // characters disable it and four enable it.
                    setSubmitEnabled(s?.length == 4)
                }
            })
            textEmail.text = viewModel.email
        }
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and resumes it afterwards.
            // collectLatest cancels handling of a previous state when a new one arrives.
            // Re-enabling the field first means only the loading state leaves it disabled.
            viewModel.eventsFlow.flowWithLifecycle(lifecycle).collectLatest { state ->
                setCodeFieldEnabled(true)
                state.onLoading {
                    showLoading()
                }.onSuccess {
                    // The next screen opens first, then the animation is hidden and the field
                    // unlocked for when the user returns.
                    openForgotPasswordChange()
                    resetErrorState()
                }.onError {
                    showInvalidCodeError(it)
                    resetErrorState()
                }
            }
        }
    }


    /**
     * Submits the text the pin field reports on completion rather than reading the field again.
     */
    private val textCompleteListener = object : PinField.OnTextCompleteListener {
        override fun onTextComplete(enteredText: String): Boolean {
            verifyPasscode(enteredText)
            return false
        }
    }

    private fun setSubmitEnabled(enable: Boolean) {
        binding.sendCodeButton.isEnabled = enable
    }

    private fun resetErrorState() {
        setCodeFieldEnabled(true)
        binding.codeAnimation.visibility = View.GONE
    }

    private fun setCodeFieldEnabled(enable: Boolean) {
        binding.squareField.isEnabled = enable

    }

    private fun showLoading() {
        binding.codeAnimation.visibility = View.VISIBLE
        setCodeFieldEnabled(false)
    }

    private fun showInvalidCodeError(message: String) {
        // Clearing the field drops its length below four, so the text watcher also disables the
        // submit button.
        binding.squareField.setText(null)
        showInformSnackbarDefaultPadding(getString(R.string.forgot_password_verification_invalid_code), anchorView = binding.root)
    }

    private fun openForgotPasswordChange() {
        // viewModel.passCode holds the code from the most recent verifyPassCode call, which is the
        // one that produced this success.
        openActivity(ForgotPasswordChangeActivity::class.java) {
            putExtra(
                "PASSCODE_ARGUMENT_KEY",
                viewModel.passCode
            )
        }
    }

    private fun verifyPasscode(passcode: String = passcodeText) {
        viewModel.verifyPassCode(passcode)
    }

    companion object
}
