/*
 * Shows a subscription paywall with a fixed list of feature items, up to two purchase buttons, a
 * promo code entry and links to the privacy and terms screens. On create, the screen reads
 * offering ids from the launching intent and asks the shared Purchases instance for offerings.
 * loadOfferings sorts the matching packages and stores them in the view model, and collectEvents
 * observes them and binds them to the buttons. A promo code result reruns loadOfferings with the
 * ids it returns. Every exit, whether a close, a failed purchase or a completed one, ends with
 * RESULT_OK and a subscribed flag, and price details are added only after a successful purchase.
 */
package com.norvolio.wannawell.ui.premium

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.getGoogleProduct
import com.revenuecat.purchases.purchaseWith
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.register.PrivacyActivity
import com.norvolio.wannawell.ui.promoCode.PromoCodeBottomSheet
import app.congrat.di.CongratulationsConfig
import app.congrat.di.CongratulationsDialogFragment
import app.binding.PremiumBinding
import app.extensions.emptyString
import extensions.navigate
import app.extensions.secondElementOrNull
import extensions.setLinear
import app.extensions.showInformSnackbar
import app.extensions.spanWholeText
import app.bottomsheet.getInsetsHandler
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.premium.ItemAdapter
import paywall.PlanItem
import promo.PromoCodeDependencies
import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PremiumActivity : Hilt_PremiumActivity() {
    /**
     * The view model holds the package list: loadOfferings writes it through savePackages and
     * collectEvents reads it.
     */
    private val viewModel by viewModels<PremiumViewModel>()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PremiumBinding.inflate(layoutInflater) }
    /**
     * Created on first access, which happens in onCreate when applyInsetsController is called on
     * it.
     */
    val loadingView by lazy { getInsetsHandler() }

    private val adapter by lazy { ItemAdapter() }

    override val screenName: String
        get() = "Paywall Page"

    /**
     * flowWithLifecycle pauses collection while the activity is below its active state and resumes
     * it later, and null emissions are skipped. Buttons are assigned by list position, not by
     * PackageType: with a single package the yearly button is hidden and the yearly text shows the
     * no-trial notice.
     */
    private fun collectEvents() {
        lifecycleScope.launch {
            viewModel.packages
                .flowWithLifecycle(lifecycle)
                .filterNotNull()
                .collect { packageList ->
                    val monthlyPackage = packageList.firstOrNull()
                    binding.offerMonthlyButton.bindPackageButton(monthlyPackage)
                    binding.monthlyTrialText.bindTrialText(monthlyPackage)

                    val annualPackage = packageList.secondElementOrNull()
                    binding.offerYearlyButton.bindPackageButton(annualPackage)
                    binding.yearlyTrialText.bindTrialText(annualPackage)
                }
        }
    }

    /**
     * Both close paths report not subscribed and attach no price extras.
     */
    private fun setupCloseButtons() {
        binding.noThanksButton.apply {
            spanWholeText { bold() }
            setOnClickListener { finishWithResult(false) }
        }

        binding.closeButton.setOnClickListener {
            finishWithResult(false)
        }
    }

    /**
     * Ids are fresh random UUIDs on every call, so repeated calls never produce matching ids for
     * the same item.
     */
    private fun getListOfData() = listOf(
        PlanItem(
            id = UUID.randomUUID().toString(),
            title = getString(R.string.become_premium),
            description = getString(R.string.unlock_features),
        ),
        PlanItem(
            id = UUID.randomUUID().toString(),
            title = getString(R.string.be_healthy),
            description = getString(R.string.paywall_article_access_desc),
        ),
        PlanItem(
            UUID.randomUUID().toString(),
            getString(R.string.challenges_n_dally_programs),
            getString(R.string.join_and_be_healthy),
        ),
        PlanItem(
            UUID.randomUUID().toString(),
            getString(R.string.water_tracker),
            getString(R.string.track_your_water_everyday),
        )
    )

    /**
     * Returns null when the intent has no extras or no list under this key.
     */
    private fun getStringIds(): List<String>? = intent.extras?.getStringArrayList("gRjAxF9NHQnhN6F")

    private fun loadOfferingsFromIntent() {
        val s = getStringIds()
        // An empty list makes loadOfferings fall back to the current offering.
        loadOfferings(s ?: emptyList())
    }

    private fun setupRecycler()  {
        binding.offerList.setLinear()
        binding.offerList.adapter = adapter
        binding.offerList.setHasFixedSize(true)
        adapter.submitList(getListOfData())
    }

    private fun setupPromoCodeButton() {
         binding.promoCodeButton.setOnClickListener {
             PromoCodeBottomSheet.FACTORY
                 .with(dependencies = PromoCodeDependencies.create(this))
                 .onResult { result ->
                     supportFragmentManager.executePendingTransactions()
                     // When the result has no offers the shown packages stay as they are, but the
                     // dialog still appears.
                     result.codeOffers?.let { o -> loadOfferings(o) }
                     showInfoDialogFragment()
                 }
                 .build().show(supportFragmentManager)
         }
    }

    private fun setupViews() {
        setupRecycler()
        setupCloseButtons()
        setupPromoCodeButton()

        binding.privacyPolicyButton.apply {
            spanWholeText { bold() }
            setOnClickListener { navigate(PrivacyActivity::class.java) }
        }
        binding.termsOfUseButton.apply {
            spanWholeText { bold() }
            setOnClickListener { navigate(TermOfUseActivity::class.java) } }
    }

    /**
     * UNKNOWN and CUSTOM get an empty label, so their button reads like "$4.99 / " with nothing
     * after the slash.
     */
    private fun getPackageTypeLabel(packageType: PackageType): String = when (packageType) {
        PackageType.UNKNOWN -> String.emptyString()
        PackageType.CUSTOM -> String.emptyString()
        PackageType.LIFETIME -> getString(R.string.package_type_lifetime)
        PackageType.ANNUAL -> getString(R.string.package_type_annual)
        PackageType.SIX_MONTH -> getString(R.string.package_type_six_month)
        PackageType.THREE_MONTH -> getString(R.string.package_type_three_month)
        PackageType.TWO_MONTH -> getString(R.string.package_type_two_month)
        PackageType.MONTHLY -> getString(R.string.package_type_monthly)
        PackageType.WEEKLY -> getString(R.string.package_type_weekly)
    }

    /**
     * The result code is RESULT_OK even when not subscribed, so callers must read the boolean
     * extra to tell the cases apart.
     */
    private fun finishWithResult(isSubscribed: Boolean, revenuePackage: Package? = null) {
        val intent= Intent()
        intent.putExtra("LexMhmNjWW", isSubscribed)
        // Price, currency and the value copied from the launching intent are added only when a
        // package is passed. That value is copied only if the launching intent carried it.
        revenuePackage?.let { p ->
            this@PremiumActivity.intent?.extras?.getString("lsXDIRicjm")?.let { intent.putExtra(
                "lsXDIRicjm", it) }
            intent.putExtra("WJLMeoZFXv", p.product.price.formatted)
            intent.putExtra("cnJBcV6At0", p.product.price.currencyCode)
        }

        setResult(RESULT_OK, intent)
        finish()
    }

    // Shows the free-trial length in months, or a notice when the package has no trial.
    private fun TextView.bindTrialText(packageInfo: Package?) {
        // If any link in the chain is null, the no-trial text is shown. toInt truncates the month
        // count, so a trial shorter than a month yields 0.
        packageInfo?.product?.subscriptionOptions?.freeTrial?.freePhase?.billingPeriod?.valueInMonths
            ?.toInt()
            ?.let { monthValue ->
                text = resources.getQuantityString(
                    R.plurals.trial_period,
                    monthValue, monthValue.toString())
            } ?: run { text = getString(R.string.no_trial_available) }
    }

    private fun MaterialButton.bindPackageButton(packageInfo: Package?) {
        isVisible = packageInfo != null

        // A hidden button returns early and keeps whatever listener it had before.
        if (packageInfo == null) return
        // For example, a formatted price of "$4.99" on an ANNUAL package gives "$4.99 / " followed
        // by the annual label.
        text = "${packageInfo.product.price.formatted} / ${getPackageTypeLabel(packageInfo.packageType)}"
        setOnClickListener { purchasePackage(packageInfo) }
    }


    private fun showInfoDialogFragment() {
        CongratulationsDialogFragment.builder(
            config = CongratulationsConfig.create(
                context = this,
                defaultMessage = false, null))
            .setOnCloseListener(object : CongratulationsDialogFragment.OnCloseListener{
                // Closing dismisses only the dialog, and the paywall stays open.
                override fun onClose(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
            .build()
            .show(supportFragmentManager)
    }

    private fun showError(error: PurchasesError) {
        Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
    }

    private fun purchasePackage(packageInfo: Package?) {
        packageInfo?.let { pckg ->
            try {
                // Only exceptions thrown while starting the purchase reach the catch, because the
                // callbacks run later.
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(this, pckg).build(),
                    onError = { error, userCancelled ->
                        if (userCancelled) return@purchaseWith
                        getString(R.string.somethig_went_wrong).showInformSnackbar(binding.root)
                        finishWithResult(false)
                    },
                    onSuccess = { _, subscribedProfile ->
                        userProfileInformationHandler.saveExpirationDate(subscribedProfile.latestExpirationDate)
                        finishWithResult(true, pckg)
                    },
                )
            } catch (exception: Exception) { exception.reportError() }
        }
    }

    // Falls back to the current offering when the requested offerings yield no packages.
    private fun loadOfferings(offerIds: List<String>  ) {
        // Packages keep the order of the requested ids, and unknown ids contribute nothing. If the
        // current offering is also null, an empty list is saved and both buttons are hidden.
        // Sorting compares the ISO 8601 period strings as text: "P1M" < "P1W" < "P1Y", so monthly,
        // then weekly, then yearly. Packages without a Google product sort first. On error a toast
        // appears and the stored packages are unchanged.
        Purchases.sharedInstance.getOfferingsWith(
            onError = ::showError,
            onSuccess = { offerings ->
                val packages = offerIds.flatMap { offeringId ->
                    offerings[offeringId]?.availablePackages ?: emptyList()
                }.ifEmpty { offerings.current?.availablePackages ?: emptyList() }

                viewModel.savePackages(packages
                    .sortedBy { it.product.getGoogleProduct()?.period?.iso8601 })
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before any step that touches views, and the offerings request is
        // asynchronous, so collectEvents binds the packages whenever they arrive.
        setContentView(binding.root)
        onNewPageVisible(screenName)
        loadingView.applyInsetsController()
        loadOfferingsFromIntent()
        setupViews()
        collectEvents()
    }

    companion object
}
