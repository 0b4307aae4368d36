/*
 * Shows one day's plan. It has a horizontal day carousel, a vertical list of sections (tasks,
 * challenges, recipes, articles, community), a toolbar with mood selection and a sliding "ask your
 * coach" button. onViewCreated sets up the views first, then starts collecting MyDayViewModel
 * flows tied to the view lifecycle, then asks the view model to refresh. Card and sheet callbacks
 * send user actions back to the view model by task or id, or open detail sheets and other screens.
 * Paid recipes and articles go through paywall handlers that call back into showRecipeDetails or
 * navigateToArticle. The coach button's isExpanded flag is shared by the toggle, the touch
 * listener, the loading and mood observers, and saved state.
 */
package com.norvolio.wannawell.ui.myday

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.binding.MyDayBinding
import app.challenge.model.ContentTask
import app.challenge.model.CountDownTask
import app.challenge.model.DirectiveTask
import app.challenge.model.WaterTrackerTask
import app.challenge.ui.ArticlePurchaser
import app.challenge.ui.createTabsDelegate
import app.challenge.ui.RecipePurchaser
import app.challenge.ui.ScreenFactories
import app.challenge.ui.ToolbarController
import app.challenge.ui.ToolbarControllerDelegate
import app.challenge.ui.communityClickListener
import app.challenge.ui.createPaywallDelegate
import app.challenge.ui.openCommunityWithTag
import app.challenge.ui.setSpacingDecoration
import app.challenge.ui.showRecipeByIdInHost
import app.common.viewBinding
import app.community.Community
import app.extensions.addOnScrollListener
import app.extensions.castOrNull
import app.extensions.dpToPxInt
import app.extensions.makeInvisible
import app.extensions.setOnAnimationEnd
import app.extensions.setStartDrawable
import app.extensions.setVerticalLinear
import app.extensions.showSnackbar
import app.extensions.startActivityWith
import app.home.ui.ChallengeNavigators
import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import app.home.ui.ChallengeDetailNavigator
import app.home.ui2.DaySelectorAdapter
import app.mood.model.Mood
import app.myday.section.MyDaySectionSheet
import app.myday2.ArticleSectionArgs
import app.myday2.ChallengeSectionArgs
import app.myday2.CommunityAdapter
import app.myday2.CommunitySectionArgs
import app.myday2.MyDayAdapter
import app.myday2.MyDaySection
import app.myday2.RecipeSectionArgs
import app.myday2.SectionItemDecoration
import analytics.EventNameUtils
import calendar.day.CalendarDayUIModel
import checker.TaskStateChecker
import com.google.android.material.button.MaterialButton
import com.norvolio.wannawell.MainViewModel
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.profile.settings.editGoal.EditGoalsActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import premium.PurchasableContentHandler
import app.taskcard.TaskCardFactory
import task.card.taskCardFactory
import task.completion.TaskDetailFactory
import task.completion.taskDetailFactory
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import events.TaskCompleteError
import events.WaterUpdateError
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class MyDayFragment : Hilt_MyDayFragment(R.layout.fragment_my_day) {

    /**
     * Reads the fragment's view, so it is only used between view creation and destruction, which
     * holds for every caller here.
     */
    private val binding by viewBinding(MyDayBinding::bind)
    /**
     * myDayViewModel belongs to this fragment, while mainViewModel is shared with the host
     * activity.
     */
    private val myDayViewModel: MyDayViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val toolbarHandler: ToolbarController by ToolbarControllerDelegate(this)

    /**
     * Kotlin runs property initializers in declaration order, and challengeAdapter,
     * communityAdapter and taskCardFactory are declared further down. The lazy block defers
     * reading them until setupRecyclerView first uses the adapter.
     */
    private val myDayAdapter: MyDayAdapter by lazy {
        MyDayAdapter(
            taskCardFactory,
            ChallengeSectionArgs(challengeAdapter, ::openEditGoals),

            RecipeSectionArgs(purchaseHandler::handleRecipeClick),
            ArticleSectionArgs(articleHelper::handle),
            CommunitySectionArgs(communityAdapter)
        )
    }
    /**
     * A tap on a day passes that day's date to the view model.
     */
    private val carouselAdapter: DaySelectorAdapter by lazy { DaySelectorAdapter(::toggleCourse) }

    /**
     * Receives the screen name "My Day", the premium check and navigateToArticle as callbacks; the
     * recipe handler below takes showRecipeDetails the same way.
     */
    private val articlePurchaseHandler: PurchasableContentHandler by ScreenFactories.openPaywall(
        this,
        "My Day",
        ::isCoachAvailable,
        ::navigateToArticle,
    )
    private val articleHelper = ArticlePurchaser(articlePurchaseHandler)

    private val recipePurchaseHandler: PurchasableContentHandler by createPaywallDelegate(
        this,
        "My Day",
        ::isCoachAvailable,
        ::showRecipeDetails,
    )

    private val purchaseHandler = RecipePurchaser(recipePurchaseHandler)

    /**
     * True while the coach button is slid fully into view. toggleCoachButton flips it,
     * setupCoachButtonState resets it to false, and it is saved under "expanded".
     */
    private var isExpanded = false

    /**
     * Answers task-type questions by asking the view model. The same instance is shared by
     * challengeAdapter and taskRouter.
     */
    private val taskStateChecker = TaskStateChecker { id, type ->
        myDayViewModel.isTaskOfType(id, type)
    }
    private val challengeAdapter: SectionAdapter by createTabsDelegate(
        this,
        taskStateChecker,
        ::openChallenge,
    )

    private val taskRouter = ChallengeNavigators.createChallengeNavigatorFromHost(
        this,
        taskStateChecker
    )

    private val communityAdapter: CommunityAdapter by communityClickListener(
        this,
        ::openCommunityPost,
    )


    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Detail sheets send directive completion and water-glass changes to the view model by task
     * id.
     */
    private val taskDetailFactory: TaskDetailFactory = taskDetailFactory {
        setOnDirectiveClick { myDayViewModel.completeTaskById(it.id) }
        setOnWaterTrackerChange { detail, glasses -> myDayViewModel.updateWaterTask(detail.id, glasses) }
    }

    /**
     * A tap on a directive card opens its detail sheet, completing it toggles the task, and the
     * challenge name opens that challenge. Water cards open their detail sheet on tap and add or
     * remove a glass with the plus and minus buttons. A finished countdown toggles its task.
     */
    private val taskCardFactory: TaskCardFactory = taskCardFactory {
        directive { setOnClick { onTaskCreatedFeedback(it) }; setOnComplete { openTaskDetail(it) }; setOnChallengeNameClicked { navigateTo(it) } }
        waterTracker {
            setOnClick { onGoalCreated(it) }; setOnIncreaseGlassClick { onGoalStatusChanged(it) }; setOnDecreaseGlassClick { onGoalStatusChangedWith(it) }
            setOnChallengeNameClicked { navigateTo(it) }
        }
        autoCountDown { setOnCountdownFinished { completeCountDownTask(it) } }
    }

    /**
     * Picks the first section header among the rows on screen and reports it as the selected
     * header. For example, if rows 3 to 7 are visible and headers sit at 5 and 7, the header at 5
     * wins. It returns early when there is no linear layout manager or no visible row, as with an
     * empty list.
     */
    private fun trackVisibleTasks() {
        val layoutManager = binding.rvMyDay.layoutManager?.castOrNull<LinearLayoutManager>() ?: return

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) return

        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible == RecyclerView.NO_POSITION) return

        // subList's end index is exclusive, hence lastVisible + 1.
        val visibleItems = myDayAdapter.items.subList(firstVisible, lastVisible + 1)
        val headers = visibleItems.mapNotNull { it as? MyDaySection.Header }

        // If no header is visible, for example while scrolling inside one long section, the
        // selection stays as it was.
        headers.firstOrNull()?.let {
            myDayViewModel.updateSelectedHeader(it)
        }
    }

    private fun navigateTo(task: ContentTask) {
        // The router builds the destination from the content's id and type; sendNavigation
        // dispatches it.
        sendNavigation(
            taskRouter.navigate(task.content.id, task.content.type)
        )
    }

    private fun openCommunityPost(community: Community) {
        openCommunityWithTag(
            community,
            "My Day",
            true
        )
    }

    private fun completeCountDownTask(task: CountDownTask) {
        myDayViewModel.toggleTask(task)
    }

    private fun toggleCourse(it: CalendarDayUIModel) {
        myDayViewModel.setDay(it.date)
    }

    private fun openTaskDetail(task: DirectiveTask) {
        // Logs the analytics event first, then toggles the task's state in the view model.
        trackAnalytics(EventNameUtils.toSegmentTrack(task, "My Day"))
        myDayViewModel.toggleTask(task)
    }

    private fun onGoalStatusChanged(task: WaterTrackerTask) {
        myDayViewModel.addWater(task)
    }

    /** A suggested challenge: its active screen when taken, else its detail. */
    private fun openChallenge(item: SectionListItem, navigator: ChallengeDetailNavigator) {
        val type = item.challengeType ?: return
        // Items without a challenge type are ignored.
        sendNavigation(navigator.openChallengeOfType(item.id, type))
    }

    /** The challenge section's edit button. */
    private fun openEditGoals(view: Any?) {
        context?.startActivityWith(EditGoalsActivity::class.java) { }
    }

    /**
     * Opens the coach sheet with the current community list; it runs as the onHide callback of
     * toggleCoachButton.
     */
    private fun askCoach(communities: List<Community>) = AskCoachSheetOpener(communities, this).invoke()

    private fun openEditGoals(it: View) {
        context?.startActivityWith(EditGoalsActivity::class.java) { }
    }

    private fun onGoalStatusChangedWith(task: WaterTrackerTask) {
        myDayViewModel.removeWater(task)
    }

    private fun onHabitChanged(mood: Mood) {
        myDayViewModel.setMood(mood)
    }

    private fun navigateToArticle(id: String, title: String) {
        // Opens through ScreenFactories.openChallenge with the id and screen name.
        ScreenFactories.openChallenge(this, id, "My Day")
    }

    private fun showRecipeDetails(id: String, title: String) {
        showRecipeByIdInHost(this, id, "My Day")
    }

    private fun showCommunities(communities: List<Community>) {
        // post defers the click wiring until after the next layout pass. Each emission of
        // communities replaces the listener, so a click always uses the latest list.
        binding.askYourCoachButton.post {
            binding.askYourCoachButton.setOnClickListener {
                toggleCoachButton {
                    askCoach(communities)
                }
            }
        }

        // Installed again on every emission; each call replaces the earlier touch listeners on
        // both views.
        setupTouchListener()
    }

    private fun setupCarousel() {
        binding.rvCalendar.apply {
            // Centers the day carousel's items as it scrolls; days are spaced 6dp apart.
            layoutManager = CenterScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL)
            adapter = carouselAdapter

            setSpacingDecoration { setSpacing(dpToPxInt(6)) }
        }

        val layout = binding.root
        // The root layout runs its transition to the end when the toolbar collapses and back to
        // the start when it expands.
        toolbarHandler.setOnCollapsed { layout.transitionToEnd() }
        toolbarHandler.setOnExpanded { layout.transitionToStart() }
    }

    private fun setupCoachButton() {
        binding.emptyStateView.exploreButton.setOnClickListener {
            sendNavigation(NavDestination.ExploreGroup.Explore)
        }
    }

    private fun setupRecyclerView() {
        binding.rvMyDay.apply {
            setVerticalLinear()
            addItemDecoration(SectionItemDecoration())
            adapter = myDayAdapter

            setSpacingDecoration { setSpacing(dpToPxInt(2)) }
        }
    }

    private fun setupAddButton() {
        binding.scrollToSectionButton.setOnClickListener {
            // The sheet lists the view model's filtered tasks and highlights the current section.
            // A pick is passed on with userClick = false, so scrollToSection will scroll the list
            // to it.
            MyDaySectionSheet.withSections(myDayViewModel.filteredTasks)
                .selectedSection(myDayViewModel.selectedItem?.section)
                .setOnSectionSelected { myDayViewModel.setSelectedItem(it, userClick = false) }
                .show(childFragmentManager)
        }
    }

    private fun setupToolbar() {
        toolbarHandler.bindToolbarTitle(
            binding.myDayToolbarView,
            onMoodSelected = ::onHabitChanged,
            skipCheck = true,
        )
        // Links the toolbar's collapse and expand to scrolling of the day's list.
        toolbarHandler.attachRecyclerScroll(
            binding.myDayToolbarView,
            binding.rvMyDay,
        )
    }

    private fun setupViews() {
        setupToolbar()
        setupCarousel()
        setupCoachButton()
        setupRecyclerView()
        setupAddButton()
        // The scroll listener needs rvMyDay's layout manager, which setupRecyclerView sets just
        // before.
        setupScrollListener()
    }


    private fun setupCoachButtonState() {
        // Hides the button and marks it collapsed. After layout, it is shifted right by its width
        // minus 40dp, so only a 40dp tab would show. For example, a 300px button at density 2
        // moves 300 − 80 = 220px.
        binding.askYourCoachButton.makeInvisible()
        isExpanded = false

        binding.askYourCoachButton.post {
            binding.askYourCoachButton.translationX = if (isExpanded) {
                0f
            } else {
                computeCoachButtonX(binding.askYourCoachButton)
            }
        }
    }

    private fun scrollToSection(scrolled: ScrolledSection) {
        // Scrolls only for sections picked in the sheet; when the user has scrolled there, the
        // list is left alone.
        if (scrolled.userScrolled) return

        val index = myDayAdapter.items.indexOf(scrolled.section)
        // indexOf returns -1 when the section is not among the adapter's current items, and then
        // nothing scrolls.
        if (index != -1) {
            binding.rvMyDay.scrollToPosition(index)
        }
    }

    private fun setupTouchListener() {
        // Any touch on the list or the root slides the coach button back while it is expanded.
        // Returning false lets the touch go on to normal scrolling and clicks.
        val listener = View.OnTouchListener { view, _ ->
            if (isExpanded) {
                toggleCoachButton()
            }

            view.performClick()
            false
        }

        binding.rvMyDay.setOnTouchListener(listener)
        binding.root.setOnTouchListener(listener)
    }

    private fun setupScrollListener() {
        scrollListener = binding.rvMyDay.addOnScrollListener(
            onScroll = { _, _, _ ->
                trackVisibleTasks()
            }
        )
    }

    /**
     * Premium status doubles as the paywall's access check.
     */
    private fun isCoachAvailable(): Boolean = myDayViewModel.isPremium()

    private fun updateFilterButton(scrolled: ScrolledSection) {
        binding.scrollToSectionButton.apply {
            // The filter button shows the current section's label and icon.
            text = scrolled.section.getLabel(context)
            setStartDrawable(
                scrolled.section.getIcon(context)
            )
        }
    }

    private fun observeViewModel() {
        // Each observer starts its own coroutine. flowWithLifecycle only delivers values while the
        // view is at least started, so none are applied inside onViewCreated.
        observeGoals()
        observeCommunities()
        observeLoadingState()
        observeMessages()
        observeSelection()
        observeNavigation()
        observeDayState()
        observeErrors()
    }

    /** A failed task completion or water update shows its message. */
    private fun observeErrors() {
        viewLifecycleOwner.lifecycleScope.launch {
            myDayViewModel.eventBusFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    val message = (event as? TaskCompleteError)?.message ?: (event as? WaterUpdateError)?.message
                    // Any event that is not one of these two error types, or that carries an empty
                    // message, shows the generic error snackbar.
                    if (message.isNullOrEmpty()) showErrorSnackbar(binding.root) else message.showSnackbar(binding.root)
                }
        }
    }

    /** The loading, empty and loaded states of the day (the logic of UiStateCollector, which stays out). */
    private fun observeDayState() {
        viewLifecycleOwner.lifecycleScope.launch {
            myDayViewModel.uiStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { value ->
                val isLoading = value is ViewState.Loading
                // Loading hides the empty state, the list and the filter button, shows the loading
                // animation and resets the coach button.
                if (isLoading) {
                    binding.emptyStateView.root.visibility = View.GONE
                    setupCoachButtonState()
                }
                binding.rvMyDay.visibility = if (isLoading) View.GONE else View.VISIBLE
                binding.scrollToSectionButton.visibility = binding.rvMyDay.visibility
                binding.loadingGif.visibility = if (isLoading) View.VISIBLE else View.GONE
                // Success with no suggestions shows the empty state and hides the list and the
                // filter button. For example, an empty day with two community suggestions still
                // shows the coach button.
                if (value is ViewState.Success) {
                    val isEmpty = value.value.hasNoSuggestions()
                    binding.emptyStateView.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    binding.rvMyDay.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    binding.scrollToSectionButton.visibility = binding.rvMyDay.visibility
                    binding.askYourCoachButton.visibility =
                        if (value.value.suggestions.community.isNotEmpty()) View.VISIBLE else View.GONE
                }
                // Error shows a generic snackbar and leaves the list visible.
                if (value is ViewState.Error) showErrorSnackbar(binding.root)
            }
        }
    }

    private fun onTaskCreatedFeedback(task: DirectiveTask) {
        trackAnalytics(EventNameUtils.toSegmentGroup(task, "My Day"))

        // Opens the task's detail sheet in the parent fragment manager, telling it whether the
        // selected day is today.
        taskDetailFactory
            .show(task, "My Day", myDayViewModel.isToday())
            .show(parentFragmentManager, null)
    }

    private fun onGoalCreated(task: WaterTrackerTask) {
        trackAnalytics(EventNameUtils.toSegmentGroup(task, "My Day"))
        taskDetailFactory
            .show(task, "My Day", myDayViewModel.isToday())
            .show(parentFragmentManager, null)
    }

    override fun getAnalyticsScreenName(): String = "My Day"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
        // Runs after the observers are launched, so the data it loads reaches collectors that are
        // already set up.
        myDayViewModel.refresh()

        // Restored after setup; a later Loading state or mood emission resets it to false through
        // setupCoachButtonState.
        isExpanded = savedInstanceState?.getBoolean("expanded") ?: false
    }

    /**
     * When collapsed, slides the button to 0 so it is fully shown. When expanded, slides it back
     * to the tab position and runs onHide when that animation ends, so askCoach opens only on the
     * second click. The flag is flipped right away, before the animation finishes.
     */
    private fun toggleCoachButton(onHide: () -> Unit = {}) {
        if (isExpanded) {
            animateCoachButton(onHide)
        } else {
            hideCoachButton()
        }

        isExpanded = !isExpanded
    }

    private fun observeCommunities() {
        viewLifecycleOwner.lifecycleScope.launch {
            myDayViewModel.contentFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { showCommunities(it) }
        }
    }

    private fun observeGoals() {
        viewLifecycleOwner.lifecycleScope.launch {
            myDayViewModel.sectionsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { myDayAdapter.submitList(it) }
        }
    }

    private fun animateCoachButton(onHide: () -> Unit) {
        binding.askYourCoachButton.animate()
            .translationX(computeCoachButtonX(binding.askYourCoachButton))
            .setDuration(200)
            .setOnAnimationEnd(onHide)
            .start()
    }

    private fun computeCoachButtonX(button: MaterialButton): Float {
        // Before layout the width is 0, and the offset then stays 0 instead of going negative.
        return if (button.width > 0) (button.width - dpToPxInt(40)).toFloat() else 0f
    }

    private fun observeSelection() {
        // Observes the activity's LiveData with the view's lifecycle owner. Only Success passes
        // its unreadCount on to updateWaterCount; Error and Loading return without updating.
        mainViewModel.state.observe(viewLifecycleOwner) { state ->
            val newState = when (state) {
                is ViewState.Success -> ViewState.Success(state.value.unreadCount)
                is ViewState.Error -> ViewState.Error(state.message)
                is ViewState.Loading -> ViewState.Loading()
            }

            val newCount = if (newState is ViewState.Success) newState.value else return@observe
            myDayViewModel.updateWaterCount(newCount)
        }
    }

    private fun observeLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            myDayViewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { days -> carouselAdapter.submitList(days) { binding.rvCalendar.scrollToPosition(days.indexOfFirst { it.isSelected }) } }
        }
    }

    private fun observeMessages() {
        viewLifecycleOwner.lifecycleScope.launch {
            myDayViewModel.displayState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { scrolled ->
                    scrolled?.let {
                        updateFilterButton(it)
                        scrollToSection(it)
                    }
                }
        }
    }

    private fun observeNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            myDayViewModel.moodFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { setupCoachButtonState(); toolbarHandler.bindToolbarTitle(binding.myDayToolbarView, it, ::onHabitChanged) }
        }
    }

    private fun hideCoachButton() {
        binding.askYourCoachButton.animate()
            .translationX(0f)
            .setDuration(200)
            .start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onViewCreated reads back.
        outState.putBoolean("expanded", isExpanded)
    }

    companion object {

        /**
         * Returns a fragment with no arguments; all its data comes from the view models.
         */
        fun newInstance(): MyDayFragment = MyDayFragment()
    }
}
