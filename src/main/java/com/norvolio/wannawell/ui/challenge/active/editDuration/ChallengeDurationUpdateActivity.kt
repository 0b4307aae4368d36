/*
 * Lets the user pick a new day count from 1 to 99 for an active challenge and submit it. onCreate
 * builds the views and picker first, then asks the view model to load the challenge whose id comes
 * from the intent extra. The loaded data fills the HTML description and moves the picker to the
 * challenge's default day count. Picker selections are stored in selectedDuration, and the submit
 * button copies that value to submittedDuration before sending it. On success, an indefinite
 * snackbar appears whose OK opens MainActivity with new-task flags, and an error shows an error
 * snackbar.
 */
package com.norvolio.wannawell.ui.challenge.active.editDuration

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import common.setHtmlText
import app.binding.ChallengeDurationUpdateBinding
import app.extensions.openActivity
import app.extensions.setNewTaskFlags
import app.extensions.showInformSnackbar
import extensions.showErrorSnackbar

import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.ChallengeViewModel
import com.norvolio.wannawell.utils.picker.PickerLayoutManager

import ui.shared.state.ViewState

import utils.ScreenUtils
import utils.SliderAdapter
import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.graphql.GetActiveChallengeDetailQuery
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar

@AndroidEntryPoint(BaseActivity::class)
class ChallengeDurationUpdateActivity : Hilt_ChallengeDurationUpdateActivity() {

    companion object {
        private const val CHALLENGE_ID_EXTRA_KEY = "challenge_id"
    }

    /**
     * Holds the picker position plus one, and stays 1 until the picker reports a selection.
     */
    private var selectedDuration = 1

    /** The duration sent with the latest submit. */
    private var submittedDuration = 1

    private lateinit var binding: ChallengeDurationUpdateBinding

    private val viewModel: ChallengeViewModel by viewModels()

    /**
     * Picker labels "1" to "99", where position i shows duration i + 1, so position 0 is one day.
     */
    private val values = ArrayList((1..99).map { it.toString() })
    private lateinit var sliderAdapter: SliderAdapter

