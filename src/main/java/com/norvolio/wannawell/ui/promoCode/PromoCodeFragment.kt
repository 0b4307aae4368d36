/*
 * Runs a promo-code entry screen: each text edit goes to CorporateCodeViewModel, and the screen
 * reacts to that view model's uiState. Titles, texts and hint come from a serialized
 * PromoCodeConfig in the arguments. A Success result with offers shows a congratulations dialog
 * whose close launches the paywall; a Success result with a corporate object publishes it and
 * queues a CorporateSchedulable that navigates back when it completes. An Error shows a snackbar.
 * onViewCreated wires the views before it starts collecting state.
 */
package com.norvolio.wannawell.ui.promoCode

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.PromoCodeBinding as FragmentPromoCodeBinding
import com.norvolio.wannawell.domain.model.corporate.Corporate
import app.bottomsheet.sendGoBack
import app.common.viewBinding
import app.congrat.di.CongratulationsConfig
import app.congrat.di.CongratulationsDialogFragment
import app.extensions.hideKeyboard
import app.extensions.hideKeyboardForFragment
import app.extensions.isNotNull
import app.extensions.isNullOrEmpty
import app.extensions.dpToPxInt
import app.extensions.showSnackbar
import app.premium.PaywallTagArgs
import app.premium.PremiumListContract
import app.promo.PromoCodeConfig
import scheduling.CorporateSchedulable
import scheduling.CorporateSchedules
import scheduling.Scheduler2
import ui.shared.state.ViewState
import promocode.PromoCodeResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PromoCodeFragment() : Hilt_PromoCodeFragment(R.layout.fragment_promo_code) {

    private val binding by viewBinding(FragmentPromoCodeBinding::bind)
    private val viewModel: CorporateCodeViewModel by viewModels()

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment reaches STARTED; the paywall's boolean purchase result is handed to the view model.
     */
    private val premiumLauncher = registerForActivityResult(
        PremiumListContract(
            PaywallTagArgs(
                fragmentKey = "PromoCodeFragment",
                initialTag = "PromoCodeFragment"
            )
        )
    ) { isPurchaseSuccess ->
        viewModel.updatePremiumStatus(isPurchaseSuccess)
    }

    @Inject
    lateinit var scheduler: Scheduler2

    override fun screenName() = "PromoCodeFragment"

    companion object {
        /**
         * The config is stored under the same argument key that readConfig reads, so the two keys
         * must stay identical.
         */
        fun newInstance(config: PromoCodeConfig): PromoCodeFragment =
            PromoCodeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("HFpgNo3jzQqFNbc", config)
                }
            }
    }

    /**
     * On API 33 and above this uses the typed getSerializable overload; below that it uses the
     * deprecated untyped call and a nullable cast. It yields null when there are no arguments or
     * no value under the key.
     */
    private fun readConfig(): PromoCodeConfig? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
            "HFpgNo3jzQqFNbc",
            PromoCodeConfig::class.java
        ) else @Suppress("DEPRECATION") (arguments?.getSerializable(
            "HFpgNo3jzQqFNbc"
        ) as PromoCodeConfig?)


    private fun setupViews() {
        binding.toolbar.setOnBackClickedListener { sendGoBack() }
        // Without a config, the texts and hint set in the layout stay unchanged.
        readConfig()?.let { c ->
            binding.toolbar.setPageTitle(c.title)
            binding.headerText.setText(c.header)
            binding.descriptionText.setText(c.description)
            binding.sendButton.setText(c.buttonText)
            binding.promoCodeInputLayout.hint = c.hint
        }
        binding.promoCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // Sends the whole current text after every edit, so clearing the field sends an empty
            // string rather than null.
            override fun afterTextChanged(e: Editable?) {
                viewModel.updateCodeInput(e?.toString().orEmpty())
            }
        })
        // The listener returns true only for the Done action, which consumes it. Any editor action
        // still hides the keyboard and applies the code, but only while the send button is
        // enabled.
        binding.promoCodeInput.setOnEditorActionListener { _, actionId, _ ->
            val shouldApply = actionId == EditorInfo.IME_ACTION_DONE
            hideKeyboardForFragment()
            if (binding.sendButton.isEnabled) viewModel.applyPromoCode()
            shouldApply
        }
        binding.sendButton.setOnClickListener { viewModel.applyPromoCode() }
        binding.root.setOnClickListener { hideKeyboardForFragment() }
    }

    private fun handleResult(result: PromoCodeResult) {
        // Offers win when both fields are set. When neither is set, the result is only logged.
        when {
            result.codeOffers.isNotNull() -> showCongratsDialog(result.codeOffers)
            result.corporate.isNotNull() -> result.corporate?.let { handleCorporate(it) }
            else -> logError()
        }
    }

    private fun logError() =
        Log.e("PromoCodeFragment", "something went wrong,result should contain either corporate or offers")

    private fun showCongratsDialog(offers: List<BuyOfferGooglePlay>) {
        // The view-model flag stops a repeated Success emission, for example after the view
        // restarts, from opening a second dialog.
        if (viewModel.isOffersDialogShown()) return
        viewModel.markOffersDialogShown()
        CongratulationsDialogFragment.newInstance(
            CongratulationsConfig.create(
                ctx = requireContext(),
                shouldChangeIcon = true,
                title = null,
            )
        )
            .setOnCloseListener(object : CongratulationsDialogFragment.OnCloseListener {
                override fun onClose(dialog: Dialog?) {
                    dialog?.dismiss()
                    dialog?.dismiss()
                    // The offers go to the paywall launcher, whose result returns through
                    // updatePremiumStatus.
                    premiumLauncher.launch(offers)
                }
            })
            .build()
            .show(parentFragmentManager)
    }

    private fun handleCorporate(corporate: Corporate) {
        viewModel.publishCorporate(corporate)
        val schedulable = CorporateSchedulable(corporate)
        schedulable.setCompletionCallback { sendGoBack() }
        // The schedulable is queued only when CorporateSchedules.noCorporateItems accepts the
        // scheduler state. The completion callback set above is what closes this screen.
        scheduler.addSchedulableIf(schedulable) { state ->
            CorporateSchedules.noCorporateItems(state)
        }
        scheduler.startQueue()
    }

    private fun showError(text: String?) {
        // A null or empty message falls back to the generic string resource.
        val msg = if (text.isNullOrEmpty()) getString(R.string.somethig_went_wrong) else text!!
        showSnackbar(msg, binding.root, marginBottom = 32.dpToPxInt())
    }

    fun observeState() {
        // Collection is tied to the view lifecycle. It pauses below STARTED and restarts when the
        // view returns, so the same state can be handled again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                binding.sendButton.isEnabled = state.isSendEnabled
                state.viewState?.let { viewState ->
                    if (viewState is ViewState.Success) handleResult(viewState.value)
                    if (viewState is ViewState.Error) {
                        activity?.hideKeyboard()
                        showError(viewState.message)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first so the listeners and config texts are in place before the first
        // state is applied.
        setupViews()
        observeState()
    }
}
