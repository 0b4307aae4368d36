/*
 * Shows the terms of use in a full-screen WebView with JavaScript enabled. The page URL is built
 * from a Language value that the view model derives from the stored account. The cross button
 * closes the screen. The page visit is reported under screenName only after the binding and the
 * WebView are set up.
 */
package com.norvolio.wannawell.ui.premium

import android.os.Bundle
import androidx.activity.viewModels
import app.common.ExternalLinkWebViewClient
import app.common.termsOfUseUrl
import app.binding.TermOfUseBinding
import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TermOfUseActivity : Hilt_TermOfUseActivity() {

    private val viewModel by viewModels<TermsOfUseViewModel>()
    private lateinit var binding: TermOfUseBinding

    override val screenName: String = "Term Of Use Page"

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TermOfUseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.crossButton.setOnClickListener { onBackPressed() }
        setupWebView()
        onNewPageVisible(screenName)
    }

    private fun setupWebView() {
        binding.webview.settings.javaScriptEnabled = true
        // termsOfUse is recomputed on every read, so the URL reflects the account as it is when
        // the screen is created.
        val url = termsOfUseUrl(viewModel.termsOfUse)
        binding.webview.loadUrl(url)
        binding.webview.webViewClient = ExternalLinkWebViewClient()
    }
}
