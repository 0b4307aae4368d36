/*
 * Shows a weight picker with a ruler and kilogram and pound cards, starting from a weight in the
 * fragment arguments and driving an EditWeightViewModel. When the view is created, setupViews
 * wires the cards and the ruler to the view model and seeds the unit and ruler value.
 * observeViewModelFlows then mirrors the view model's weight text and unit back into the views.
 * The binding exists only between onViewCreated and onDestroyView. A parent asks for the chosen
 * weight by sending a result under GET_SELECTED_WEIGHT_REQUEST_KEY and gets the view model's
 * current weight back.
 */
package app.editweight

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ChangeWeightBinding
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ruler.OnRulerValueChangeListener
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import com.norvolio.wannawell.ui.profile.settings.editWeight.EditWeightViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class EditWeightFragment : Hilt_EditWeightFragment(R.layout.fragment_edit_weight) {
    override fun screenName(): String = analyticsScreenName
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String get() = "Profile Weight Page"

    private var _binding: ChangeWeightBinding? = null
    /**
     * Throws if read while _binding is null, that is before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<EditWeightViewModel>()

    companion object {
        const val SHOULD_SHOW_PAGE_TITLES_KEY = "SHOULD_SHOW_PAGE_TITLES_KEY"
        const val SHOULD_SHOW_UNIT_OPTIONS = "SHOULD_SHOW_UNIT_OPTIONS"
        const val WEIGHT_EXTRA_RESULT_KEY = "WEIGHT_EXTRA_RESULT_KEY"
        const val GET_SELECTED_WEIGHT_REQUEST_KEY = "GET_SELECTED_WEIGHT_REQUEST_KEY"
        const val SELECTED_WEIGHT_REQUEST_KEY = "SELECTED_WEIGHT_REQUEST_KEY"
        const val SELECTED_WEIGHT_RESULT_KEY = "SELECTED_WEIGHT_RESULT_KEY"
        private const val RULER_VALUE_KEY = "XcKgU3OSttSO56O"
    }

    /**
     * Falls back to true both when the key is missing and when there are no arguments, so titles
     * show unless a caller passes false.
     */
    private val shouldShowPageTitles: Boolean get() = arguments?.getBoolean(SHOULD_SHOW_PAGE_TITLES_KEY, true) ?: true

    /**
     * Uses the same fallback, so the unit cards show unless false is passed.
     */
    private val shouldShowUnitOptions: Boolean get() = arguments?.getBoolean(SHOULD_SHOW_UNIT_OPTIONS, true) ?: true

    /**
     * Recomputed from the arguments on every read, and a missing weight arrives as Weight.zero()
     * before orDefaultIfZero runs.
     */
    private val initialWeight get() = readResultWeight().orDefaultIfZero()

    private val kgCard get() = binding.kgCard
    private val lbsCard get() = binding.lbsCard

    private fun observeViewModelFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the view lifecycle is below STARTED, so
            // the views are not written while stopped.
            viewModel.weightFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { weightText ->
                binding.weightText.setText(weightText)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { weight ->
                binding.weightUnitText.setText(weight.displayText)
                // Checks one card and unchecks the other, so the pair acts as a single choice that
                // follows the view model's unit.
                when (weight) {
                    is Weight.Kilograms -> {
                        kgCard.isChecked = true
                        lbsCard.isChecked = false
                    }

                    is Weight.Pounds -> {
                        kgCard.isChecked = false
                        lbsCard.isChecked = true
                    }
                }
            }
        }
    }

    private fun readResultWeight(): Weight {
        val localData = arguments
        val weight: Weight? = when {
            // From API 33 the typed overload is used, and older versions use the deprecated
            // untyped call with a cast.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> localData?.getSerializable(
                WEIGHT_EXTRA_RESULT_KEY, Weight::class.java
            )

            else -> @Suppress("DEPRECATION") localData?.getSerializable(WEIGHT_EXTRA_RESULT_KEY) as Weight?
        }
        // If there are no arguments or no weight under the key, the result is a zero weight.
        return weight ?: Weight.zero()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ChangeWeightBinding.bind(view)
        // The binding must be set before this, because both setup and observation read it.
        setupViews()
        observeViewModelFlows()
    }

    fun setupViews() {
        lbsCard.setOnClickListener {
            viewModel.saveAsPounds()
        }
        kgCard.setOnClickListener {
            viewModel.saveAsKilograms()
        }

        // Each ruler change is published to the parent fragment manager and also given to the view
        // model as the new magnitude.
        binding.ruler.setOnRulerValueChangeListener(object : OnRulerValueChangeListener {
            override fun onValueChange(value: Int, displayValue: String) {
                // Passes the picked ruler value on to the parent fragment manager.
                parentFragmentManager.setFragmentResult(
                    "4MqgHOHNty0tmTz", bundleOf(RULER_VALUE_KEY to value)
                )
                viewModel.updateMagnitude(value)
            }
        })

        binding.changeWeightTitle.visibility = if (shouldShowPageTitles) View.VISIBLE else View.GONE
        binding.changeWeightUnitButtonContainer.visibility = if (shouldShowUnitOptions) View.VISIBLE else View.GONE

        // Read once, so the unit choice and the ruler value come from the same weight.
        val weight = initialWeight
        when (weight) {
            is Weight.Kilograms -> viewModel.saveAsKilograms()

            is Weight.Pounds -> viewModel.saveAsPounds()
        }
        // The ruler takes an Int, so the kilogram magnitude is truncated toward zero and made
        // non-negative, for example 72.9 gives 72.
        binding.ruler.setValue(abs(weight.getMagnitudeAsKg().toInt()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Answers the parent's request with the currently selected weight.
        setFragmentResultListener(GET_SELECTED_WEIGHT_REQUEST_KEY) { _, _ ->
            setFragmentResult(
                SELECTED_WEIGHT_REQUEST_KEY, bundleOf(SELECTED_WEIGHT_RESULT_KEY to viewModel.getWeight())
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the fragment can outlive its view, and keeping the binding would hold
        // the destroyed views.
        _binding = null
    }
}
