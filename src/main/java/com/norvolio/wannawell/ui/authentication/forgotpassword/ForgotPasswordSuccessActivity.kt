/*
 * Shows the confirmation screen after a password reset and wires two buttons: one opens the login
 * screen with new-task flags, and the other runs the normal back handling. Each onCreate also
 * reports the fixed screen name to the base activity.
 */
package com.norvolio.wannawell.ui.authentication.forgotpassword

import android.os.Bundle
import android.view.View
import app.binding.ForgotPasswordSuccessBinding
import app.extensions.openActivity
import app.extensions.setNewTaskFlags
import com.norvolio.wannawell.base.BaseActivity
import com.norvolio.wannawell.ui.authentication.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ForgotPasswordSuccessActivity : Hilt_ForgotPasswordSuccessActivity() {
    companion object {
    }

    private lateinit var binding: ForgotPasswordSuccessBinding

    private fun openLogin() {
        this.openActivity(LoginActivity::class.java) {
            setNewTaskFlags(this)
        }
    }

    private fun onLoginClicked(view: View) {
        openLogin()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * JvmName is needed because the screenName property's getter already compiles to
     * getScreenName, so without it the two JVM signatures would clash.
     */
    @JvmName("screenNameOf")

    fun getScreenName(): String = "Forgot Password Success Page"


    override val screenName: String get() = getScreenName()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForgotPasswordSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loginButton.setOnClickListener { onLoginClicked(it) }
        binding.backButtonArrow.setOnClickListener { onBackClicked(it) }
        // This runs on every onCreate, including when the activity is recreated, so the page is
        // reported again each time.
        onNewPageVisible(getScreenName())
    }
}
