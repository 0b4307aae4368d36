/*
 * Shows when the user's premium purchase expires and links to the store's subscription management.
 * onCreate starts collecting the view model's expiry date flow in lifecycleScope and then asks the
 * view model to load it. Each emitted date is formatted in the configuration locale and written
 * into a text view, which stays hidden while the date is null.
 */
package com.norvolio.wannawell.ui.profile.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.PremiumStatusBinding
import com.norvolio.wannawell.R
import app.common.DateFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.isNotNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.locale.getConfigurationLocale
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class PremiumStatusActivity : Hilt_PremiumStatusActivity() {
    override val screenName: String = "Purchase Detail Page"
    private lateinit var binding: PremiumStatusBinding
    private val viewModel: PremiumStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        collectEvents()
        viewModel.loadExpiryDate()
        onNewPageVisible(screenName)
    }

    private fun setupClickListeners() {
        binding.cancelButton.setOnClickListener { openSubscriptionsPage() }
        binding.closeIcon.setOnClickListener { manageSubscription() }
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            viewModel.expiryDate.collectLatest { expiryDate ->
                binding.expiryDateText.isVisible = expiryDate.isNotNull()
                expiryDate?.run {
                    val formattedDate = DateFormatter.formatWithLocale(
                            this,
                            dateFormat,
                            resources.configuration.getConfigurationLocale()
                    )
                    binding.expiryDateText.text = getString(
                            R.string.premium_status_expiry_date,
                            formattedDate
                    )
                }
            }
        }
    }

    private fun manageSubscription() = onBackPressedDispatcher.onBackPressed()
    /**
     * Opens the Google Play account subscriptions page with a view intent.
     */
    private fun openSubscriptionsPage() = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")).run(::startActivity)
    /**
     * Full weekday name, abbreviated month, two-digit day and four-digit year.
     */
    @Suppress("SpellCheckingInspection")
    private val dateFormat: String
        get() = "EEEE, MMM dd, yyyy"

    companion object
}
