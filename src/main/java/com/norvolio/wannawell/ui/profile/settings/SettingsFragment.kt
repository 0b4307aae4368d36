/*
 * Shows the profile settings screen: it renders the current profile from the view model's UI state
 * and turns each row tap into an activity launch, a bottom-sheet navigation event, an email
 * chooser or a browser link. Data moves one way. refreshSettings asks the view model to refresh,
 * the view model emits a profile with a purchase flag, and a collector in observeFlows writes the
 * values and row visibility into the binding. A second collector watches unit changes and starts
 * another refresh when one succeeds. The binding must be bound in onViewCreated before any setup
 * or collection touches it.
 */
package com.norvolio.wannawell.ui.profile.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.putIntentValue
import app.binding.ProfileSettingsBinding
import app.bottomsheet.NavDestination
import app.bottomsheet.sendGoBack
import app.bottomsheet.sendNavigation
import app.extensions.empty
import app.extensions.isGreaterThan as isGreaterThanFloat
import app.extensions.openActivity
import app.extensions.openUrlInBrowser
import app.extensions.setNewTaskFlags
import app.promo.PromoCodeConfig
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.gender.Gender
import com.norvolio.wannawell.ui.onboarding.OnboardActivity
import com.norvolio.wannawell.ui.profile.aboutUs.AboutActivity
import com.norvolio.wannawell.ui.profile.references.ReferencesActivity
import com.norvolio.wannawell.ui.profile.settings.changeLanguage.ChangeLanguageActivity
import com.norvolio.wannawell.ui.profile.settings.editAge.EditAgeActivity
import com.norvolio.wannawell.ui.profile.settings.editGender.EditGenderActivity
import com.norvolio.wannawell.ui.profile.settings.editGoal.EditGoalsActivity
import com.norvolio.wannawell.ui.profile.settings.editHeight.EditHeightActivity
import com.norvolio.wannawell.ui.profile.settings.editName.EditNameActivity
import com.norvolio.wannawell.ui.profile.settings.editPassword.EditPasswordActivity
import com.norvolio.wannawell.ui.profile.settings.editWeight.EditWeightActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

/**
 * Because the annotation names BaseFragment, Hilt generates Hilt_SettingsFragment to extend it,
 * and this class extends the generated one.
 */
