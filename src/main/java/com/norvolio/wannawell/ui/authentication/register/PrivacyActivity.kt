/*
 * Shows the privacy policy in a JavaScript-enabled WebView, loading an address that
 * privacyPolicyUrl builds from the value PrivacyViewModel supplies. The cross button goes back.
 * onCreate has to assign the binding before setupWebView uses it, and it reports the screen title
 * last.
 */
package com.norvolio.wannawell.ui.authentication.register

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.PrivacyBinding
import app.common.ExternalLinkWebViewClient
import app.common.privacyPolicyUrl
import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PrivacyActivity : Hilt_PrivacyActivity() {
    private val viewModel: PrivacyViewModel by viewModels()
    private lateinit var binding: PrivacyBinding

    override fun getScreenTitle(): String = "Privacy Page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so any earlier use of it (such as setupWebView) would throw
        // UninitializedPropertyAccessException.
        binding = PrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.crossButton.setOnClickListener { onBackPressed() }
        setupWebView()
        onNewPageVisible(getScreenTitle())
    }

    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        // The view model reads the stored account on each call, so the address reflects the
        // account when the screen is created.
        val privacyPolicyUrl = privacyPolicyUrl(viewModel.getPrivacyPolicy())
        binding.webView.loadUrl(privacyPolicyUrl)
        binding.webView.webViewClient = ExternalLinkWebViewClient()
    }

    companion object
}
