/*
 * Drives the challenge survey screen by binding a view model's flows to a non-swipeable pager, the
 * two footer buttons, the back handler and a set of dialogs. onCreate wires the views before
 * collecting state, so each collector finds the adapter and the default click listeners already in
 * place. The survey load result rebuilds the pages, the question index moves the pager and
 * progress bar, and the last-question flag rebinds both buttons. A finish effect hands the
 * challenge extras, the recommended task ids and the timer state on to the personalized screen.
 */
package com.norvolio.wannawell.ui.challenge.funnel.survey

import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.SurveyQuestionBinding
import app.common.percentOf
import app.extensions.empty
import app.extensions.openActivity
import app.extensions.setPagerInputEnabled
import app.extensions.showInformSnackbar
import app.home.ProgramInfo
import app.ui.ButtonStyles
import androidx.viewpager2.widget.ViewPager2
import com.norvolio.wannawell.R
import com.norvolio.wannawell.base.BaseActivity
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail
import survey.model.Survey
import com.norvolio.wannawell.ui.challenge.funnel.PersonalizedActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import survey.model.HomeAction
import ui.shared.state.filterError
import ui.shared.state.filterSuccess
import app.article.ArticleDetail

@AndroidEntryPoint(BaseActivity::class)
class SurveyQuestionActivity : Hilt_SurveyQuestionActivity() {

    private val viewModel: SurveyQuestionViewModel by viewModels()
    /**
     * Created on first access and never synchronized; this is acceptable only because every access
     * happens on the main thread.
     */
    private val viewBinding: SurveyQuestionBinding by lazy(LazyThreadSafetyMode.NONE) {
        SurveyQuestionBinding.inflate(layoutInflater)
    }


    /**
     * Assigned in setupViewPager, which must run before observePages delivers pages, or the
     * lateinit read throws.
     */
    private lateinit var surveyQuestionAdapter: SurveyPagerAdapter
    /**
     * Created enabled, but observeLoading switches it to follow hasPrevious; while disabled, the
     * dispatcher falls back to its default back handling.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleBack()
            }
        }


    /**
     * Kotlin callers still use getScreenName; only the JVM method name changes.
     */
    @JvmName("screenNameOf")
    fun getScreenName(): String {
        return "Challenge Survey Page"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        setContentView(viewBinding.root)
        onNewPageVisible(getScreenName())
        // Must come before observeState, because the collectors touch the adapter and replace the
        // listeners set here.
        setupViewPager()
        loadSurvey()
        observeState()

    }


    private fun setupViewPager(): ViewPager2 {
        // Binds the non-last-question listeners first; observeContentVisibility replaces them once
        // isLastQuestion emits.
        return viewBinding.apply { // Setup UI components
            setupSkipClick()
            setupCloseClick()
            ButtonStyles.setBackButton(backArrowSurvey, onBackPressedDispatcher)
            ButtonStyles.setJoinCloseButton(close)
            surveyQuestionAdapter = SurveyPagerAdapter(
                fragmentManager = supportFragmentManager,
                lifecycle = lifecycle
            )
            // Swiping is disabled, so only setCurrentItem in observePageIndex can change the page.
            questionPager.setPagerInputEnabled(false)
            questionPager.adapter = surveyQuestionAdapter
        }.questionPager
    }

    private fun loadSurvey() {
        viewModel.loadSurvey(readChallengeId())
    }

    private fun readChallengeId(): String {
        // A missing intent or extra yields String.empty(), which is then passed to loadSurvey and
        // to the next activity.
        return intent?.getStringExtra("challengeid") ?: String.empty()
    }

    private fun readChallengeName(): String {
        return intent?.getStringExtra("challengename") ?: String.empty()
    }

    private fun readChallengeNameEn(): String {
        return intent?.getStringExtra("challengenameen") ?: String.empty()
    }


    private fun showIntroDialog(article: ArticleDetail) {
        RecommendChallengeDialog.newBuilder()
            .setTitle(article.name)
            .setMessage(article.description)
            .setImageUrl(article.image)
            .setAnimated(true)
            .show(supportFragmentManager)
    }

