/*
 * Hosts the app's five bottom tabs and sends every request to open a screen to the right place.
 * These requests come from bottom-bar taps, launch-intent extras, push-notification extras,
 * deeplink callbacks from DeeplinkHandler, and navigation bundles posted as fragment results. Tab
 * switches and pushed screens both go through one TabNavigator, and its fragment callback shows or
 * hides the bottom bar and enables the back callback whenever the shown fragment changes. Pop-ups
 * such as completion dialogs, badges, invite messages and corporate notices are queued on the
 * injected scheduler. MainViewModel supplies joined-state checks and event flows, which are
 * collected in lifecycleScope. The health handler reports permission outcomes back through the
 * listener overrides.
 */
package com.norvolio.wannawell

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import animation.TransitionAnimation
import app.home.ui.createChallengeNavigator
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.navigation.NavigationBarMenuView
import com.google.android.material.navigation.NavigationBarView
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import domain.completion.CompletionModel
import com.norvolio.wannawell.domain.model.completion.NextChallenge
import com.norvolio.wannawell.ui.campain.CampaignActivity
import com.norvolio.wannawell.ui.challenge.active.editDuration.ChallengeDurationUpdateActivity
import com.norvolio.wannawell.ui.challenge.challengelist.ChallengeListFragment
import com.norvolio.wannawell.ui.community.CommunityFragment
import com.norvolio.wannawell.ui.explore.ExploreFragment
import com.norvolio.wannawell.ui.feedback.FeedbackBottomSheet
import com.norvolio.wannawell.ui.library.LibraryListFragment as LibraryFragment
import com.norvolio.wannawell.ui.valsario.detail.ValsaRioDetailFragment
import com.norvolio.wannawell.ui.myday.MyDayFragment
import com.norvolio.wannawell.ui.profile.ProfileViewModel
import app.congrat.di.ChallengeCompletionConfig
import app.binding.MainActivityBinding as ActivityMainBinding
import analytics.DeeplinkHandler
import app.extensions.isValid
import app.extensions.openActivity
import extensions.pushHidingKeyboard
import app.extensions.safeCast
import extensions.showErrorSnackbar
import app.extensions.showSnackbar
import app.ui2.HealthPermissionManager
import app.ui2.PermissionState
import health.healthHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.BackResult
import app.bottomsheet.NavDestination as Route
import navigation.TabFragment
import app.listener.TransitionController
import app.permission.HealthPermissionDialog
import scheduling.Scheduler2
import receiver.broadcastReceiver
import app.recipe.RecipeCategory as RecipeFilter
import retention.ScreenRetentionPolicy
import app.common.FragmentNavigator.fragmentFor as createFragment
import routing.runOnMain
import scheduling.ChallengeCompletionSchedulable
import scheduling.CorporateSchedulable
import scheduling.EarnedBadgeSchedulable
import scheduling.FeedbackSchedulable as MessageSchedulable
import scheduling.Scheduler
import scheduling.canShowNext
import app.listener.IndexListener
import tabs.TabConfig
import tabs.TabNavigator
import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import app.preferences.PreferencesRepository

/** The preferences as the main screen names them; the pending campaign is the saved campaign key. */
private val BaseActivity.appPreferences: PreferencesRepository get() = userProfileInformationHandler
/**
 * Read twice in onStart, once for the validity check and once for the value passed to
 * openCampaign.
 */
private val PreferencesRepository.pendingCampaignKey: String get() = campaignKey

/** A challenge is active for the profile when the user has joined it. */
private fun ProfileViewModel.isActiveChallenge(challengeId: String): Boolean = isChallengeJoined(challengeId)
/**
 * Called when the view model reports that the user's invited-by value changed, so the profile is
 * reloaded.
 */
