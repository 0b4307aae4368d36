/*
 * Edits the user's weight by hosting EditWeightFragment, seeded with the Weight from the launching
 * intent, and exchanging fragment results with it. Tapping next asks the fragment for its
 * selection, and the reply goes to WeightChangeViewModel.saveWeight. The save outcome comes back
 * on eventFlow and is shown in a snackbar. A second result carries the picked magnitude, which
 * toggles the next button.
 */
package com.norvolio.wannawell.ui.profile.settings.editWeight

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import app.binding.EditWeightActivity2 as EditWeightActivityBinding
import app.editweight.EditWeightFragment
import app.extensions.showInformSnackbar
import app.extensions.showInformSnackbarDefaultPadding
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class EditWeightActivity : Hilt_EditWeightActivity() {

	companion object {}

	override val screenName get() = "Profile Weight Page"

	private val weightChangeViewModel by viewModels<WeightChangeViewModel>()

	private lateinit var binding: EditWeightActivityBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = EditWeightActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setupViews()
		collectEvents()

		onNewPageVisible(getScreenName())
	}

	fun setupViews() {
		binding.nextButton.setOnClickListener(::onSelectClicked)

		binding.innerToolbar.setOnBackClickedListener {
			onBackPressed()
		}

		// The fragment is added only when the container is empty, so after recreation the restored
		// fragment is kept rather than a second one being stacked.
		if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
			supportFragmentManager.commit(allowStateLoss = true) {
				setReorderingAllowed(true)
				add(binding.fragmentContainer.id, EditWeightFragment::class.java, bundleOf("WEIGHT_EXTRA_RESULT_KEY" to getInitialWeight()))
			}
		}
	}

	private fun collectEvents() {
		lifecycleScope.launch {
			// flowWithLifecycle stops collecting below STARTED and resumes when the activity
			// returns.
			weightChangeViewModel.eventFlow.flowWithLifecycle(lifecycle).collect {
				when (it) {
					is ViewState.Success -> {
						logWeight(it.data as Weight?)
						showInformSnackbar(getString(R.string.weight_successfully_changed), { finish() }, rootView = binding.root)
					}
					is ViewState.Error -> showInformSnackbarDefaultPadding(getString(R.string.an_error_occured), rootView = binding.root)
					else -> { }
				}
			}
		}

		// This is the reply to the request sent by requestSelectedWeight. A missing value, or one
		// that is not a Weight, is ignored, so nothing is saved.
		supportFragmentManager.setFragmentResultListener("SELECTED_WEIGHT_REQUEST_KEY", this) { requestKey, bundle ->
			val newSelectedWeight = bundle.get("SELECTED_WEIGHT_RESULT_KEY") as? Weight
			if (newSelectedWeight != null) {
				weightChangeViewModel.saveWeight(newSelectedWeight)
			}
		}

		supportFragmentManager.setFragmentResultListener("4MqgHOHNty0tmTz", this) { requestKey, bundle ->
			val selectedMagnitude = bundle.getInt("XcKgU3OSttSO56O")
			val currentWeight = getInitialWeight()
			// For example, an initial 70.0 kg with a selected 70 disables the button. With no
			// initial weight the comparison becomes null != 70f, so the button is enabled.
			binding.nextButton.isEnabled = currentWeight?.magnitudeAsKg != selectedMagnitude.toFloat()
		}
	}

	private fun onSelectClicked(view: View) {
		requestSelectedWeight()
	}

	private fun requestSelectedWeight() {
		supportFragmentManager.setFragmentResult(
			"GET_SELECTED_WEIGHT_REQUEST_KEY", bundleOf()
		)
	}

	private fun logWeight(weight: Weight?) {
		Log.d("Profile Weight Page", "subscribeObservers:weight update to ${weight?.magnitudeAsKg} as ${weight?.measurementUnit}")
	}

	/**
	 * Null when the intent has no extras or the extra is not a Weight.
	 */
	fun getInitialWeight() = intent.extras?.getSerializable("WEIGHT_EXTRA_KEY") as? Weight
}
