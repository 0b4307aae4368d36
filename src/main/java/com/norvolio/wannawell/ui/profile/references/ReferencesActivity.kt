/*
 * Shows a full-screen web view of a references page. onCreate inflates the layout, asks the view
 * model for a Language built from the stored account, turns it into a URL with healthReferencesUrl
 * and loads it with JavaScript on. The cross button closes the screen through the normal back
 * handling.
 */
package com.norvolio.wannawell.ui.profile.references

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.ReferencesBinding
import app.common.ExternalLinkWebViewClient
import webview.healthReferencesUrl
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class ReferencesActivity : Hilt_ReferencesActivity() {

    private val viewModel by viewModels<ReferencesViewModel>()
    private lateinit var binding: ReferencesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReferencesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.crossButton.setOnClickListener(this::onBackButtonClick)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(viewModel.getReferences().healthReferencesUrl())
        binding.webView.webViewClient = ExternalLinkWebViewClient()
    }

    /**
     * The View argument is unused; it exists only to fit the click-listener method reference.
     */
    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

}
