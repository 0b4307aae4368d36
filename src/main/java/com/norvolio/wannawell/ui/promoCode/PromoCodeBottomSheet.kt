/*
 * A bottom sheet that collects a promo code, checks it through CorporateCodeViewModel and reports
 * the outcome to a PromoCodeListener. Its texts come from a PromoCodeConfig stored as a
 * Serializable in the fragment arguments. Each edit is passed to the view model with
 * updateCodeInput, and the send button calls applyPromoCode. Two collectors then apply the view
 * model's state to the views: a Success result goes to the listener and closes the sheet. Builder
 * wraps plain lambdas into that listener.
 */
package com.norvolio.wannawell.ui.promoCode

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.PromoCodeBinding2 as FragmentPromoCodeBottomSheetBinding
import app.extensions.hide
import app.extensions.hideKeyboard
import app.extensions.isNullOrEmpty
import app.extensions.orEmpty
import app.extensions.show
import kotlinx.coroutines.launch
import app.promo.PromoCodeConfig
import app.promo.PromoCodeState
import promocode.PromoCodeResult
import ui.shared.state.ViewState
import app.common.viewBinding
import app.bottomsheet.BaseBottomSheetDialogFragment as BaseBottomSheet
import promo.PromoCodeDependencies
import dagger.hilt.android.AndroidEntryPoint

private typealias PromoCodeBinding = FragmentPromoCodeBottomSheetBinding

@AndroidEntryPoint(BaseBottomSheet::class)
class PromoCodeBottomSheet : Hilt_PromoCodeBottomSheet(R.layout.fragment_promo_code_bottom_sheet) {

	/**
	 * The listener is an ordinary field, not part of the arguments, so only the instance it was
	 * set on holds it, and every call to it is null-safe.
	 */
	private var listener: PromoCodeListener? = null
	fun setListener(listener: PromoCodeListener?) {
		this.listener = listener
	}

	interface PromoCodeListener {
		fun onCodeChanged(currentCode: String)
		fun onResult(promoCodeResult: PromoCodeResult)
	}

