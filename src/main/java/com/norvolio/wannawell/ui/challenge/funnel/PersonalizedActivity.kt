/*
 * Shows a timed progress screen, then sends the user to registration or to task selection
 * depending on whether a challenge id was passed in. onCreate starts collecting progress from
 * PersonalizedViewModel before asking it to run a timed loop, and the loop's finish callback does
 * the navigation. The getters read this activity's launch extras so the challenge data can be
 * forwarded to the next screen.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.PersonalizedBinding
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.register.RegisterActivity
import com.norvolio.wannawell.ui.challenge.join.TaskSelectionActivity
import app.common.TimeOfDay
import app.extensions.getColorFromAttr
import app.extensions.isNullOrEmpty
import app.extensions.openActivity
import app.extensions.span
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class PersonalizedActivity : Hilt_PersonalizedActivity() {
    private lateinit var binding: PersonalizedBinding
    override fun getScreenTitle() = "Personalizing Page"

    /**
     * The view model is kept across configuration changes, so its progress flow and timed loop
     * belong to it rather than to this activity instance.
     */
    private val viewModel by viewModels<PersonalizedViewModel>()

    /**
     * Each getter falls back to an empty string or empty list when its extra is missing, so
     * callers never handle null.
     */
    fun getChallengeId(): String = intent.getStringExtra("challengeid") ?: ""
    fun getChallengeName(): String = intent.getStringExtra("challengename") ?: ""
    fun getChallengeNameEn(): String = intent.getStringExtra("challengenameen") ?: ""
    fun getRecommendedTaskIds(): ArrayList<String> =
        intent.getStringArrayListExtra("recommendedtaskids") ?: arrayListOf<String>()

    /**
     * API 33 and later use the typed getSerializable overload; older versions use the untyped call
     * and a cast. Either path yields null when there are no extras or no such entry.
     */
    fun getFastingCycleStartTime(): TimeOfDay? {
        val extras = intent.extras
        return if (Build.VERSION.SDK_INT >= 33) {
            extras?.getSerializable("fastingcyclestarttime", TimeOfDay::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras?.getSerializable("fastingcyclestarttime") as TimeOfDay?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalizedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setScreenName(getScreenTitle())

        collectProgress()
        startPersonalizing()
        setupDescription()
    }

    private fun setupDescription() {
        // Appends the app name in the theme's primary colour to the description text.
        binding.description.span {
            appendColored(getString(R.string.app_name), getColorFromAttr(R.attr.colorPrimary))
        }
    }

    private fun collectProgress() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns.
            // Values emitted while nothing collects are not replayed, so the bar jumps to the
            // latest step.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { progress -> binding.progressIndicator.progress = progress }
            }
        }
    }

    private fun startPersonalizing() {
        // 2000 ms spread over 100 steps gives a 20 ms delay per step, with progress values 1
        // through 100.
        viewModel.runTimedLoop(2000, 100) {
            if (getChallengeId().isNullOrEmpty()) {
                openActivity(RegisterActivity::class.java) {
                    // CLEAR_TASK with NEW_TASK replaces the whole back stack, so Back cannot
                    // return to this screen.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("is_skipable_key", true)
                }
            } else {
                openActivity(TaskSelectionActivity::class.java) {
                    putExtra("challengeid", getChallengeId())
                    putExtra("challengename", getChallengeName())
                    putExtra("challengenameen", getChallengeNameEn())
                    putStringArrayListExtra(
                        "RECOMMENDED_TASK_IDS_EXTRA",
                        getRecommendedTaskIds()
                    )
                    putExtra("FASTING_CYCLE_START_TIME_EXTRA", getFastingCycleStartTime())
                }
                // Finishing removes this screen, so Back from task selection skips it.
                finish()
            }
        }
    }

    companion object
}
