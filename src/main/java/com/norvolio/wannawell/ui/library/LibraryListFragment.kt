/*
 * Shows a library screen with an Articles tab and a Recipes tab. The pager's own input is turned
 * off, so pages change through the tab strip or the view model's tabState. Tab picks are passed to
 * LibraryViewModel, and its flows set the pager page, the filter button label, the avatar, the
 * search text and whether the toolbar is shown. Both view models are scoped to the activity, so
 * their state outlives this fragment's view. Recipe filters applied in RecipeFilterViewModel are
 * forwarded into LibraryViewModel.
 */
package com.norvolio.wannawell.ui.library

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvolio.wannawell.R
import app.binding.TabbedListBinding as FragmentLibraryBinding
import com.norvolio.wannawell.ui.challenge.challengelist.SolvaNiaBottomSheetFragment
import com.norvolio.wannawell.ui.library.recipe.filter.Filters
import com.norvolio.wannawell.ui.library.recipe.filter.RecipeFilterBottomSheet
import com.norvolio.wannawell.ui.library.recipe.filter.RecipeFilterViewModel
import app.extensions.dpToPxFromNumber
import app.extensions.emptyString
import app.extensions.hideKeyboardForFragment
import app.extensions.makeInvisible
import app.extensions.setPagerInputEnabled
import app.extensions.setTabMargins
import app.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bottomsheet.NavDestination
import app.bottomsheet.passthroughChildrenNavigation
import app.bottomsheet.sendNavigation
import app.home.ui2.ProfileAvatarModel as Profile
import toolbar.SearchToolbarController
import app.common.viewBinding
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LibraryListFragment : Hilt_LibraryListFragment(R.layout.fragment_library) {

    private val binding by viewBinding(FragmentLibraryBinding::bind)
    /**
     * JvmName renames the property's getter on the JVM; without it, the generated
     * getAnalyticsScreenName() would clash with the override below.
     */
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String get() = "Library Page"
    override fun getAnalyticsScreenName() = analyticsScreenName
    /**
     * Activity-scoped, so tab, search and filter state survive when this fragment's view is
     * recreated.
     */
    private val libraryViewModel: LibraryViewModel by activityViewModels()
    private val recipeFilterViewModel: RecipeFilterViewModel by activityViewModels()
    /**
     * Created once per fragment instance and bound to the current toolbar view again each time
     * setupToolbar runs.
     */
    private val toolbarController = SearchToolbarController()

    companion object {
        fun newInstance() = LibraryListFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passthroughChildrenNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the collectors start, so the pager already has its adapter when
        // tabState sets currentItem.
        setupViews()
        observeViewModel()
        recipeFilterViewModel.loadOptions()
    }

    private fun setupTabMediator() {
        // Labels are matched to positions by LibraryTab ids, and any other position gets empty
        // text; attach() builds the tabs from the pager's adapter at once.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                LibraryTab.Articles.id -> getString(R.string.articles)
                LibraryTab.Recipes.id -> getString(R.string.recipes)
                else -> String.emptyString()
            }
        }.attach()
    }

    private fun observeTab() {
        viewLifecycleOwner.lifecycleScope.launch {
            libraryViewModel.tabState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { pagerTab ->
                    if (binding.viewPager.currentItem != pagerTab.id) {
                        binding.viewPager.currentItem = pagerTab.id
                    }
                }
        }
    }

    private fun observeSummary() {
        viewLifecycleOwner.lifecycleScope.launch {
            libraryViewModel.summaryState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { (tab, filtered) ->
                    binding.filterContentButton.text =
                        when (tab) {
                            LibraryTab.Articles -> {
                                if (filtered) getString(R.string.selected_goals)
                                else getString(R.string.all_goals)
                            }
                            LibraryTab.Recipes -> {
                                if (filtered) getString(R.string.selected_recipes)
                                else getString(R.string.all_recipes)
                            }
                        }
                }
        }
    }

    private fun observeFilterButtonVisibility() {
        viewLifecycleOwner.lifecycleScope.launch {
            libraryViewModel.premiumOrLoadingState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { premiumOrLoading ->
                    if (premiumOrLoading) hideToolbarAndFilterButton()
                    else showToolbarAndFilterButton()
                }
        }
    }

    private fun observeAvatar() {
        viewLifecycleOwner.lifecycleScope.launch {
            libraryViewModel.avatarState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { p: Profile? ->
                    toolbarController.setProfileAvatar(binding.toolbarViewChallengeList, p)
                }
        }
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = LibraryPagerAdapter(childFragmentManager, lifecycle)
        // Page changes come only from tab selection and tabState, not from pager gestures.
        binding.viewPager.setPagerInputEnabled(false)
    }

    private fun setupTabLayout() {
        // The adapter must be set before setupTabMediator, because TabLayoutMediator.attach()
        // throws if the ViewPager2 has no adapter.
        setupViewPager()
        setupTabMediator()
        binding.tabLayout.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            setTabMargins(dpToPxFromNumber(8))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the default tab's id. The position is then pushed
                    // to the pager and saved in the view model, whose echo observeTab ignores.
                    val pos = tab?.position ?: LibraryTab.default().id
                    binding.viewPager.currentItem = pos
                    libraryViewModel.setStartPage(pos)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    private fun setupToolbar() {
        toolbarController.setup(
            toolbar = binding.toolbarViewChallengeList,
            title = getString(R.string.library),
            onAvatarClick = { openProfile() },
            onSearchIconClick = { libraryViewModel.setFavoritesOnly(true) },
            onClearSearchClick = { libraryViewModel.refresh() },
            onQueryChanged = { q -> libraryViewModel.search(q) }
        )
    }

    private fun setupViews() {
        setupToolbar()
        setupTabLayout()
        // The button's action depends on the current tab; see onFilterClicked.
        binding.filterContentButton.setOnClickListener { onFilterClicked(it) }
        // Tapping empty screen area dismisses the soft keyboard.
        binding.root.setOnClickListener { onRootClicked(it) }
    }

    private fun onFilterClicked(view: View){
        // Articles open the goal sheet, and Recipes open the recipe filter sheet.
        when (libraryViewModel.tab) {
            LibraryTab.Articles -> {
                showSolvaNiaSheet()
            }
            LibraryTab.Recipes -> {
                showRecipeFilterSheet()
            }
        }
    }

    private fun onRootClicked(view: View){
        hideKeyboardForFragment()
    }

    private fun showToolbarAndFilterButton() {
        toolbarController.showToolbar(binding.toolbarViewChallengeList)
        binding.filterContentButton.show()
    }

    private fun hideToolbarAndFilterButton() {
        toolbarController.hideToolbar(binding.toolbarViewChallengeList)
        binding.filterContentButton.makeInvisible()
    }

    private fun observeEmpty() {
    }

    private fun openProfile() {
        sendNavigation(NavDestination.Profile)
    }

    private fun showSolvaNiaSheet(){
        // The sheet starts from the view model's current goal filters, and its result goes
        // straight to applyGoalFilters. It is shown on parentFragmentManager, not this fragment's
        // child manager.
        SolvaNiaBottomSheetFragment.builder()
            .setFilters(libraryViewModel.goalFilters)
            .onFiltersSelected(libraryViewModel::applyGoalFilters)
            .show(parentFragmentManager)
    }

    private fun showRecipeFilterSheet() {
        // No result callback is passed here; this fragment gets applied recipe filters only
        // through recipeFilterViewModel.appliedState, collected in observeViewModel.
        RecipeFilterBottomSheet.show(
            fragmentManager = parentFragmentManager,
            showRecipeTypes = true
        )
    }

    private fun observeViewModel() {
        observeEmpty()
        observeAvatar()
        observeFilterButtonVisibility()
        observeTab()
        observeSummary()
        viewLifecycleOwner.lifecycleScope.launch {
            libraryViewModel.searchState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { q ->
                    // Only overwrite the search field when its text differs from the query
                    val cur = binding.toolbarViewChallengeList.searchEditText.text?.toString().orEmpty()
                    // Typed queries go to search() through onQueryChanged. If searchState echoes
                    // them back, writing the field anyway would reset it on every keystroke.
                    if (cur != q) binding.toolbarViewChallengeList.searchEditText.setText(q)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each applied Filters value is copied into LibraryViewModel. collectLatest drops a
            // pending update if a newer value arrives first.
            recipeFilterViewModel.appliedState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { applied: Filters ->
                    libraryViewModel.setRecipeFilters(applied)
                }
        }
    }
}
