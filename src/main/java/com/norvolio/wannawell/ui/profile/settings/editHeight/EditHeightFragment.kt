/*
 * Shows a height ruler for editing the user's height and keeps a view model in step with it.
 * Fragment arguments give the starting height and say whether the title and the unit buttons are
 * shown. Each ruler move goes both to the parent fragment manager and to the view model, and the
 * view model's flows drive the number text, the unit label and which unit card is checked. Another
 * fragment can request the chosen height by setting a result under a request key, and the view
 * model's current height comes back under a result key. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.norvolio.wannawell.ui.profile.settings.editHeight

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.HeightRulerBinding
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class EditHeightFragment : Hilt_EditHeightFragment(R.layout.fragment_edit_height) {
    private var _binding: HeightRulerBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onViewCreated or after
     * onDestroyView.
     */
    private val binding: HeightRulerBinding get() = checkNotNull(_binding)
    private val viewModel: EditHeightViewModel by viewModels()
    /**
     * Both a null arguments bundle and a missing key give true, so the title and unit buttons are
     * shown unless a caller passes false.
     */
    private val isTitleVisible get() = arguments?.getBoolean("t4cvI2Ft3o9Jcxo", true) ?: true
    private val isUnitButtonVisible get() = arguments?.getBoolean("QQtqRslIt35zBIt", true) ?: true

    /**
     * Uses the typed getSerializable overload on API 33 and up and the untyped one with a cast
     * below that; with no arguments or no value under the key, it falls back to
     * Height.defaultHeight().
     */
    private val heightArgument: Height
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("hzIDDWYr4Fgjf79", Height::class.java)
            } else {
                arguments?.getSerializable("hzIDDWYr4Fgjf79") as Height?
            } ?: Height.defaultHeight()
    private val initialHeight: Height
        get() = heightArgument.orDefaultIfZero()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so a request can be answered at any
        // time; each reply carries the view model's height at the moment the request arrives.
        setFragmentResultListener("KYMF6MPHpAPIEJz") { _, _ ->
            setFragmentResult("wvLlPU2mPP9c9Qw", bundleOf("sLF51b6lfvlzleV" to viewModel.height))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = HeightRulerBinding.bind(view)
        setupViews()
        observeFlows()
    }

    private fun setupViews() {
        binding.editHeightRuler.setOnRulerValueChangeListener { scaleValue, _ ->
            // Passes every ruler change on to the parent fragment manager
            parentFragmentManager.setFragmentResult("jectbDQJYPE8sRM", bundleOf("l2rVFspMmj4IJa1" to scaleValue))
            viewModel.setMagnitude(scaleValue)
        }
        // A view model that already holds a height (the view was recreated, e.g. on rotation)
        // keeps the user's unit and height; a new one is put in the unit of the initial height.
        val restored = viewModel.height.magnitudeAsCm != 0f
        val initial = if (restored) viewModel.height else initialHeight
        if (!restored) {
            // Uses the same unit mapping as the cards: Metric goes to the first unit, like cmCard,
            // and Imperial to the second, like feetCard.
            when (initial) {
                is Height.Metric -> viewModel.convertToFirstUnit()
                is Height.Imperial -> viewModel.convertToSecondUnit()
            }
        }
        // The ruler takes whole numbers, so toInt truncates the value, for example 172.8 becomes
        // 172, and absoluteValue turns a negative value into a positive one.
        binding.editHeightRuler.setValue(initial.magnitudeAsCm.toInt().absoluteValue)
        binding.feetCard.setOnClickListener { viewModel.convertToSecondUnit() }
        binding.cmCard.setOnClickListener { viewModel.convertToFirstUnit() }
        binding.changeHeigtTitle.visibility = if (isTitleVisible)
            View.VISIBLE
        else View.GONE
        binding.changeHeightUnitButtonContainer.visibility = if (isUnitButtonVisible)
            View.VISIBLE
        else View.GONE
    }

    private fun observeFlows() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
            // collection on return, so setText is not called while the fragment is stopped.
            viewModel.heightFlow.flowWithLifecycle(lifecycle).collect { scaleValue ->
                binding.heightMagnitude.setText(scaleValue)
            }
        }
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect { height ->
                binding.heightUnitText.setText(height.displayText)
                // Both branches set the two cards together, so exactly one unit card is checked
                // for either Height subtype.
                when (height) {
                    is Height.Metric -> {
                        binding.cmCard.isChecked = true
                        binding.feetCard.isChecked = false
                    }
                    is Height.Imperial -> {
                        binding.cmCard.isChecked = false
                        binding.feetCard.isChecked = true
                    }
                }
            }
        }
    }

    override fun screenName(): String = analyticsScreenName
    /**
     * JvmName renames the generated getter to analyticsScreenTitle for JVM callers.
     */
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String
        get() = "Profile Change Height"

    companion object
}
