/*
 * Shows a full-height bottom sheet where the user picks recipe filters from three chip lists
 * (recipe types, meals and calorie ranges), all backed by one view model owned by the hosting
 * activity. Chip taps pass through per-list listeners into view-model draft operations. Five
 * view-model flows feed the chip lists, show or hide each section, enable the apply button and
 * switch the close button between close and clear. Applying commits the draft and then dismisses,
 * and every dismissal then calls discardDraft from onDismiss. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.norvolio.wannawell.ui.library.recipe.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.FilterBinding
import app.extensions.isNotEmptyCollection
import app.extensions.removeItemAnimator
import app.extensions.setFlexboxLayout
import app.filter.PlaylistListener
import com.norvolio.wannawell.R
import kotlinx.coroutines.launch
import adapter.FilterAdapter
import app.bottomsheet.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class RecipeFilterBottomSheet :
    Hilt_RecipeFilterBottomSheet(R.layout.bottom_sheet_recipe_filter) {

    /**
     * Comes from the arguments written by show. If the arguments or the key are missing, this
     * falls back to false, even though show defaults the flag to true.
     */
    private val shouldShowRecipeTypes: Boolean
        get() = arguments?.getBoolean(KEY_SHOW_RECIPE_TYPES) ?: false

    private var binding: FilterBinding? = null

    override val matchParentHeight: Boolean
        get() = true

    /**
     * Owned by the activity, so the draft and applied filters outlive this sheet and are shared
     * with anything else in the activity that uses the same view model.
     */
    private val viewModel: RecipeFilterViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Built lazily on first use in setupViews. The listener field below is set during
     * construction, so it is already non-null when this block runs.
     */
    private val recipeTypesAdapter by lazy {
        FilterAdapter().apply {
            setListener(recipeTypesListener)
        }
    }

    /**
     * Selecting a recipe type toggles it in the draft, and deselecting removes it.
     */
    private val recipeTypesListener = object : PlaylistListener {
        override fun onSelected(id: String, name: String) {
            viewModel.toggleFirstOption(id)
        }

        override fun onDeselected(id: String, name: String) {
            viewModel.removeFirstOption(id)
        }
    }

    private val mealsAdapter by lazy {
        FilterAdapter().apply {
            setListener(mealsListener)
        }
    }

    /**
     * Meal chips follow the same pattern as recipe types but change the second option group.
     */
    private val mealsListener = object : PlaylistListener {
        override fun onSelected(id: String, name: String) {
            viewModel.toggleSecondOption(id)
        }

        override fun onDeselected(id: String, name: String) {
            viewModel.removeSecondOption(id)
        }
    }

    private val caloriesAdapter by lazy {
        FilterAdapter().apply {
            setListener(caloriesListener)
        }
    }

    /**
     * A selected calorie chip becomes the chosen range, and deselecting it clears that id from the
     * draft.
     */
    private val caloriesListener = object : PlaylistListener {
        override fun onSelected(id: String, name: String) {
            viewModel.selectRange(id)
        }

        override fun onDeselected(id: String, name: String) {
            viewModel.clearDraftSelection(id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FilterBinding.bind(view)
        setupViews()
        observeState()
    }

    /**
     * Must run after binding is assigned in onViewCreated, or the non-null assertion throws. When
     * recipe types are not requested, their header and list are hidden here.
     */
    private fun setupViews() = with(binding!!) {
        closeFilterButton.setOnClickListener(onCloseClick)
        recipeTypesHeader.isVisible = shouldShowRecipeTypes
        rvRecipeTypes.apply {
            setFlexboxLayout()
            adapter = recipeTypesAdapter
            isVisible = shouldShowRecipeTypes
            removeItemAnimator()
        }
        rvMeal.apply {
            setFlexboxLayout()
            adapter = mealsAdapter
            removeItemAnimator()
        }
        rvCalories.apply {
            setFlexboxLayout()
            adapter = caloriesAdapter
            removeItemAnimator()
        }
        // The draft is committed before dismiss. The discardDraft call in onDismiss comes after
        // this, so it does not undo the commit.
        applyFiltersButton.setOnClickListener {
            viewModel.applyDraftState()
            dismiss()
        }
    }

    /**
     * Each collector is tied to the view lifecycle, so binding is only touched while the view
     * exists.
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.firstOptionsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { recipeTypes ->
                    if (shouldShowRecipeTypes) {
                        binding!!.recipeTypesHeader.isVisible =
                            recipeTypes.isNotEmptyCollection()
                        binding!!.rvRecipeTypes.isVisible =
                            recipeTypes.isNotEmptyCollection()
                    }
                    // An empty emission hides the section but keeps the adapter's earlier items.
                    if (recipeTypes.isNotEmptyCollection()) {
                        recipeTypesAdapter.setItems(recipeTypes)
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.secondOptionsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { meals ->
                    binding!!.mealsTitleHeader.isVisible = meals.isNotEmptyCollection()
                    binding!!.rvMeal.isVisible = meals.isNotEmptyCollection()
                    if (meals.isNotEmptyCollection()) {
                        mealsAdapter.setItems(meals)
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rangeOptionsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { calories ->
                    binding!!.caloriesHeader.isVisible = calories.isNotEmptyCollection()
                    binding!!.rvCalories.isVisible = calories.isNotEmptyCollection()
                    if (calories.isNotEmptyCollection()) {
                        caloriesAdapter.setItems(calories)
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasActiveFilterFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { hasActive ->
                    updateClearButton(hasActive)
                }
        }

        // The apply button is enabled only while the view model reports pending changes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasChangesFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { hasChanges ->
                    binding!!.applyFiltersButton.isEnabled = hasChanges
                }
        }
    }

    /**
     * For example, true sets the label to R.string.clear and the handler to onClearClick, while
     * false sets R.string.close and onCloseClick. This replaces the listener set in setupViews.
     */
    private fun updateClearButton(hasActiveFilters: Boolean): Unit = with(binding!!) {
        closeFilterButton.apply {
            setText(getString(if (hasActiveFilters) R.string.clear else R.string.close))
            setOnClickListener(if (hasActiveFilters) onClearClick else onCloseClick)
        }
    }

    /**
     * Each read of this getter builds a new listener.
     */
    private val onClearClick: View.OnClickListener
        get() = View.OnClickListener {
            // The filters are reset before dismissing, and onDismiss then discards whatever draft
            // remains.
            viewModel.resetFilters()
            dismiss()
        }

    private val onCloseClick: View.OnClickListener
        get() = View.OnClickListener {
            dismiss()
        }

    /**
     * Runs after the close, clear and apply buttons dismiss the sheet, and after any other
     * dismissal, so an unapplied draft is dropped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.discardDraft()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        binding = null
    }

    companion object {
        private const val KEY_EXTRA = "pbJcoWkIF6N6o1n"
        private const val KEY_SHOW_RECIPE_TYPES = "show_recipe_types_key"

        /**
         * Packs the flags into the arguments and shows the sheet, using the class's simple name as
         * the fragment tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            showRecipeTypes: Boolean = true,
            extra: String? = null
        ) {
            RecipeFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_SHOW_RECIPE_TYPES, showRecipeTypes)
                    putString(KEY_EXTRA, extra)
                }
            }.show(
                fragmentManager,
                RecipeFilterBottomSheet::class.java.simpleName
            )
        }
    }
}
