/*
 * Presents a bottom sheet in which the user toggles SolvaNia filters in a two-column grid and
 * hands the chosen list back through a listener. The Builder puts the initial selection into the
 * fragment arguments. In onViewCreated those arguments are passed to SolvaNiaViewModel, whose
 * flows then drive the grid contents and the secondary button. Item taps and the clear action go
 * to the view model, while the choose button reads viewModel.filters, notifies the listener and
 * dismisses.
 */
package com.norvolio.wannawell.ui.challenge.challengelist

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvolio.wannawell.R
import app.binding.FragmentSolvaNiaBottomSheetBinding
import app.common.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.setGridLayout
import kotlinx.coroutines.launch
import app.solvania.SolvaNia
import app.solvania.SolvaNiaAdapter

class SolvaNiaBottomSheetFragment :
    BottomSheetDialogFragment(R.layout.fragment_goal_filter_bottom_sheet) {

    interface OnFiltersSelectedListener {
        fun onFiltersSelected(filters: List<SolvaNia>)
    }

    /**
     * Set only through setListener or the Builder, and never put into the arguments Bundle; null
     * means a selection is applied without anyone being told.
     */
    private var listener: OnFiltersSelectedListener? = null
    private val binding by viewBinding(FragmentSolvaNiaBottomSheetBinding::bind)

    private val viewModel: SolvaNiaViewModel by viewModels()

    /**
     * Built lazily on first use in setupList, so it never exists before the view does; each item
     * tap goes to onFilterClick.
     */
    private val filterAdapter by lazy {
        SolvaNiaAdapter(
            ::onFilterClick
        )
    }

    /**
     * Rebinds the click listener as well as the label each time the state changes, so the button
     * either clears the selection or closes the sheet, and never does both.
     */
    private fun setClearOrCloseView(
        hasActiveFilters: Boolean
    ){
        val label = if (hasActiveFilters) R.string.clear else R.string.close
        val listener = if (hasActiveFilters) ::clearFiltersListener else ::dismissListenerOnClose
        binding.btnSelectedFilters.text = getString(label)
        binding.btnSelectedFilters.setOnClickListener(listener)
    }

    /**
     * Uses the typed getter from API 33 on and the untyped deprecated one before that; missing
     * arguments or a missing key give an empty list.
     */
    private fun readFilters(): List<SolvaNia> {
        return if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList(ARG_SELECTED_FILTERS, SolvaNia::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList(ARG_SELECTED_FILTERS)
        } ?: emptyList()
    }

    private fun observeFilters(){
        // flowWithLifecycle pauses collection while the fragment is below STARTED and resumes it
        // afterwards.
        lifecycleScope.launch {
            viewModel.filtersFlow
                .flowWithLifecycle(
                    this@SolvaNiaBottomSheetFragment.lifecycle)
                .collect { list ->
                filterAdapter.submitList(list)
            }
        }
        lifecycleScope.launch {
            viewModel.activeFilterFlow.flowWithLifecycle(
                this@SolvaNiaBottomSheetFragment.lifecycle).collect { hasActiveFilters ->
                setClearOrCloseView(hasActiveFilters)
            }
        }
    }

    private fun setupList() {
        with(binding.recyclerGoals) {
            setGridLayout(2)
            adapter = filterAdapter
        }
        binding.btnChooseGoals.setOnClickListener {
            applyFilters()
        }
        // Sets a starting label before observeFilters begins collecting, so the button is not left
        // without text until the first emission.
        setClearOrCloseView(viewModel.hasActiveFilters())
    }

    private fun applyFilters() {
        notifyFiltersSelected()
        dismiss()
    }

    private fun notifyFiltersSelected() {
        val result = viewModel.filters
        listener?.onFiltersSelected(result)
        dismiss()
    }

    private fun onFilterClick(goal: SolvaNia) {
        viewModel.toggleGoal(goal)
    }

    private fun clearFilters() {
        viewModel.deselectAll()
    }

    private fun clearFiltersListener(v: View){
        clearFilters()
    }

    private fun dismissListenerOnClose(v: View) {
        dismiss()
    }

    fun setListener(listener: OnFiltersSelectedListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        // Runs after setupList, so the adapter is attached, and before collection starts, so the
        // first emissions already reflect the passed-in selection.
        viewModel.setAppliedFilters(readFilters())
        observeFilters()
    }

    companion object {

        /**
         * The Bundle key under which build stores the selection and readFilters reads it back.
         */
        private const val ARG_SELECTED_FILTERS = "Tiu39z8zWRwV0Zv"

        fun newInstance(
            bundleBuilder: (Bundle) -> Unit
        ): SolvaNiaBottomSheetFragment {
            // The caller's lambda fills a fresh Bundle, which becomes the fragment arguments.
            val bundle = Bundle().apply(bundleBuilder)
            return SolvaNiaBottomSheetFragment().apply {
                arguments = bundle
            }
        }

        class Builder {
            private var listener: OnFiltersSelectedListener? = null
            private var filters: List<SolvaNia> = listOf()

            fun build(): SolvaNiaBottomSheetFragment {
                return newInstance { b ->
                    b.putParcelableArrayList(ARG_SELECTED_FILTERS, ArrayList(filters))
                }.also { fragment ->
                    listener?.let { fragment.setListener(it) }
                }
            }
            /**
             * Builds a new fragment on every call and shows it under a fixed tag.
             */
            fun show(fragmentManager: FragmentManager) {
                build().show(
                    fragmentManager,
                    "SolvaNiaBottomSheetFr")
            }

            fun setListener(listener: OnFiltersSelectedListener) = apply {
                this.listener = listener
            }

            fun setFilters(filters: List<SolvaNia>) = apply {
                this.filters = filters
            }

            /** Calls [onSelected] with the filters chosen when the sheet's choose button is tapped. */
            fun onFiltersSelected(onSelected: (List<SolvaNia>) -> Unit) = setListener(object : OnFiltersSelectedListener {
                override fun onFiltersSelected(filters: List<SolvaNia>) = onSelected(filters)
            })

        }

        fun builder(): Builder {
            return Builder()
        }

    }

}