	private val binding by viewBinding(PromoCodeBinding::bind)
	private val viewModel: CorporateCodeViewModel by viewModels()
	private var promoCodeWatcher: TextWatcher? = null

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
		observeViewModel()
	}

	private fun observeViewModel() {
		viewLifecycleOwner.lifecycleScope.launch {
			// Enabling the button from the state runs before handleUiState, so on Success the
			// button is then switched off again.
			viewModel.uiState
				.flowWithLifecycle(viewLifecycleOwner.lifecycle)
				.collect { state ->
					binding.promoCodeSendButton.isEnabled = state.isSubmitEnabled

					// Handle UiState
					handleUiState(state)
				}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.codeFlow
				.flowWithLifecycle(viewLifecycleOwner.lifecycle)
				.collect { currentCode ->
					if (currentCode != binding.promoCodeTextInput.text?.toString().orEmpty().trim()) {
						binding.promoCodeTextInput.setText(currentCode)
					}
				}
		}
	}

	private fun handleUiState(uiState: PromoCodeState) {
		// A null viewState, and any state other than Error or Success, leaves the views unchanged.
		uiState.viewState?.also { viewState ->
			when (viewState) {
				is ViewState.Error -> {
					val errorMessage = viewState.message
					(activity)?.also(::hideKeyboard)
					binding.promoCodeErrorTextView.apply {
						show()
					}
					binding.promoCodeErrorTextView.text = errorMessage.orEmpty()
				}
				is ViewState.Success<PromoCodeResult> -> {
					val currentCode = viewState.value
					(activity)?.also(::hideKeyboard)
					// The button is disabled before dismiss, so it cannot send the same code a
					// second time while the sheet closes.
					binding.promoCodeSendButton.isEnabled = false
					listener?.onResult(promoCodeResult = currentCode)
					dismiss()
				}
				else -> Unit
			}
		}
	}

	private fun setupViews() {
		binding.promoCodeTitle.text = promoCodeConfig?.title.orEmpty()
		binding.promoCodeDescription.text = promoCodeConfig?.description.orEmpty()
		setupPromoCodeInput()
		setupSubmitButton()
		binding.root.setOnClickListener(::hideKeyboard)
	}

	private fun setupPromoCodeInput() {
		// Removing the previous watcher keeps repeated setup from stacking watchers. Setting the
		// saved text before the watcher is added means restoring it does not call updateCodeInput.
		promoCodeWatcher?.also(binding.promoCodeTextInput::removeTextChangedListener)
		binding.promoCodeTextInput.setText(viewModel.codeInput)
		binding.promoCodeTextInput
			.apply {
				addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(
						charSequence: CharSequence?,
						start: Int,
						count: Int,
						after: Int,
					) = Unit

					override fun onTextChanged(
						charSequence: CharSequence?,
						start: Int,
						count: Int,
						after: Int,
					) = Unit

					override fun afterTextChanged(editable: Editable?) {
						binding.promoCodeErrorTextView.hide()
						// The raw text is passed on untrimmed, and any edit also hides the last
						// error.
						val promoCodeText = editable?.toString().orEmpty()
						viewModel.updateCodeInput(promoCodeText)
					}
				}.also { promoCodeWatcher = it })
			}
			.setOnEditorActionListener { _, actionId, _ ->
				val isDoneOrSend = (actionId == EditorInfo.IME_ACTION_DONE)

				hideKeyboard(binding.promoCodeTextInput)

				isDoneOrSend
			}

		binding.promoCodeTextInputLayout.hint =
			promoCodeConfig?.hint.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.corporate_code)
	}

	private fun setupSubmitButton() {
		binding.promoCodeSendButton
			.apply {
				text = promoCodeConfig?.buttonText.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.send)
				setOnClickListener(::onSubmitClicked)
			}
	}

	private fun onSubmitClicked(view: View) {
		// The listener receives the current code before the view model starts applying it.
		listener?.onCodeChanged(viewModel.codeInputValue)
		viewModel.applyPromoCode()
	}

	/**
	 * The bundle is read again on each access, using the typed overload on API 33 and later. The
	 * result is null when there are no arguments or the key is absent.
	 */
	private val promoCodeConfig: PromoCodeConfig?
		get() =
			run {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					arguments?.getSerializable(ARGS_PROMO_CODE_CONFIG, PromoCodeConfig::class.java)
				} else {
					@Suppress("DEPRECATION")
					arguments?.getSerializable(ARGS_PROMO_CODE_CONFIG) as PromoCodeConfig?
				}
			}

	companion object Factory {
		private const val ARGS_PROMO_CODE_CONFIG = "prZaCjSZCgKAqX2"

		/**
		 * newInstance is private, so sheets are created only through builder or with.
		 */
		private fun newInstance(config: PromoCodeConfig): PromoCodeBottomSheet =
			PromoCodeBottomSheet().apply {
				arguments = Bundle().apply {
					putSerializable(ARGS_PROMO_CODE_CONFIG, config)
				}
			}

		fun builder(promoCodeConfig: PromoCodeConfig): Builder =
			Builder(promoCodeConfig)

		/** The factory itself, as the paywall names it. */
		val FACTORY: Factory
			get() = this

		fun with(dependencies: PromoCodeDependencies): Builder =
			builder(dependencies.promoCodeConfig)

		class Builder(private val promoCodeConfig: PromoCodeConfig) {
			private var codeCallback: ((String) -> Unit)? = null
			private var resultCallback: ((PromoCodeResult) -> Unit)? = null

			fun onCodeChanged(callback: ((String) -> Unit)?): Builder {
				codeCallback = callback
				return this
			}

			fun onResult(callback: ((PromoCodeResult) -> Unit)?): Builder {
				resultCallback = callback
				return this
			}

			// The listener reads the Builder's callback fields each time it is called, so
			// callbacks set after build still take effect.
			fun build(): PromoCodeBottomSheet =
				newInstance(promoCodeConfig)
					.apply {
						setListener(
							object : PromoCodeListener {
								override fun onCodeChanged(currentCode: String) {
									codeCallback?.invoke(currentCode)
								}

								override fun onResult(promoCodeResult: PromoCodeResult) {
									resultCallback?.invoke(promoCodeResult)
								}
							},
						)
					}

			fun show(fragmentManager: FragmentManager) {
				build().show(fragmentManager)
			}
		}
	}

	fun show(fragmentManager: FragmentManager) {
		// The fragment tag is passed exactly as written.
		show(fragmentManager, "CorporateCodeBottomShee")
	}
}