    /**
     * Java callers see this method as screenNameOf.
     */
    @JvmName("screenNameOf")
    fun getScreenName(): String = "Active Challenge Day Extend Page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChallengeDurationUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logScreenView(getScreenName())
        // This must come before the observers, because setupSlider initialises the lateinit
        // sliderAdapter that the results observer uses.
        setupViews()
        viewModel.loadChallenge(id = getChallengeId())
        observeViewModel()
    }

    private fun observeViewModel() {
        observeDurationState()
    }

    private fun observeDurationState() {
        viewModel.results.observe(this) { viewState ->
            when (viewState) {
                is ViewState.Error -> {}
                is ViewState.Loading -> {}
                is ViewState.Success -> {
                    // Only a loaded challenge changes the screen, while the error and loading
                    // states leave it as it is.
                    if (viewState.data?.challenge2 != null) {
                        viewState.data.challenge2?.apply {
                            challengeDaysText?.let { htmlText ->
                                setDescriptionHtml(html = htmlText)
                            }
                            challengeDaysDefault?.let { default ->
                                // Durations start at 1, picker positions at 0
                                val defaultIndex = default.toInt() - 1
                                // A default of 7 gives index 6, which is labelled "7" in values.
                                sliderAdapter.setSelectedPosition(index = defaultIndex)
                                binding.horizontalPickerRecycler.smoothScrollToPosition(defaultIndex)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setDescriptionHtml(html: String) {
        // Running in lifecycleScope ties the work to the activity, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            binding.dayAmounthDescriptorHtmlText.setHtmlText(htmlText = html)
        }
    }

    private fun setupSlider() {
        // Side padding lets the first and last items reach the center of the picker
        val horizontal = ScreenUtils.getScreenWidth(this) / 2 - ScreenUtils.dpToPx(this, 40)
        // For example, on a 1080 px wide screen where 40 dp is 120 px, each side gets 540 - 120 =
        // 420 px.
        binding.horizontalPickerRecycler.setPadding(horizontal, 0, horizontal, 0)
        val pickerRecyclerView: RecyclerView = binding.horizontalPickerRecycler

        sliderAdapter = SliderAdapter().apply {
            setItems(values)
            setOnItemClickListener(
                object : SliderAdapter.OnItemClickListener {
                    override fun onItemClick(view: View) {
                        // A tap only scrolls to the tapped item and does not set the duration
                        // itself.
                        pickerRecyclerView.smoothScrollToPosition(pickerRecyclerView.getChildAdapterPosition(view))
                    }
                }
            )
        }
        pickerRecyclerView.adapter = sliderAdapter

        val layoutManager = PickerLayoutManager(this)
        layoutManager.setOnItemSelectedListener(
            onItemSelectedListener = object : PickerLayoutManager.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    sliderAdapter.setSelectedPosition(index = position)
                    // Position 0 becomes 1 day and position 98 becomes 99 days.
                    setSelectedDuration(duration = position + 1)
                }
            }
        )
        pickerRecyclerView.layoutManager = layoutManager
        // Starting on position 0 keeps the highlight in line with the initial duration of 1 until
        // the challenge default arrives.
        sliderAdapter.setSelectedPosition(0)
        binding.horizontalPickerRecycler.smoothScrollToPosition(0)
    }

    private fun setupViews() {
        binding.questionCountText.text =
            getString(R.string.you_can_extend_header)
        binding.innerToolbar.setOnBackClickedListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Passed as a function reference, so the clicked view reaches onSubmitClicked, which
        // ignores it.
        binding.countNextButton.setOnClickListener(::onSubmitClicked)
        collectEvents()
        setupSlider()
    }

    private fun onSubmitClicked(view: View) {
        // Keeping a copy means the success message names the value that was sent, even if the
        // picker moves before the reply arrives.
        submittedDuration = selectedDuration
        // Passes the id and the chosen day count to the view model, and collectEvents reacts to
        // its status.
        viewModel.fetchCharacters(challengeId = getChallengeId(), number = submittedDuration)
    }

    private fun collectEvents() {
        viewModel.status.observe(this) { viewState ->
            when (viewState) {
                is ViewState.Error -> showErrorSnackbar(viewState.message ?: getString(R.string.somethig_went_wrong), binding.root)
                is ViewState.Loading -> {}
                is ViewState.Success -> {
                    // The screen stays open until the snackbar's OK is tapped.
                    showSuccessAndFinish()
                }
            }
        }
    }

    private fun showSuccessAndFinish() {
        // Reports the duration that was sent with the submit.
        val message = getString(
            R.string.success_extend,
            submittedDuration
        )
        val rootView = binding.root
        showInformSnackbar(
            successText = message,
            onConfirm = {
                openActivity(MainActivity::class.java, configData = { setNewTaskFlags() })
            },
            rootView = rootView
        )
    }

    fun setSelectedDuration(duration: Int) {
        selectedDuration = duration
    }

    private fun getChallengeId(): String {
        // The id is read from the intent on each call, and both loadChallenge and the submit use
        // it.
        return intent.getStringExtra(CHALLENGE_ID_EXTRA_KEY) ?: ""
    }
}

/** The loaded challenge of the detail the view model holds, if it is one. */
private val Any.challenge2: GetActiveChallengeDetailQuery.GetChallenge?
    get() = (this as? GetActiveChallengeDetailQuery.Data)?.getChallenge

/** An informing snackbar with [successText] whose OK runs [onConfirm]. */
private fun showInformSnackbar(successText: String, onConfirm: () -> Unit, rootView: android.view.View) {
    // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its OK action is
    // tapped.
    Snackbar.make(rootView, successText, Snackbar.LENGTH_INDEFINITE)
        .setAction(android.R.string.ok) { onConfirm() }
        .show()
}
