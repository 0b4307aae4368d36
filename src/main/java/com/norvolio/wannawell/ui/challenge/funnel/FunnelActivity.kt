/*
 * Runs a step-by-step sign-up funnel for a challenge: a ViewPager shows one input page per ordered
 * user input that the funnel view model emits, and each answer is posted before the pager moves
 * on. onCreate starts the collectors first, then asks the funnel view model to load the challenge
 * named by the intent's id. Each emission of inputs fills pageTypes and inputIds in the same
 * order, and rebuildPager turns pageTypes into fragments whose positions index back into inputIds.
 * Next asks for the current page's result, and PageInput values from the replies flow are posted.
 * A successful post on the last page saves the challenge, and the save status then drives the Next
 * button, back handling and a closing snackbar.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import dagger.hilt.android.AndroidEntryPoint
import app.fragments.MoodPagerAdapter
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.apollographql.apollo3.api.Optional.Companion.presentIfNotNull
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.ChallengeViewModel
import app.common.AppState
import app.common.TimeOfDay
import app.binding.FunnelBinding
import app.extensions.disable
import app.extensions.enable
import app.extensions.setOnSafeClickListener
import app.extensions.showInformSnackbarDefaultPadding
import kotlinx.coroutines.launch
import app.model.UserInputReplyInput
import app.model.UserInputReplyType
import app.model.UserInputType
import app.ui.setBackButton
import app.ui.setJoinCloseButton
import app.challenge.ui.openMainActivity
import ui.shared.state.ViewState
import java.util.ArrayList

@AndroidEntryPoint(FunnelBaseActivity::class)
class FunnelActivity : Hilt_FunnelActivity() {

    /**
     * Set in onCreate before any collector starts, since every collector reaches into it.
     */
    private lateinit var binding: FunnelBinding

    private val challengeViewModel by viewModels<ChallengeViewModel>()
    private val funnelViewModel by viewModels<FunnelViewModel>()

    /**
     * Read once from the "days" extra, with 0 when it is absent, and passed to saveChallenge.
     */
    var days = 0
        private set

    /**
     * Page kinds in input order; rebuildPager matches these exact strings, so a new kind needs the
     * same spelling in both places.
     */
    val pageTypes = ArrayList<String>()

    /**
     * Ids in the order the inputs were emitted; handleUserInput looks one up by PageInput.index,
     * and an index past the end throws.
     */
    var inputIds = ArrayList<String>()

    /**
     * Starts disabled, so back leaves the screen until a page change or a save in progress turns
     * it on.
     */
    private val backPressCallback = BackPressCallback()

    //Observers______________________________________________________________________________________

    private inner class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // While enabled, back steps the pager one page back instead of closing the activity.
            binding.pagerFunnel.currentItem = binding.pagerFunnel.currentItem - 1
        }
    }

    private fun observeUserInputReply() {
        observeOrderedInputs()
        observeChallengeStatus()

        // Only Success reaches the UI; Loading and Error of a reply are ignored here.
        lifecycleScope.launch {
            funnelViewModel.events
                .flowWithLifecycle(lifecycle)
                .collect {
                    when (it) {
                        is ViewState.Loading -> {}
                        is ViewState.Error -> {}
                        is ViewState.Success -> {
                            Log.e(TAG, "userInputReply: ")

                            // The check runs before advancing, so the save fires for the reply to
                            // the final page, and advanceToNextPage then disables Next.
                            if (isOnLastPage()) {
                                challengeViewModel.saveChallenge(
                                    challengeId = getChallengeId(),
                                    favorites = AppState.getFavorites(),
                                    days = days,
                                    challengeName = getChallengeName(),
                                    fastingCycleStartTime = getFastingCycleStartTime()
                                )
                            }
                            advanceToNextPage()
                        }
                    }
                }
        }
    }

    private fun observeOrderedInputs() {
        // launchWhenCreated suspends collection whenever the lifecycle drops below CREATED.
        lifecycleScope.launchWhenCreated {
            funnelViewModel.items.collect { inputs ->
                Log.e(TAG,"collectOrderedUserInputs: it: " + inputs)

                val ids = ArrayList<String>()

                // Inputs of any other type still get an id but add no page kind.
                for (input in inputs) {
                    ids.add(input.id.toString())

                    when (input.type) {
                        UserInputType.Time -> pageTypes.add("Time")
                        UserInputType.Number -> pageTypes.add("Number")
                        UserInputType.Text -> pageTypes.add("Text")
                        UserInputType.Weight -> pageTypes.add("Weight")
                        UserInputType.Height -> pageTypes.add("Height")
                        else -> {}
                    }
                }

                for (type in pageTypes) {
                    Log.e(TAG, "collectOrderedUserInputs: type: $type")
                }

                inputIds = ids
                rebuildPager()
            }
        }
    }

    private fun observeChallengeStatus() {
        lifecycleScope.launch {
            challengeViewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is ViewState.Loading -> {
                            binding.nextButton.disable()
                            // During a save, back only steps through pages, so it cannot leave the
                            // screen mid-request.
                            backPressCallback.isEnabled = true
                        }
                        is ViewState.Success -> {
                            val data = it.value

                            binding.nextButton.enable()
                            showJoinSuccess()
                        }
                        is ViewState.Error -> {
                            val error = it.message

                            // On failure, back returns to its default of leaving the screen, and
                            // Next is usable again for a retry.
                            backPressCallback.isEnabled = false
                            binding.nextButton.enable()
                        }
                    }
                }
        }
    }

    //Helpers________________________________________________________________________________________

    private fun buildReplyInput(input: PageInput): UserInputReplyInput {
        val replyInput = UserInputReplyInput()

        return when(input) {
            is PageInput.TimeInput -> replyInput.copy(
                time = presentIfNotNull(input.time)
            )
            is PageInput.HeightInput -> replyInput.copy(
                height = presentIfNotNull(input.height.toDoubleOrNull())
            )
            is PageInput.WeightInput -> replyInput.copy(
                weightType = presentIfNotNull(input.weightType),
                weight = presentIfNotNull(input.weight.toDoubleOrNull())
            )
            is PageInput.TextInput -> replyInput.copy(
                text = presentIfNotNull(input.text)
            )
            is PageInput.NumberInput -> replyInput.copy(
                number = presentIfNotNull(input.value)
            )
        }
    }

    private fun setupBackButtons() {
        binding.backArrowSurvey.setBackButton(onBackPressedDispatcher)
        binding.close.setJoinCloseButton()
    }

    private fun isOnLastPage(): Boolean {
        // With no adapter yet, or an empty one (count 0, so 0 never equals -1), this is false.
        val adapter = binding.pagerFunnel.adapter ?: return false
        return binding.pagerFunnel.currentItem == adapter.count - 1
    }

    private fun rebuildPager() {
        // A new adapter is built for each emission of inputs and replaces the old one.
        val pagerAdapter = MoodPagerAdapter(supportFragmentManager)

        for(item in pageTypes) {
            // Read before adding, so each fragment receives the position it will hold.
            val position = pagerAdapter.count
            when(item) {
                "Time" -> {
                    pagerAdapter.addFragment(
                        TimeInputFragment.newInstance(currentPosition = position)
                    )
                }
                "Number" -> {
                    pagerAdapter.addFragment(
                        FunnelFragment2.newInstance(currentPosition = position)
                    )
                }
                "Text" -> {
                    pagerAdapter.addFragment(
                        TextStepFragment.newInstance(currentPosition = position)
                    )
                }
                "Weight" -> {
                    pagerAdapter.addFragment(
                        WeightStepFragment.newInstance(currentPosition = position)
                    )
                }
                "Height" -> {
                    pagerAdapter.addFragment(
                        FunnelFragment.newInstance(currentPosition = position)
                    )
                }
            }
        }
        binding.pagerFunnel.adapter = pagerAdapter
        // Initial value, shown before any page change updates it.
        binding.progressFunnel.setProgress(10, true)
        binding.nextButton.setOnSafeClickListener {
            funnelViewModel.sendInputResultAt(
                index = binding.pagerFunnel.currentItem
            )
        }
        binding.pagerFunnel.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageSelected(position: Int) {
                // Leaving page 0 lets back step pages; on page 0 back closes the screen.
                backPressCallback.isEnabled = (position != 0)

                val count = binding.pagerFunnel.currentItem + 1
                val max = binding.pagerFunnel.adapter!!.count
                // Percentage of pages reached plus one; with 4 pages on index 1, count is 2, so 2
                // * 100 / 4 + 1 = 51.
                binding.progressFunnel.setProgress(
                    count * 100 / max + 1,
                    true
                )
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    //Actions________________________________________________________________________________________

    private fun handleUserInput(input: PageInput) {
        // The action id is the one emitted at the same index as the page.
        funnelViewModel.sendUserInput(
            challengeId = getChallengeId(),
            actionId = inputIds[input.index],
            type = UserInputReplyType.UserInput,
            value = buildReplyInput(input)
        )
    }

    private fun advanceToNextPage() {
        val newPage = binding.pagerFunnel.currentItem + 1
        val count = binding.pagerFunnel.adapter!!.count

        // With 3 pages on index 2, newPage is 3, which equals the count, so the pager stays put
        // and Next is disabled.
        if(newPage != count) {
            binding.pagerFunnel.currentItem = binding.pagerFunnel.currentItem + 1
            binding.nextButton.isClickable = true
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.isClickable = false
            binding.nextButton.isEnabled = false
        }
    }

    //Setup__________________________________________________________________________________________

    private fun observeUserInputResponses() {
        lifecycleScope.launchWhenCreated {
            funnelViewModel.replies.collect {
                Log.e(TAG,"setUserInputResponseListener: ")
                handleUserInput(input = it)
            }
        }
    }

    private fun showJoinSuccess() {
        val message = getString(R.string.join_challenge_success_message)
        // openMainActivity is handed to the snackbar as its callback.
        showInformSnackbarDefaultPadding(context = this, message, view = binding.root) {
            openMainActivity()
        }
    }

    // Public API __________________________________________________________________________________

    override fun getScreenName(): String = "Funnel Page"

    /**
     * The string template turns a missing extra into the text "null" rather than an empty string.
     */
    fun getChallengeId(): String = "${intent.getStringExtra("challengeid")}"

    /**
     * Unlike the id, a missing name falls back to an empty string.
     */
    fun getChallengeName(): String = intent.getStringExtra("challenge_name") ?: ""

    fun getFastingCycleStartTime(): TimeOfDay? {
        val extras = intent.extras
        // From API 33 the typed getSerializable is used; older versions use the untyped call with
        // a cast, which throws if the stored value is not a TimeOfDay. Both return null when there
        // are no extras or no such key.
        return if (Build.VERSION.SDK_INT >= 33) {
            extras?.getSerializable("fastingcyclestarttime", TimeOfDay::class.java)
        } else {
            extras?.getSerializable("fastingcyclestarttime") as TimeOfDay?
        }
    }

    //Lifecycle______________________________________________________________________________________
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FunnelBinding.inflate(layoutInflater)
        days = intent.getIntExtra("days", 0)

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        setContentView(binding.root)
        setupBackButtons()
        observeUserInputReply()
        observeUserInputResponses()

        // Requested after the collectors are launched, so they are already in place when the load
        // starts.
        funnelViewModel.loadChallengeDetail(getChallengeId())

        trackScreen(getScreenName())
    }

    companion object {
        private const val TAG = "Funnel Page"
    }
}