@AndroidEntryPoint(BaseFragment::class)
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_profile_settings) {

    /**
     * Assigned in onViewCreated; any member that reads it before then throws an
     * uninitialized-property exception.
     */
    private lateinit var binding: ProfileSettingsBinding
    private val viewModel: ProfileSettingsViewModel by viewModels()

    /**
     * Refreshes each time the screen comes back to the foreground, so returning from any of the
     * edit activities requests the data again. On first display this runs right after the refresh
     * in onViewCreated, so two refreshes happen.
     */
    override fun onResume() {
        super.onResume()
        refreshSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first because setUpViews and both collectors write through it.
        binding = ProfileSettingsBinding.bind(view)

        setUpViews()
        refreshSettings()
        observeFlows()
    }

    /**
     * The same literal is passed to the goals screen in setUpGoalsRow.
     */
    override fun getAnalyticsScreenName(): String = "Settings Page"

    private fun setUpViews() {
        showVersion()
        setUpBackButton()
        bindClickListeners()
        setUpLogoutRow()
    }

    /**
     * Falls back to an empty string when the gender has no label resource, so the row is blanked
     * rather than left with an old value.
     */
    private fun genderLabel(gender: Gender): String =
        gender.labelResource()?.let { resId -> getString(resId) } ?: String.empty()

    private fun observeFlows() {
        // Both collectors pass the fragment's lifecycle to flowWithLifecycle, which by default
        // collects only while that lifecycle is at least STARTED and restarts collection each time
        // it gets back there.
        viewLifecycleOwner.lifecycleScope.launch {
            obtainViewModel()
                .unitFlow
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    // A successfully changed unit requires the settings to be reloaded
                    if (state is ViewState.Success) {
                        refreshSettings()
                    }
                }
        }

        // Null states are dropped first, so nothing renders until the view model has produced real
        // data; each state is then destructured into the profile and a flag for whether a purchase
        // exists.
        viewLifecycleOwner.lifecycleScope.launch {
            obtainViewModel()
                .getUiState().filterNotNull()
                .flowWithLifecycle(lifecycle)
                .collect { (profile, hasPurchase) ->
                    with(binding) {
                        emailLayout.setRowValue(profile.email)

                        // An empty name leaves whatever the row already shows instead of blanking
                        // it.
                        if (profile.name.isNotEmpty()) {
                            nameLayout.setRowValue(profile.name)
                        }

                        // Row visibility comes in pairs. With a purchase, the purchase row and its
                        // divider show and the coupon row and its divider hide, and without one it
                        // is the reverse. Social registrations hide the password row and its
                        // divider.
                        corporateCodeLayout.isVisible = !profile.hasCorporateName()
                        purchaseLayout.isVisible = hasPurchase
                        borderFilter7.isVisible = hasPurchase
                        couponCodeLayout.isVisible = !hasPurchase
                        borderFilterCouponCode.isVisible = !hasPurchase
                        borderFilter3.isVisible = !profile.isSocialRegister()
                        passwordLayout.isVisible = !profile.isSocialRegister()

                        // A null birth year leaves the age row unchanged.
                        profile.birthYear?.let { ageLayout.setRowValue(it.toString()) }
                        genderLayout.setRowValue(genderLabel(profile.gender))

                        // The row is written only when the helper's comparison against 0f passes.
                        // The extra null check lets profile.weight be passed as non-null to
                        // formatWeight, and when either test fails the row keeps its earlier text.
                        if (profile.weight?.fromKgMagnitude().isGreaterThanFloat(0f) && profile.weight != null) {
                            weightLayout.setRowValue(profile.formatWeight(profile.weight))
                        }

                        // Same rule as weight, using fromCmMagnitude and formatHeight.
                        if (profile.height?.fromCmMagnitude().isGreaterThanFloat(0f) && profile.height != null) {
                            heightLayout.setRowValue(profile.formatHeight(profile.height))
                        }
                        // The unit label is resolved through the view model to a string resource
                        // on every emission.
                        measurementUnitLayout.setRowValue(getString(obtainViewModel().getUnitLabelRes(profile.measurementUnit)))
                    }
                }
        }
    }

    private fun refreshSettings() {
        // Every refresh goes through refreshPremiumStatus. The rendered profile arrives afterwards
        // through the UI state collector, not as a return value.
        obtainViewModel().refreshPremiumStatus()
    }

    private fun showVersion() {
        // The version shown is a fixed string formatted into R.string.version, not read from the
        // installed package.
        binding.versionText.text = getString(R.string.version, "1.8.3.10")
    }

    private fun setUpBackButton() {
        binding.innerConstraint.setOnBackClickedListener {
            sendGoBack()
        }
    }

    private fun setUpLogoutRow() {
        binding.cardLogout.setOnClickListener {
            logout()
        }
    }

    private fun logout() {
        // Runs on the fragment's lifecycleScope, not the view's, and onboarding opens only after
        // reloadProfile returns. If the fragment is destroyed while that call is suspended, the
        // coroutine is cancelled and no navigation happens.
        lifecycleScope.launch {
            obtainViewModel().reloadProfile()
            navigateToOnboarding()
        }
    }

    private fun openFacebook() {
        // Each social icon handler passes a fixed profile page to openUrlInBrowser.
        openUrlInBrowser("https://www.facebook.com/sampleapp/")
    }

    private fun openInstagram() {
        openUrlInBrowser("https://www.instagram.com/sampleapp/")
    }

    private fun openLinkedIn() {
        openUrlInBrowser("https://www.linkedin.com/company/sampleapp/")
    }

    private fun openTwitter() {
        openUrlInBrowser("https://twitter.com/sampleapp")
    }

    private fun sendFeedbackEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to apps that accept mailto links.
        // The recipient and subject are prefilled as extras, and the chooser uses a localized
        // title.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("info@sampleapp.example"))
            putExtra(Intent.EXTRA_SUBJECT, "SampleApp Android Feedback")
        }
        startActivity(Intent.createChooser(emailIntent, getString(R.string.select_email_application_title)))
    }

    /**
     * Only attaches listeners. Visibility is set later by the UI state collector, so hidden rows
     * still hold their listeners.
     */
    private fun bindClickListeners() {
        setUpNameRow()
        setUpCorporateCodeRow()
        setUpCouponCodeRow()
        setUpPasswordRow()
        setUpAgeRow()
        setUpGenderRow()
        setUpWeightRow()
        setUpHeightRow()
        setUpGoalsRow()
        setUpMeasurementUnitRow()
        setUpLanguageRow()
        setUpNotificationRow()
        setUpPurchaseRow()
        setUpAccountDeletionRow()
        setUpFeedbackRow()
        setUpReferencesRow()
        setUpAboutRow()
        bindExternalLinks()
    }

    private fun setUpAccountDeletionRow() {
        binding.rowAccountDeletion.setOnClickListener {
            sendNavigation(NavDestination.AccountDeletion)
        }
    }

    private fun setUpCorporateCodeRow() {
        // The corporate and coupon rows open the same promotional-code destination and differ only
        // in which PromoCodeConfig factory builds the config from the tapped view's context.
        binding.corporateCodeLayout.setOnClickListener { view ->
            sendNavigation(
                NavDestination.PromotionalCode(
                    PromoCodeConfig.fromCorporateCode(view.context)
                )
            )
        }
    }

    private fun setUpCouponCodeRow() {
        binding.couponCodeLayout.setOnClickListener { view ->
            sendNavigation(
                NavDestination.PromotionalCode(
                    PromoCodeConfig.fromCoupon(view.context)
                )
            )
        }
    }

    private fun setUpNameRow() {
        binding.nameLayout.setOnClickListener {
            // Edit rows read the current value from the view model at tap time, not from the text
            // shown in the row, and pass it under a per-screen extra key. context?.let turns a tap
            // after detachment into a no-op.
            context?.let { ctx ->
                ctx.openActivity(EditNameActivity::class.java) {
                    putExtra("USER_NAME_EXTRA_KEY", obtainViewModel().displayName)
                }
            }
        }
    }

    private fun setUpPasswordRow() {
        binding.passwordLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(EditPasswordActivity::class.java) { }
            }
        }
    }

    private fun setUpAgeRow() {
        binding.ageLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(EditAgeActivity::class.java) {
                    putExtra("BIRTH_YEAR_EXTRA_KEY", obtainViewModel().birthYear)
                }
            }
        }
    }

    private fun setUpGenderRow() {
        binding.genderLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(EditGenderActivity::class.java) {
                    putExtra("GENDER_EXTRA_KEY", obtainViewModel().gender)
                }
            }
        }
    }

    private fun setUpWeightRow() {
        binding.weightLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(EditWeightActivity::class.java) {
                    putExtra("WEIGHT_EXTRA_KEY", obtainViewModel().weight)
                }
            }
        }
    }

    private fun setUpHeightRow() {
        binding.heightLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(EditHeightActivity::class.java) {
                    putExtra("HEIGHT_EXTRA_KEY", obtainViewModel().height)
                }
            }
        }
    }

    private fun setUpGoalsRow() {
        binding.goalsLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(EditGoalsActivity::class.java) {
                    // Tags the goals screen with this screen's analytics name through
                    // putIntentValue.
                    putIntentValue("Settings Page")
                }
            }
        }
    }

    private fun setUpMeasurementUnitRow() {
        binding.measurementUnitLayout.setOnClickListener {
            // The unit is picked in a bottom-sheet destination, and a successful change comes back
            // through unitFlow, which triggers a refresh.
            sendNavigation(NavDestination.MeasurementUnit)
        }
    }

    private fun setUpLanguageRow() {
        binding.languageLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(ChangeLanguageActivity::class.java)
            }
        }
    }

    private fun setUpNotificationRow() {
        binding.notificationLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(EditNotificationsActivity::class.java)
            }
        }
    }

    private fun setUpPurchaseRow() {
        binding.purchaseLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(PremiumStatusActivity::class.java)
            }
        }
    }

    private fun setUpFeedbackRow() {
        binding.feedbackLayout.setOnClickListener {
            // Feedback goes straight to the email chooser, with no bottom-sheet or activity step
            // in between.
            sendFeedbackEmail()
        }
    }

    private fun setUpReferencesRow() {
        binding.referencesLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(ReferencesActivity::class.java)
            }
        }
    }

    private fun setUpAboutRow() {
        binding.aboutLayout.setOnClickListener {
            context?.let { ctx ->
                ctx.openActivity(AboutActivity::class.java)
            }
        }
    }

    private fun bindExternalLinks() {
        binding.facebookIcon.setOnClickListener {
            openFacebook()
        }

        binding.instagramIcon.setOnClickListener {
            openInstagram()
        }

        binding.twitterIcon.setOnClickListener {
            openTwitter()
        }

        binding.linkedinIcon.setOnClickListener {
            openLinkedIn()
        }
    }

    private fun navigateToOnboarding() {
        // Called only from logout; if the fragment has no context, the onboarding screen is not
        // opened. setNewTaskFlags is applied inside the intent builder, in the same way the edit
        // rows add their extras.
        context?.let { ctx ->
            ctx.openActivity(OnboardActivity::class.java) {
                setNewTaskFlags()
            }
        }
    }

    /**
     * Single accessor used for every view model call in this class.
     */
    private fun obtainViewModel(): ProfileSettingsViewModel = viewModel

    companion object {
        /**
         * Creates the fragment with no arguments, so all of its data comes from the view model.
         */
        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}
