/*
 * Shows one campaign's image full-screen. onCreate hides the status bar, wires the back arrow and
 * starts observing the view model's state. It then passes the intent's campaign key to the view
 * model, and a Success state loads the image.
 */
package com.norvolio.wannawell.ui.campain

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityCampainBinding
import app.extensions.loadImage
import ui.shared.state.ViewState
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class CampaignActivity : Hilt_CampaignActivity() {

    /**
     * Inflated on first access in onCreate; NONE skips locking because every read here happens on
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCampainBinding.inflate(layoutInflater)
    }

    private val viewModel: CampaignViewModel by viewModels()

    override val tag: String
        get() = "CampainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideStatusBar()
        setupListeners()
        // Observing before loadCampaign lets this observer receive the state updates from that
        // request.
        collectEvents()
        loadCampaign()
        onNewPageVisible(tag)
    }

    private fun collectEvents() {
        viewModel.state.observe(this) { viewState ->
            Log.e("CampainActivity", "subscribeObservers: $viewState")
            // Loading and other states leave the view untouched; only Success changes the image.
            if (viewState is ViewState.Success) {
                val campaign = viewState.value
                loadImage(
                    binding.imageCampaign,
                    campaign.imageUrl,
                    listener = null
                )
            }
        }
    }

    private fun getCampaignKey(): String {
        // A missing extra becomes an empty key, which is still passed on to the view model.
        return intent.getStringExtra(CAMPAIGN_KEY_EXTRA) ?: ""
    }

    private fun setupListeners() {
        binding.backArrow.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun hideStatusBar() {
        // API 30 and newer hide the status bar through the insets controller; older versions use
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    private fun loadCampaign() {
        val campaignKey = getCampaignKey()
        viewModel.onCampaignKeyReceived(campaignKey)
    }

    companion object {
        const val CAMPAIGN_KEY_EXTRA = "CAMPAIGN_KEY_EXTRA"
    }
}