    private fun showProgramDetailDialog(detail: PassiveProgramDetail) {
        RecommendChallengeDialog.newBuilder()
            .setTitle(detail.about.name)
            .setMessage(detail.about.description)
            .setImageUrl(detail.program.imageUrl)
            .show(supportFragmentManager)
    }

    private fun showAbandonDialog(title: String, message: String) {
        RecommendChallengeDialog.newBuilder()
            .setMessage(message)
            .setTitle(title)
            .setDestructive(true)
            .applyDefaults()
            .setActionText(getString(R.string.abandon))
            .setOnAction {
                // Confirming the dialog reuses the close button's current click listener instead
                // of calling the view model directly.
                viewBinding.close.performClick()
            }.show(supportFragmentManager)
    }

    private fun showNextQuestionDialog(title: String, message: String) {
        RecommendChallengeDialog.newBuilder()
            .setTitle(title)
            .setMessage(message)
            .setOnAction {
                // Goes through whatever listener buttonNextQuestion has at that moment, so it
                // calls nextQuestion or finishSurvey depending on the last-question state.
                viewBinding.buttonNextQuestion.performClick()
            }
            .show(supportFragmentManager)
    }

    private fun showInfoDialog(info: ProgramInfo) {
        RecommendChallengeDialog.newBuilder()
            .setTitle(info.title)
            .setMessage(info.message)
            .setImageUrl(info.imageUrl)
            .show(supportFragmentManager)
    }

    private fun handleAction(action: HomeAction.RecommendChallenge) {
        viewModel.fetchRecommendChallenge(action.challengeId)
    }

    private fun setAdapterPages(survey: Survey) = with(viewBinding) {
        // Adds one Question page per question, plus one fasting-cycle page when
        // isCustomCycleFasting is set; for example, three questions with custom fasting give four
        // pages.
        val surveySteps =
            survey.questions.map { SurveyPagerAdapter.SurveyPageType.Question } +
                    if (survey.isCustomCycleFasting) listOf(
                        SurveyPagerAdapter.SurveyPageType.FastingCycleSelection,
                    ) else emptyList()
        surveyQuestionAdapter.setPages(surveySteps)
    }


    private fun setupNextClick() = with(viewBinding) {
        // Each setOnClickListener replaces the button's previous listener, so these four setup
        // helpers swap behaviour rather than stacking it.
        buttonNextQuestion.setOnClickListener { viewModel.finishSurvey() }
    }


    private fun setupSkipClick() = with(viewBinding) {
        buttonNextQuestion.setOnClickListener { viewModel.nextQuestion() }
    }


    private fun setupBackClick() = with(viewBinding) {
        skipButton.setOnClickListener { viewModel.finishSurvey() }
    }


    private fun setupCloseClick() = with(viewBinding) {
        skipButton.setOnClickListener { viewModel.submitAndAdvance() }
    }


    private fun observeState() {
        observeErrors()
        observePages()
        observePageIndex()
        observeButtonEnabled()
        observeActions()
        observeScreenEvents()
        observeContentVisibility()
        observeLoading()
    }

    private fun observeActions() {
        lifecycleScope.launch {
            viewModel.actionFlow
                .flowWithLifecycle(lifecycle).collect { action ->
                    Log.e("Challenge Survey Page", "subscribeObservers: action $action")
                    // Idle and RecommendAction have no visible effect here; only
                    // RecommendChallenge calls back into the view model.
                    when (action) {
                        HomeAction.Idle -> Unit
                        is HomeAction.ShowAbandonDialog -> showAbandonDialog(
                            title = action.title, message = action.message
                        )

                        is HomeAction.ShowNextQuestionDialog -> showNextQuestionDialog(
                            title = action.title, message = action.message
                        )

                        is HomeAction.ShowIntroDialog -> showIntroDialog(action.article)
                        is HomeAction.ShowProgramDetailDialog -> showProgramDetailDialog(action.detail)
                        is HomeAction.RecommendChallenge -> handleAction(action)
                        is HomeAction.RecommendAction -> {}
                    }
                }
        }
    }

