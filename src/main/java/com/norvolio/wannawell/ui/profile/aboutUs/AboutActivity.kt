/*
 * Shows an about-us web page in a WebView with a close button. onCreate inflates the binding,
 * points the cross button at back navigation, then calls setupWebView, which builds the page URL
 * from the account language given by the view model.
 */
package com.norvolio.wannawell.ui.profile.aboutUs

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.AboutBinding
import app.common.ExternalLinkWebViewClient
import app.common.aboutUsUrl
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class AboutActivity : Hilt_AboutActivity() {

    private lateinit var binding: AboutBinding
    private val viewModel: AboutUsViewModel by viewModels()

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        val url = aboutUsUrl(viewModel.getAboutContent())
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = ExternalLinkWebViewClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.crossButton.setOnClickListener { onBackButtonClick(it) }
        // This runs after inflation because setupWebView reads binding, and the lateinit property
        // would throw if it were read before being set.
        setupWebView()
    }
}
