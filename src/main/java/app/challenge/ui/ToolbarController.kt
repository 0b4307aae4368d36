/*
 * Drives the home toolbar. bind hands the model to ToolbarPresenter and routes profile,
 * notification and mood clicks through the host fragment. The scroll attachers turn a list or
 * scroll position into a fraction that collapses or expands the toolbar, and each of those runs
 * the callback stored by its setter. The host is read at click time through a weak reference, so
 * it must be set before clicks can navigate or open the picker.
 */
package app.challenge.ui

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeToolbarBinding
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.extensions.addOnScrollStateListener
import app.home.ui.ToolbarModel
import app.mood.model.Mood
import app.mood.model.withDefault
import com.norvolio.wannawell.ui.moodtrack.v3.MoodTrackerDialogFragment
import java.lang.ref.WeakReference

class ToolbarController {
    private var onCollapsed: () -> Unit = {}
    private var onExpanded: () -> Unit = {}
    /**
     * Weak, so the controller does not hold a fragment alive; once the fragment is collected, host
     * reads null and every click handler here does nothing.
     */
    private var hostRef: WeakReference<BaseFragment>? = null
    private val toolbarPresenter = ToolbarPresenter()

    var host: BaseFragment?
        get() = hostRef?.get()
        set(value) {
            hostRef = WeakReference(value)
        }


    fun bind(
        binding: HomeToolbarBinding,
        toolbarModel: ToolbarModel = ToolbarModel.default(),
        onMoodSelected: (Mood) -> Unit,
        isStatusBarVisible: Boolean = false
    ) {
        toolbarPresenter.bindToolbar(binding, toolbarModel, isStatusBarVisible)
        binding.toolbarUserProfileImage.setOnClickListener {
            host?.sendNavigation(NavDestination.Profile)
        }

        binding.icNotificationBadge.setOnClickListener {
            host?.sendNavigation(NavDestination.Notification2)
        }

        binding.greetingMoodText.setOnClickListener {
            // Captures the mood from toolbarModel as it was bound, so the picker preselects that
            // mood until bind runs again with a newer model.
            showMoodPicker(toolbarModel.mood.withDefault(), onMoodSelected)
        }
        binding.root
    }

    fun bindToolbarTitle(
        binding: HomeToolbarBinding,
        toolbarModel: ToolbarModel,
        onMoodSelected: (Mood) -> Unit
    ) {
        toolbarPresenter.bindCollapsible(binding, toolbarModel)
        binding.greetingMoodText.setOnClickListener {
            showMoodPicker(toolbarModel.mood.withDefault(), onMoodSelected)
        }
    }

    fun setOnCollapsed(onCollapsed: () -> Unit) {
        this.onCollapsed = onCollapsed
    }

    fun setOnExpanded(onExpanded: () -> Unit) {
        this.onExpanded = onExpanded
    }

    fun collapse(binding: HomeToolbarBinding) {
        binding.root.collapse()
        onCollapsed.invoke()
    }

    fun expand(binding: HomeToolbarBinding) {
        binding.root.expand()
        onExpanded.invoke()
    }

    fun onScrollProgress(binding: HomeToolbarBinding, progress: Float) {
        // Scroll updates that arrive during an animation start no new collapse or expand.
        if (binding.root.isAnimating()) return
        // Example: 0.3 lies in 0.25..1.0 and collapses, 0.1 lies in 0.0..0.2 and expands, and 0.22
        // or 1.5 change nothing.
        if (toolbarPresenter.isExpandedEnough(progress)) {
            collapse(binding)
        } else if (toolbarPresenter.isCollapsedEnough(progress)) {
            expand(binding)
        }
    }

    fun attachRecyclerScroll(
        binding: HomeToolbarBinding,
        scrollView: RecyclerView,
    ) {
        scrollView.addOnScrollStateListener { rv, _ ->
            if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) return@addOnScrollStateListener
            // The fraction is offset over total range, so 300 of 1000 gives 0.3; a zero range
            // would give NaN or infinity, so it is skipped.
            val range = rv.computeVerticalScrollRange()
            if (range == 0) return@addOnScrollStateListener
            val off = rv.computeVerticalScrollOffset()
            onScrollProgress(binding, off.toFloat() / range)
        }
    }

    fun attachScrollListener(
        binding: HomeToolbarBinding,
        scrollView: NestedScrollView
    ) {
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val height = v.height
            if (height == 0) return@OnScrollChangeListener
            // Measured against the view's own height, so it can pass 1.0: scrollY 600 on a
            // 400-pixel view gives 1.5, which matches neither threshold.
            val progress = scrollY.toFloat() / height
            onScrollProgress(binding, progress)
        })
    }

    private fun showMoodPicker(current: Mood, onMoodClicked: (Mood) -> Unit) {
        // Nothing opens while host is null; otherwise the dialog goes on the host's child fragment
        // manager with current preselected.
        host?.childFragmentManager?.let { fm ->
            MoodTrackerDialogFragment
                .builder()
                .onMoodSelected(onMoodClicked)
                .initialMood(current)
                .show(fm)
        }
    }
}