    private fun observeButtonEnabled() {
        lifecycleScope.launch {
            viewModel.canSubmit
                .flowWithLifecycle(lifecycle)
                .collect { isEnabled ->
                    viewBinding.buttonNextQuestion.isEnabled = isEnabled
                    // Clickability follows isEnabled so the button cannot be triggered while
                    // submission is unavailable.
                    viewBinding.buttonNextQuestion.isClickable = isEnabled
                }
        }
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // Despite the method name, this flow controls only whether back presses reach
            // handleBack.
            viewModel.hasPrevious
                .flowWithLifecycle(lifecycle)
                .collect { isEnabled ->
                    backPressCallback.isEnabled = isEnabled
                }
        }
    }

    private fun observeContentVisibility() {
        lifecycleScope.launch {
            viewModel.isLastQuestion
                .flowWithLifecycle(lifecycle)
                .collect { isLast ->
                    if (isLast) {
                        setupNextClick()
                        setupBackClick()
                    } else {
                        setupSkipClick()
                        setupCloseClick()
                    }
                }
        }
    }

    private fun observeErrors() {
        lifecycleScope.launch {
            // Only failed load results reach this collector; any number of them each show the same
            // generic snackbar.
            viewModel.loadedSurvey
                .flowWithLifecycle(lifecycle)
                .filterError()
                .collect {
                    showInformSnackbar(
                        this@SurveyQuestionActivity,
                        getString(R.string.somethig_went_wrong),
                        viewBinding.root
                    )
                }
        }
    }

    private fun observePageIndex() {
        lifecycleScope.launch {
            // distinctUntilChanged stops repeated indices from re-running the pager scroll and the
            // progress animation.
            viewModel.questionIndex
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect { surveyPageIndex ->
                    viewBinding.questionPager.setCurrentItem(surveyPageIndex)
                    // The count is read once when the index changes, so a later change in count
                    // alone does not update the bar. The total is clamped to at least 1 so a zero
                    // count is never passed; for example, index 0 with four questions passes
                    // current 1 and total 4.
                    val progress = percentOf(
                        current = surveyPageIndex + 1,
                        total = maxOf(viewModel.questionCount.value, 1)
                    )
                    // The fractional result is truncated by toInt before it is applied with
                    // animation.
                    viewBinding.progressBar.setProgress(progress.toInt(), true)
                }
        }
    }

    private fun observeScreenEvents() {
        lifecycleScope.launch {
            // flowWithLifecycle suspends collection below STARTED, so effects emitted while the
            // screen is stopped are handled only if this flow keeps them.
            viewModel.effectFlow
                .flowWithLifecycle(lifecycle)
                .collect { effect ->
                    when (effect) {
                        is SurveyQuestionViewModel.SurveyEffect.FinishSurvey -> {
                            openPersonalizedActivity(effect.recommendedTaskIds)
                        }

                        is SurveyQuestionViewModel.SurveyEffect.ShowRecommendChallenge -> {
                            showInfoDialog(effect.recommendChallenge)
                        }

                        is SurveyQuestionViewModel.SurveyEffect.ShowAnswersAsUnSelected -> Unit
                    }
                }
        }
    }

    private fun observePages() {
        lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .filterSuccess()
                .collect { surveySteps ->
                    setAdapterPages(surveySteps)
                }
        }
    }

    private fun openPersonalizedActivity(
        recommendedIds: List<String>
    ) {
        // The three challenge extras are forwarded under the same keys they were read from, so the
        // next screen receives the values this screen was launched with, empty fallbacks included.
        openActivity(PersonalizedActivity::class.java) {
            putExtra("challengeid", readChallengeId())
            putExtra("challengename", readChallengeName())
            putExtra("challengenameen", readChallengeNameEn())
            putStringArrayListExtra(
                "recommendedtaskids", ArrayList(recommendedIds)
            )
            // Passes the view model's timerState as read at launch time.
            putExtra("fastingcyclestarttime", viewModel.timerState)
        }
    }


    companion object


}
