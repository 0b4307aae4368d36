/*
 * Shows a bottom sheet where the user adjusts a water task's glass count and confirms it. The task
 * arrives as a parcelable argument. It seeds the view model in onCreate, and the view collects the
 * view model's state to redraw the progress bars, texts and product list. The plus and minus
 * buttons change the count through the view model. Confirm hands the argument and the current
 * count to the listener and then dismisses the sheet. Builder wires a caller's callback into that
 * listener, and tapping the parent challenge card dismisses the sheet and navigates to that
 * challenge.
 */
package com.norvolio.wannawell.ui.components.task.detail.waterTracker

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import navigation.sendNavigation
import app.challenge4.Challenge
import app.common.viewBinding
import app.content.Tier
import app.extensions.isTrue
import app.extensions.openUrlInBrowser
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.ChallengeNavigators
import app.binding.ProgressDashboardBinding as FragmentWaterTrackTaskDetailBottomSheetBinding
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.custom.TaskParentChallengeView
import kotlinx.coroutines.launch
import app.bottomsheet.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import shop.products.ProductAdapter
import products.TlcProduct

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class WaterTrackTaskDetailFragment : Hilt_WaterTrackTaskDetailFragment(R.layout.fragment_water_track_task_detail_bottom_sheet) {
    private val binding by viewBinding(FragmentWaterTrackTaskDetailBottomSheetBinding::bind)
    private val viewModel: WaterTrackTaskDetail by viewModels()
    private lateinit var productAdapter: ProductAdapter
    /**
     * Starts as a listener that ignores calls, so confirming works even when none was set. The
     * callback lives only in this instance's field and is not stored in the arguments.
     */
    private var listener: TaskProgressListener = createDefaultListener()
    /**
     * The validator passed here, canOpenChallenge, returns true for every id and type.
     */
    private val challengeRouter: ChallengeDetailNavigator = ChallengeNavigators.createChallengeNavigatorFromDetail(
        callbackFragment = this,
        challengeValidator = ::canOpenChallenge
    )

    /**
     * Uses the typed getParcelable on Tiramisu (API 33) and later and the untyped call before
     * that. Missing arguments or a missing key fall back to empty(). Each call reads the bundle
     * again, and it is called several times.
     */
    private fun getTaskDetailArgument(): WaterTrackerTaskDetail {
        val argument: WaterTrackerTaskDetail? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_TASK, WaterTrackerTaskDetail::class.java)
        } else {
            arguments?.getParcelable(KEY_TASK)
        }
        return argument ?: WaterTrackerTaskDetail.empty()
    }

    /**
     * The card is visible and clickable only when the task has a parent challenge; without one no
     * click listener is set.
     */
    private fun bindParentChallenge() {
        val parentChallengeView: TaskParentChallengeView = binding.taskParentChallengeCard
        val parentChallenge = getTaskDetailArgument().parentChallenge
        parentChallengeView.isVisible = parentChallenge != null
        parentChallenge?.let { challenge ->
            parentChallengeView.setParentChallenge(challenge)
            parentChallengeView.setOnClickListener { onParentChallengeClicked(challenge, it) }
        }
    }

    private fun onParentChallengeClicked(
        parentChallenge: Challenge,
        @Suppress("UNUSED_PARAMETER") clickedView: View
    ) {
        val destination = challengeRouter.createDestination(
            challengeId = parentChallenge.id,
            challengeType = parentChallenge.type
        )
        dismiss()
        sendNavigation(destination)
    }

    private fun setupProductList() {
        // The lateinit adapter must exist before showProducts runs on the first collected state,
        // which onViewCreated ensures by calling setupViews before observeState.
        productAdapter = ProductAdapter(::onProductClicked)
        binding.tlcProductRecycler.adapter = productAdapter
    }
    private fun onProductClicked(productExternalUrl: String) {
        openUrlInBrowser(this, productExternalUrl)
    }

    private fun setupViews() {
        setupProductList()
        binding.apply {
            // The warning follows isCompleteOnItsDay, while all three buttons follow
            // isCompletable, so both can hold at once.
            nonCompletableTaskWarning.isVisible = getTaskDetailArgument().completionState.isCompleteOnItsDay.isTrue()
            increaseButton.isEnabled = getTaskDetailArgument().completionState.isCompletable
            increaseButton.setOnClickListener(::onIncrementClicked)
            reduceButton.isEnabled = getTaskDetailArgument().completionState.isCompletable
            reduceButton.setOnClickListener(::onDecrementClicked)
            nextButton.isEnabled =  getTaskDetailArgument().completionState.isCompletable
            nextButton.setOnClickListener(::onConfirmClicked)
        }
        bindParentChallenge()
    }
    private fun onIncrementClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.increment()
    }
    private fun onDecrementClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.decrement()
    }
    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // Reports the detail as read from the arguments, not the view model's state, paired with
        // the count, which increment and decrement keep between zero and the target.
        listener.onProgressChanged(getTaskDetailArgument(), viewModel.getCount())
        dismiss()
    }

    /**
     * A null or empty list hides the title and recycler. An empty list is still submitted, but on
     * null the adapter keeps whatever list it had before.
     */
    private fun showProducts(products: List<TlcProduct>?) {
        val isEmpty = products.isNullOrEmpty()
        binding.tlcProductTitle.isVisible = !isEmpty
        binding.tlcProductRecycler.isVisible = !isEmpty
        if (products != null) {
            productAdapter.submitList(products)
        }
    }
    private fun observeState() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and
            // restarts above it, and the state flow replays its latest value so the views are
            // redrawn.
            viewModel.getState()
                .flowWithLifecycle(lifecycle)
                .collect { waterTrackTaskDetail ->
                    showProducts(waterTrackTaskDetail.tlcProducts)
                    binding.circularProgressBar.setMaximum(waterTrackTaskDetail.targetGlass.toFloat())
                    binding.circularProgressBar.setProgress(waterTrackTaskDetail.currentGlass.toFloat())
                    binding.glassProgressView.setProgress(waterTrackTaskDetail.progress)
                    binding.taskProgressText.text = getString(
                        R.string.water_tracker_task_progress,
                        waterTrackTaskDetail.currentGlass,
                        waterTrackTaskDetail.targetGlass
                    )
                    // Total millilitres are the count times oneGlassAsMl, so 3 glasses of 250 give
                    // 750.
                    binding.totalWaterText.text = getString(
                        R.string.water_tracker_task_total_water,
                        waterTrackTaskDetail.currentGlass * waterTrackTaskDetail.oneGlassAsMl
                    )
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the view model from the arguments before onViewCreated starts collecting, so the
        // first drawn state carries the task's values. A view model that survived recreation keeps
        // the chosen count.
        if (viewModel.getState().value == WaterTrackerTaskDetail.empty()) {
            viewModel.setDetail(getTaskDetailArgument())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Views and the adapter are set up before collection starts so the first emission finds
        // them ready.
        observeState()
    }

    /**
     * Declared as a fun interface so setListener and the default can take a lambda.
     */
    fun interface TaskProgressListener {
        fun onProgressChanged(detail: WaterTrackerTaskDetail, progress: Int)
    }

    fun createDefaultListener(): TaskProgressListener {
        return TaskProgressListener { detail, progress ->
            /* no-Op */
        }
    }

    fun setListener(listener: TaskProgressListener) {
        this.listener = listener
    }

    private fun canOpenChallenge(challengeId: String, type: Tier): Boolean {
        return true
    }

    /**
     * The callback defaults to a no-op, and setCallback returns the builder so calls can be
     * chained before build.
     */
    class Builder(private val taskDetail: WaterTrackerTaskDetail) {
        private var callback: (WaterTrackerTaskDetail, Int) -> Unit = { _, _ -> }

        fun setCallback(block: (WaterTrackerTaskDetail, Int) -> Unit) = apply { callback = block }
        fun build(): WaterTrackTaskDetailFragment {
            val fragment = newInstance { it.putParcelable(KEY_TASK, taskDetail) }
            // Forward progress updates to the callback set at build time
            fragment.setListener { detail, progress -> callback.invoke(detail, progress) }
            return fragment
        }
    }
    companion object {
        /**
         * The same key is written by Builder.build and read by getTaskDetailArgument.
         */
        private const val KEY_TASK = "WaterTrackerTaskDetailKEY"

        /**
         * The caller fills a fresh bundle, which becomes the fragment's arguments before the
         * fragment is returned.
         */
        private fun newInstance(callback: (Bundle) -> Unit) = WaterTrackTaskDetailFragment().apply {
            arguments = Bundle().also { callback.invoke(it) }
        }
        fun builder(waterTrackerTaskDetail: WaterTrackerTaskDetail) = Builder(waterTrackerTaskDetail)
    }
}
