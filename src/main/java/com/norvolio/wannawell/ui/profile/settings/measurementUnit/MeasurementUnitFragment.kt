/*
 * Shows a screen for choosing metric or imperial units and saving the choice. Clicks on the two
 * options and the save button go to the view model. Three of its flows are collected while the
 * view is at least started: one sets the two options' checked states, one enables the save button,
 * and one handles the save result. On success a snackbar appears, with a callback that navigates
 * back; on failure an error snackbar appears.
 */
package com.norvolio.wannawell.ui.profile.settings.measurementUnit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.sendGoBack
import app.common.viewBinding
import app.extensions.showSnackbar
import com.norvolio.wannawell.R
import app.binding.UnitSettingsBinding as FragmentMeasurementUnitLayoutBinding
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class MeasurementUnitFragment :
    Hilt_MeasurementUnitFragment(R.layout.fragment_measurement_unit_layout) {

    private val binding by viewBinding(FragmentMeasurementUnitLayoutBinding::bind)
    /**
     * viewModels() scopes the view model to this fragment, so the pending selection outlives view
     * recreation.
     */
    private val viewModel: MeasurementUnitSelectionViewModel by viewModels()

    override fun getAnalyticsScreenName(): String = "MeasurementUnitFragment"

    companion object {
        fun newInstance() = MeasurementUnitFragment().apply { arguments = Bundle() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        observeState()
    }

    private fun setupClicks() {
        binding.toolbar.setOnBackClickedListener { sendGoBack(this) }
        binding.metricOption.setOnClickListener { viewModel.selectMetric() }
        binding.imperialOption.setOnClickListener { viewModel.selectImperial() }
        binding.saveButton.setOnClickListener { viewModel.saveUnit() }
    }

    private fun observeState() {
        // Each flow gets its own coroutine because collect suspends until cancelled, so later
        // flows in the same coroutine would never be collected. flowWithLifecycle pauses
        // collection below STARTED and resumes it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedUnit
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { unit ->
                    binding.metricOption.isChecked = unit == MeasurementUnit.Metric
                    // A unit equal to neither option leaves both options unchecked.
                    binding.imperialOption.isChecked = unit == MeasurementUnit.Imperial
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSaveEnabled
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { isEnabled ->
                    binding.saveButton.isEnabled = isEnabled
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.saveResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { result ->
                    result.onSuccess {
                        // Navigation back happens only when the snackbar's callback fires, not
                        // right after the save.
                        showSnackbar(
                            getString(R.string.measurement_unit_changed_successfully),
                            onTopCallback = { sendGoBack(this@MeasurementUnitFragment) },
                            view = binding.root
                        )
                    }
                    // Only one of onSuccess and onFailure runs for a given Result.
                    result.onFailure {
                        showErrorSnackbar(binding.root)
                    }
                }
        }
    }
}