private fun ProfileViewModel.loadProfile() = loadUserProfile()

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), IndexListener, DeeplinkHandler.DeeplinkListener,
    HealthPermissionManager.HealthPermissionListener, PermissionState {
    // Built on first access; setContentView in onCreate is that first access, so every later view
    // lookup uses the same inflated hierarchy.
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    private val mainViewModel: MainViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()

    @Inject
    lateinit var mainViewModelProvider: Scheduler2

    @Inject
    lateinit var scheduler: Scheduler2

    @Inject
    lateinit var scope: CoroutineScope

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    // Whenever this receiver gets a broadcast, it tells the view model that a notification
    // arrived; the intent contents are not read.
    private val notificationResponseReceiver by broadcastReceiver(this) { _, _ ->
        Log.e("Main Page", "onReceive: new notification received")
        mainViewModel.onNotificationReceived()
    }

    // openChallengeOfType gives a route for a challenge id and type, and this lambda lets it ask
    // whether the user joined that challenge. onNextChallengeClicked uses it.
    private val challengeTypeChecker = createChallengeNavigator { challengeId, type ->
        mainViewModel.isChallengeJoined(challengeId, type)
    }

    // Each open* helper runs only from the bottom-bar listener; selectTab moves the indicator and
    // the fragment together, and logScreenView then records a fixed screen name.
    private fun openExplore() {
        selectTab(TabId.EXPLORE)
        logScreenView("Explore")
    }

    private fun openChallenges() {
        selectTab(TabId.CHALLENGES)
        logScreenView("Challenges")
    }

    private fun openCommunity() {
        selectTab(TabId.COMMUNITY)
        logScreenView("Community Category Page")
    }

    private fun openCommunityAndNotify() {
        openCommunity()
        // Posts an empty result under a fixed key on every Community selection. If no listener for
        // that key is active, FragmentManager keeps only the latest result and delivers it when a
        // listener starts.
        supportFragmentManager.setFragmentResult("q234rdsfvbt43", bundleOf())
    }

    private fun openMyDay() {
        selectTab(TabId.MY_DAY)
        logScreenView("My Day")
    }

    private fun openLibrary() {
        selectTab(TabId.LIBRARY)
        logScreenView("Library Page")
    }

    // Both arguments are this activity, and the setup block registers the activity as permission
    // listener, so grant, deny and Health Connect callbacks arrive in the overrides below.
    private val healthHandler = healthHandler(this, this) {
        setPermissionListener(this@MainActivity)
    }

    // selectTab passes TabId.value straight to showTab as an index, so each factory's position
    // must equal the value of its TabId. For example, MY_DAY must be index 2. Lambdas delay
    // fragment creation until the navigator asks for one.
    private val tabProviders = listOf<() -> TabFragment>(
        { ExploreFragment.newInstance() },
        { ChallengeListFragment.newInstance() },
        { MyDayFragment.newInstance() },
        { LibraryFragment.newInstance() },
        { CommunityFragment.newInstance() },
    )

    // No-op: tab changes are driven by the bottom navigation instead.
    private val emptyTabListener = object : IndexListener {
        override fun onIndexChanged(index: Int) {}
    }

    // The fragment listener reads backPressedCallback, which is declared further down. That field
    // is only read when the lambda runs, so the navigator must not report a fragment before
    // construction ends.
    private val tabNavigator: TabNavigator = TransitionController(
        fragmentManager = supportFragmentManager,
        containerViewId = R.id.fragmentContainer,
        fragmentProviders = tabProviders,
        backStackManager = emptyTabListener,
        tabConfig = createTabConfig(),
        fragmentListener = createFragmentListener()
    )

    // The order matters. The view must be set before any binding use, the scheduler is held while
    // setup runs, and the indicator tabs must exist before selectTab picks one.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        scheduler.pause()
        // The callback starts disabled; the fragment listener turns it on only while the navigator
        // can go back, so at a tab root the system default back action applies.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        initialize(savedInstanceState)
        // An intent made with putMyDayTab opens My Day; when the extra is missing, the default
        // EXPLORE value is used. This path does not touch the bottom bar's selected item.
        selectTab(getIntentTabId())
        mainViewModel.loadInitialData()
        registerListeners()
        collectEvents()
        Log.e("Main Page", "onIntent: ${intent.data}")
    }

    // Runs on every return to the foreground. Notification extras are handled first, then any
    // dynamic link. A valid pending campaign key opens CampaignActivity each time.
    override fun onStart() {
        super.onStart()
        scheduler.resume()
        handleDeeplinkIntent()
        handleDynamicLink()
        if (appPreferences.pendingCampaignKey.isValid()) {
            openCampaign(campaignKey = appPreferences.pendingCampaignKey)
        }
    }


    // setIntent makes intent.data in handleDynamicLink, and the extras read by
    // handleDeeplinkIntent, come from the new intent rather than the launch intent.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        Log.e("Main Page", "onNewIntent: $intent")
        handleDynamicLink()
    }

    // Rechecks pending health permissions on each resume, so returning from settings or another
    // screen can prompt again.
    override fun onResume() {
        super.onResume()
        checkPendingHealthPrompt()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the handler can complete the Google Fit permission request it started.
        healthHandler.onActivityResult(requestCode, resultCode, data)
    }

    // setupNavigation adds one indicator tab per menu item and the item listener, then the
    // navigator restores its saved state; the bundle is null on a first launch.
    private fun initialize(savedInstanceState: Bundle?) {
        setupNavigation()
        tabNavigator.restoreState(savedInstanceState)
        scheduler.resume()
    }

    private fun registerListeners() {
        registerNotificationListener()
    }

    // Asks for health permissions when one of the user's active challenges needs them.
    private fun checkPendingHealthPrompt() {
        // Example: one pending item for challenge "a" and active ids ["a","b"] give
        // needsPermission true, and the handler still decides whether to request. With no pending
        // items, any returns false and nothing is asked.
        lifecycleScope.launch {
            val activeIds = mainViewModel.activeChallengeIds()
            val needsPermission = HealthPermissionManager.pendingItems()
                .any { activeIds.contains(it.challengeId) }

            if (needsPermission) {
                if (healthHandler.shouldRequestPermissions(this@MainActivity)) {
                    healthHandler.requestPermissions()
                }
            }
        }
    }

    // Each observer launches its own coroutine in lifecycleScope, so one slow collector does not
    // hold up the others.
    private fun collectEvents() {
        observeRefreshTriggers()
        observeViewEvents()
        observeCompletions()
        observeHealthItems()
    }

    // Keeps the indicator and the shown fragment on the same index. It bypasses the bottom bar, so
    // the item listener and its screen log do not fire.
    private fun selectTab(tabId: TabId) {
        selectIndicator(tabId.value)
        tabNavigator.showTab(tabId.value)
    }

    private fun selectIndicator(index: Int) {
        // getTabAt returns null for an index with no tab, for example before setupNavigation has
        // run; the indicator is then left unchanged.
        val tab = binding.navigationIndicator.getTabAt(index) ?: return
        binding.navigationIndicator.selectTab(tab)
    }

    private fun getIntentTabId(): TabId {
        // A null intent yields null here, so TabId.fromValue has to accept a nullable value.
        val tabId = intent?.getIntExtra("NowPbDDAf4KHqzY", TabId.EXPLORE.value)
        return TabId.fromValue(tabId)
    }

    // Setting the selected item behaves like a tap, so each helper fires the item listener, which
    // then runs the matching open* helper. LIBRARY maps to navigation_article.
    private fun selectArticleTab() = binding.navigation.setSelectedItemId(R.id.navigation_article)
    private fun selectChallengesTab() = binding.navigation.setSelectedItemId(R.id.navigation_challenges)
    private fun selectCommunityTab() = binding.navigation.setSelectedItemId(R.id.navigation_community)
    private fun selectExploreTab() = binding.navigation.setSelectedItemId(R.id.navigation_explore)
    private fun selectMyDayTab() = binding.navigation.setSelectedItemId(R.id.navigation_my_day)

    private fun setupNavigation() {
        binding.navigation.apply {
            // One indicator tab per menu item keeps indicator indices equal to menu positions and
            // TabId values.
            repeat(menu.size()) {
                binding.navigationIndicator.addTab(binding.navigationIndicator.newTab())
            }
            setOnItemSelectedListener(createNavListener())
        }
        tintMyDayIcon()
        setupOneLifeTab()
    }

    // Keeps the My Day icon in its own colours instead of the bar's tint.
    private fun tintMyDayIcon() {
        // Any failure while casting or finding the item is swallowed, leaving the default tint; a
        // null tint list lets the drawable's own colours show.
        runCatching {
            val menuView = binding.navigation.menuView.safeCast<NavigationBarMenuView>()
            val myDayItem = menuView?.children?.find { it.id == R.id.navigation_my_day }
                ?.safeCast<BottomNavigationItemView>()
            myDayItem?.setIconTintList(null)
        }
    }

    private fun setupOneLifeTab() {
        // Only when the flag is on are the Explore item's title and icon replaced; its id stays
        // navigation_explore, so routing is unchanged.
        if (mainViewModel.isOneLifeEnabled()) {
            val exploreItem = binding.navigation.menu.children.find { it.itemId == R.id.navigation_explore }
            exploreItem?.let { item ->
                item.title = getString(R.string.onelife)
                item.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_one_life, null)
            }
        }
    }

    // Returning true tells the bar to show the item as selected. If an open* call throws,
    // runCatching turns that into false, so the previous item stays highlighted. Unknown ids also
    // return false.
    private fun createNavListener() = NavigationBarView.OnItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_article -> runCatching { openLibrary() }.isSuccess
            R.id.navigation_my_day -> runCatching { openMyDay() }.isSuccess
            R.id.navigation_challenges -> runCatching { openChallenges() }.isSuccess
            R.id.navigation_community -> runCatching { openCommunityAndNotify() }.isSuccess
            R.id.navigation_explore -> runCatching { openExplore() }.isSuccess
            else -> false
        }
    }

    // The bar and indicator are visible only while a tab root fragment is shown, and hidden for
    // pushed screens. A null fragment leaves visibility alone but still refreshes the back
    // callback.
    private fun createFragmentListener(): (Fragment?) -> Unit {
        return { fragment ->
            fragment?.let { currentFragment ->
                Log.e("Main Page", "onNavigation: $currentFragment")
                binding.navigation.apply {
                    visibility = if (currentFragment is ExploreFragment || currentFragment is ChallengeListFragment ||
                        currentFragment is MyDayFragment || currentFragment is LibraryFragment ||
                        currentFragment is CommunityFragment
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                binding.navigationIndicator.visibility =
                    if (binding.navigation.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
            backPressedCallback.isEnabled = tabNavigator.canGoBack()
        }
    }

    // After going back, the bottom item for the fragment now shown is reselected, which runs the
    // item listener again. If the new fragment is not a tab root, currentTabId is null and the bar
    // is left alone.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (tabNavigator.canGoBack()) {
                tabNavigator.goBack()
                currentTabId()?.let { selectTabById(it) }
            }
        }
    }

    private fun createTabConfig() = TabConfig(
        selectedTabId = getIntentTabId(),
        horizontalReveal = true,
        retentionPolicy = ScreenRetentionPolicy.HIDE,
    )

    // Attaches the listener on every call. A deeplink saved under the view model's key takes
    // priority over the intent's data, and the result is handed to DeeplinkHandler, which calls
    // back into the on*Deeplink overrides.
    private fun handleDynamicLink() {
        deeplinkHandler.attach(this@MainActivity)
        val linkKey = mainViewModel.deeplinkKey()
        lifecycleScope.launch {
            val storedUri = deeplinkHandler.getSavedDeeplink(linkKey)
            val deeplinkUri = storedUri ?: "${intent.data}"

            Log.e("Main Page", "checkDynamicLinkDeeplink: saved $deeplinkUri")
            deeplinkHandler.handle(deeplinkUri)
        }
    }

    private fun handleDeeplinkIntent() {
        val extras: Bundle? = intent.extras
        // Example: extras entityType=lastDay, entityId=42 go to navigateByDeeplink. Extras without
        // entityType return early and do nothing.
        if (extras != null && !extras.isEmpty) {
            val bundleFromActivity: Bundle? = intent?.extras
            bundleFromActivity?.let { bundleFromActivity ->
                val entityType = bundleFromActivity.getString("entityType") ?: return
                val entityId = bundleFromActivity.getString("entityId")
                val entityName = bundleFromActivity.getString("entityName")

                Log.e("TAG", "onDeeplinkReceived: notif-$entityType $entityId $entityName")
                // onStart runs this on every return to the screen, so the push opens its target once.
                intent.removeExtra("entityType")
                navigateByDeeplink(entityType, entityId)
            }
        }
    }

    private fun observeHealthItems() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED. Each
            // emission is split into connected and unconnected items; for example, [A connected, B
            // not] gives ([A], [B]).
            healthHandler.trackedItems
                .flowWithLifecycle(lifecycle)
                .map { items -> items.partition { it.isConnected } }
                .collect { (connected, notConnected) ->
                    mainViewModel.onHealthItemsChanged(connected, notConnected)
                }
        }
    }

    private fun observeCompletions() {
        lifecycleScope.launch {
            // Null completions are dropped, and every non-null one schedules a dialog; collection
            // pauses below STARTED.
            mainViewModel.completions.flowWithLifecycle(lifecycle).filterNotNull()
                .collect(::scheduleCompletionDialog)
        }
    }

    private fun observeViewEvents() {
        lifecycleScope.launch {
            // Not bound to STARTED, so navigation events are still handled while the activity is
            // stopped, until it is destroyed.
            mainViewModel.getNavigation().collect(::handleViewEvent)
        }
    }

    private fun observeRefreshTriggers() {
        lifecycleScope.launch {
            mainViewModel.refreshTriggers.collect { trigger ->
                when (trigger) {
                    // Only the Initial and Requested triggers refresh data; any other trigger is
                    // ignored.
                    RefreshTrigger.Initial, RefreshTrigger.Requested -> mainViewModel.refresh()
                    else -> Unit
                }
            }
        }
    }

    private fun handleViewEvent(event: MainViewModel.UiEvent) {
        // Invite failures are shown through runOnMain, and corporate notices wait until
        // canShowNext allows them. Event types not listed are ignored.
        when (event) {
            is MainViewModel.UiEvent.ShowCongratulations -> scheduleInviteMessage(event.parentChallengeName)
            is MainViewModel.UiEvent.UserInvitedByChanged -> profileViewModel.loadProfile()
            is MainViewModel.UiEvent.ShowFeedbackForm -> showFeedback(event.taskOwnerName)
            is MainViewModel.UiEvent.UserInviteFailed -> runOnMain {
                showErrorSnackbar("User invite failed with error: ${event.reason.message}", binding.root)
            }
            is MainViewModel.UiEvent.UserJoinedCorporate ->
                scheduler.scheduleWhen(CorporateSchedulable(event.corporate)) { canShowNext(it) }
            else -> Unit
        }
    }

    private fun scheduleCompletionDialog(completion: CompletionModel) {
        // If the scheduler was running, it is paused so the completion dialog and its badge are
        // both queued before it resumes. If it was already paused, it stays paused.
        val isRunning = scheduler.isRunning()
        if (isRunning) scheduler.pause()

        scheduler.schedule(
            ChallengeCompletionSchedulable(ChallengeCompletionConfig.fromModel(completion), ::onNextChallengeClicked)
        )

        completion.earnedBadge?.let { newBadge ->
            showBadge(badge = newBadge)
        }

        if (isRunning) scheduler.resume()
    }

    @Suppress("DEPRECATION")
    private fun handleNavigationBundle(bundle: Bundle) {
        // A GO_BACK_KEY entry takes precedence; only bundles without it are read as navigation
        // pairs.
        when {
            bundle.get("GO_BACK_KEY") != null -> {
                handleBackResult(
                    result = bundle.getSerializable("GO_BACK_KEY") as? BackResult
                )
            }

            else -> handleNavigationPair(bundle)
        }
    }

    private fun handleBackResult(result: BackResult?) {
        // Nothing happens when the navigator cannot go back. Otherwise it pops, and then switches
        // to tabIndex if the result carries one. Exceptions are swallowed.
        runCatching {
            if (tabNavigator.canGoBack()) {
                tabNavigator.goBack()
                result?.tabIndex?.let { index -> tabNavigator.switchTab(index, true) }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun handleNavigationPair(bundle: Bundle) {
        runCatching {
            // The first element must be a Route and the second a TransitionAnimation or null. A
            // wrong type throws, runCatching catches it, and no navigation happens.
            val pair = bundle.get("NAVIGATION_PAIR_KEY") as? Pair<*, *>
            if (pair != null) {
                // This defaults to false, unlike navigateTo's default of true, so bundles must ask
                // explicitly for the keyboard to be hidden.
                val shouldHideKeyboard = bundle.getBoolean("SHOULD_HIDE_KEYBOARD", false)
                navigateTo(pair.first as Route, pair.second as TransitionAnimation?, shouldHideKeyboard)
            }
        }
    }

    private fun registerNotificationListener() {
        // Bound to this activity's lifecycle; any fragment posting a bundle under this key drives
        // navigation here.
        supportFragmentManager.setFragmentResultListener("NAVIGATION_NOTIF_KEY", this) { _, bundle ->
            handleNavigationBundle(bundle)
        }
    }

    private fun navigateTo(
        route: Route,
        transition: TransitionAnimation? = TransitionAnimation.RIGHT_TO_LEFT,
        shouldHideKeyboard: Boolean = true,
    ) {
        // Tab routes switch tabs instead of pushing a screen; every other route is built by
        // createFragment and pushed on the navigator.
        if (route is Route.Tab) {
            handleTabRoute(route)
        } else {
            val fragment = createFragment(route)
            if (shouldHideKeyboard) {
                tabNavigator.pushHidingKeyboard(fragment, transition, this)
            } else {
                tabNavigator.push(fragment, transition)
            }
        }
    }

    private fun handleTabRoute(route: Route.Tab) {
        // Only the Explore tab route is acted on; other Tab routes leave the screen as it is.
        if (route == Route.Tab.Explore) {
            selectExploreTab()
        }
    }

    private fun navigateByDeeplink(entityType: String, entityId: String?) {
        Log.e("Main Page", "navigateByDeeplink: entityType-$entityType, entityId-$entityId")

        // Only a lastDay type with a valid id gets special handling; any other push, or lastDay
        // without an id, opens the Challenges route.
        if (entityType == "lastDay" && entityId.isValid()) {
            navigateByLastDayDeeplink(entityId!!)
        } else {
            navigateTo(Route.Challenges)
        }
    }

    private fun navigateByLastDayDeeplink(entityId: String) {
        // Checks the profile's joined challenges. If the challenge is joined, the duration editor
        // opens with challenge_id; otherwise the Challenges route opens.
        val isActiveChallenge = profileViewModel.isActiveChallenge(entityId)
        Log.e("Main Page", "navigateByLastDayDeeplink:isActiveChallenge : $isActiveChallenge ")
        if (isActiveChallenge) {
            openActivity(ChallengeDurationUpdateActivity::class.java) {
                putExtra("challenge_id", entityId)
            }
        } else navigateTo(Route.Challenges)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach in handleDynamicLink, which can run many times, so the listener is
        // released once here.
        deeplinkHandler.detach()
    }


    // Each deeplink override calls the listener's default implementation first and then routes.
    // Campaign links open the same activity as the pending campaign key in onStart.
    override fun onCampaignDeeplink(campaignKey: String) {
        super.onCampaignDeeplink(campaignKey)
        openCampaign(campaignKey)
    }

    override fun onArticleDeeplink(articleId: String) {
        super.onArticleDeeplink(articleId)
        // The route's second argument is passed as an empty string.
        navigateTo(Route.Article(articleId, ""))
    }

    override fun onRecipeDeeplink(recipeId: String) {
        super.onRecipeDeeplink(recipeId)
        navigateTo(Route.Recipe(recipeId, ""))
    }

    override fun onRecipeTypeDeeplink(recipeType: String) {
        super.onRecipeTypeDeeplink(recipeType)
        navigateTo(Route.Recipes(RecipeFilter(recipeType)))
    }

    override fun onProgramInviteDeeplink(programId: String, inviterId: String) {
        super.onProgramInviteDeeplink(programId, inviterId)
        // The inviter is followed before the program opens; navigateToProgram picks the active or
        // detail screen by join state.
        mainViewModel.followUser(inviterId)
        navigateToProgram(programId)
    }

    override fun onProgramDeeplink(programId: String) {
        super.onProgramDeeplink(programId)
        navigateToProgram(programId)
    }

    override fun onSerialInviteDeeplink(serialId: String, inviterId: String) {
        super.onSerialInviteDeeplink(serialId, inviterId)
        mainViewModel.followUser(inviterId)
        // Serial invites use the serial join check, unlike challenge invites, which use the
        // profile's joined list.
        navigateToChallenge(serialId)
    }

    override fun onPassiveChallengeDeeplink(passiveChallengeId: String) {
        super.onPassiveChallengeDeeplink(passiveChallengeId)
        navigateTo(Route.ChallengeDetail(passiveChallengeId))
    }

    override fun onActiveChallengeDeeplink(activeChallengeId: String) {
        super.onActiveChallengeDeeplink(activeChallengeId)
        navigateToInvitedChallenge(activeChallengeId)
    }

    override fun onValsaRioDeeplink(valsaRioId: String) {
        super.onValsaRioDeeplink(valsaRioId)
        // The view model looks up the item's type by id, and typeUiOf converts it into the form
        // the route takes.
        val type = mainViewModel.getValsaRioType(valsaRioId)
        navigateTo(Route.ValsaRio(ValsaRioDetailFragment.typeUiOf(type), valsaRioId))
    }

    override fun onCorporateDeeplink(corporateId: String) {
        super.onCorporateDeeplink(corporateId)
        lifecycleScope.launch {
            // joinCorporate runs in lifecycleScope; its response becomes a notice shown once
            // canShowNext allows it.
            val response = mainViewModel.joinCorporate(corporateId)

            scheduler.scheduleWhen(CorporateSchedulable(response)) { canShowNext(it) }
        }
    }

    override fun onChallengeInviteDeeplink(invitedChallengeId: String, inviterId: String) {
        super.onChallengeInviteDeeplink(invitedChallengeId, inviterId)
        mainViewModel.followUser(inviterId)
        navigateToInvitedChallenge(invitedChallengeId)
    }

    override fun onPermissionsGranted() {
        super.onPermissionsGranted()
        // Starts a health data sync once the handler reports that permissions were granted.
        mainViewModel.syncHealthData()
    }

    private fun scheduleInviteMessage(text: String) {
        val isRunning = scheduler.isRunning()
        if (isRunning) scheduler.pause()

        // A lambda is passed instead of a Boolean so that canShowInviteMessage can be checked when
        // the item comes up, not when it is queued.
        scheduler.schedule(MessageSchedulable({ mainViewModel.canShowInviteMessage() }, text))

        if (isRunning) scheduler.resume()
    }

    override fun onBuddyDeeplink(buddyId: String) {
        super.onBuddyDeeplink(buddyId)
        mainViewModel.followUser(buddyId)
    }

    override fun onShowPermissionDialog() {
        val manager = supportFragmentManager
        // The dialog's Connect and Skip buttons go to the health handler; Cancel only logs.
        HealthPermissionDialog.show(manager, createPermissionCallback())
    }

    override fun onDeeplinkParams(params: Map<String, String>?) {
        super.onDeeplinkParams(params)
    }

    override fun onActivityRecognitionPermissionDenied() {
        Log.e("Profile Page", "onActivityRecognitionPermissionDenied")
        showSnackbar(this, getString(R.string.permission_denied), binding.root)
    }

    override fun onGoogleSignInPermissionDenied() {
        Log.e("Profile Page", "onGoogleSignInPermissionDenied")
        showSnackbar(this, getString(R.string.permission_denied), binding.root)
    }

    override fun onHealthConnectUnavailable() {
        super.onHealthConnectUnavailable()
    }

    override fun onHealthConnectReady() {
        super.onHealthConnectReady()
        // Once Health Connect reports ready, permissions are requested straight away.
        healthHandler.requestPermissions()
    }

    override fun isPermissionGranted(): Boolean {
        // Answers with the view model's health-sync setting, not an operating-system permission
        // check.
        return mainViewModel.isHealthSyncEnabled()
    }

    private fun createPermissionCallback() = object : HealthPermissionDialog.Callback {
        override fun onConnect() {
            healthHandler.connect()
        }

        override fun onSkip() {
            healthHandler.skip()
        }

        override fun onCancel() {
            Log.d("Profile Page", "onCancel: permission dialog cancelled")
        }
    }

    override fun onPermissionsDenied() {
        super.onPermissionsDenied()
    }

    private fun onNextChallengeClicked(nextChallenge: NextChallenge) {
        // The challenge type chooses between routes through challengeTypeChecker, and the source
        // tag marks the completion pop-up as the origin.
        val route = challengeTypeChecker.openChallengeOfType(
            nextChallenge.challengeId,
            nextChallenge.challengeType,
        ).withSource("Completed Challenge Pop-up")

        navigateTo(route)
    }


    private fun showFeedback(taskOwnerId: String) {
        val feedbackBottomSheet = FeedbackBottomSheet.builder(taskOwnerId)
        feedbackBottomSheet.show(supportFragmentManager)
    }

    private fun navigateToChallenge(challengeId: String) {
        // A joined serial opens its active screen; otherwise its detail screen opens.
        if (mainViewModel.isSerialJoined(challengeId)) {
            navigateTo(Route.ActiveChallenge(challengeId))
        } else {
            navigateTo(Route.ChallengeDetail(challengeId))
        }
    }

    private fun navigateToProgram(programId: String) {
        // Same choice for programs: the active program screen if joined, the detail screen if not.
        if (mainViewModel.isProgramJoined(programId)) {
            navigateTo(Route.ActiveProgram(programId))
        } else {
            navigateTo(Route.ProgramDetail(programId))
        }
    }

    private fun navigateToInvitedChallenge(challengeId: String) {
        // Uses the profile's joined list to choose between the active screen and the detail
        // screen.
        if (profileViewModel.isActiveChallenge(challengeId)) {
            navigateTo(Route.ActiveChallenge(challengeId))
        } else {
            navigateTo(Route.ChallengeDetail(challengeId))
        }
    }

    private fun openCampaign(campaignKey: String) = openActivity(CampaignActivity::class.java) {
        putExtra("CAMPAIGN_KEY_EXTRA", campaignKey)
    }

    private fun showBadge(badge: EarnedBadge) {
        // The badge is reported as seen only when its pop-up is dismissed, not when it is queued.
        val earnedBadgeSchedulable = EarnedBadgeSchedulable(badge)
        earnedBadgeSchedulable.setOnDismiss {
            onBadgeDismissed(badge)
        }
        scheduler.schedule(earnedBadgeSchedulable)
    }

    private fun onBadgeDismissed(badge: EarnedBadge) {
        mainViewModel.markBadgeSeen(badge.id)
    }

    fun getTabNavigator(): TabNavigator {
        return tabNavigator
    }

    fun currentTabId(): TabId? {
        // Returns null while a pushed, non-tab screen is shown, so callers leave the bottom bar
        // selection alone.
        return when (tabNavigator.currentFragment()) {
            is ExploreFragment -> TabId.EXPLORE
            is ChallengeListFragment -> TabId.CHALLENGES
            is MyDayFragment -> TabId.MY_DAY
            is LibraryFragment -> TabId.LIBRARY
            is CommunityFragment -> TabId.COMMUNITY
            else -> null
        }
    }

    fun selectTabById(tabId: TabId) {
        // Goes through the bottom bar, so the item listener runs open* and logs a screen view,
        // unlike selectTab.
        when (tabId) {
            TabId.EXPLORE -> selectExploreTab()
            TabId.CHALLENGES -> selectChallengesTab()
            TabId.MY_DAY -> selectMyDayTab()
            TabId.LIBRARY -> selectArticleTab()
            TabId.COMMUNITY -> selectCommunityTab()
        }
    }

    override fun onIndexChanged(index: Int) {
        // Indices that match no TabId value are ignored.
        when (index) {
            TabId.EXPLORE.value -> selectExploreTab()
            TabId.CHALLENGES.value -> selectChallengesTab()
            TabId.MY_DAY.value -> selectMyDayTab()
            TabId.LIBRARY.value -> selectArticleTab()
            TabId.COMMUNITY.value -> selectCommunityTab()
        }
    }

    companion object {
        /**
         * Writes the extra that getIntentTabId reads, so the activity opens on My Day instead of
         * Explore.
         */
        fun putMyDayTab(intent: Intent) {
            intent.putExtra("NowPbDDAf4KHqzY", TabId.MY_DAY.value)
        }
    }
}
