/*
 * Shows the explore section's archived-content area by inflating a stub on demand, setting up a
 * horizontal spaced list, and refreshing it from an ExploreUIModel. ensureInflated must run before
 * render, because render reads exploreBinding, which is only assigned there. Click handlers are
 * plain properties that callers may replace at any time.
 */
package app.explore

import androidx.core.view.isVisible
import app.binding.ArchivedContentBinding
import app.binding.ExploreFragmentBinding
import app.challenge.ui.linearSpacing as spacing
import app.content.ProgressedContent
import app.extensions.makeInvisible
import app.extensions.setHorizontalLinear
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.explore.ExploreUIModel

class ExploreSectionView(
    private val binding: ExploreFragmentBinding
) {
    /**
     * Assigned only in ensureInflated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exploreBinding: ArchivedContentBinding
    private var loaded = false

    var onArchivedClicked: () -> Unit = {}

    var onProgressContentClicked: (ProgressedContent) -> Unit = {}

    /**
     * The lambda reads onProgressContentClicked at click time, so a callback assigned after
     * creation is still used.
     */
    private val adapter by lazy {
        ExploreAdapter { onProgressContentClicked(it) }
    }

    private fun setupViews() = with(exploreBinding) {
        // Stays hidden until render sets its visibility from hasArchivedContent.
        archivedContentButton.makeInvisible()

        rvGuestContent.apply {
            setHorizontalLinear()
            spacing {
                setBottomSpacing(context.resources.getDimension(R.dimen.spacing06))
                setLeftSpacing(context.resources.getDimension(R.dimen.spacing06))
                setRightSpacing(context.resources.getDimension(R.dimen.spacing06))
            }
            adapter = this@ExploreSectionView.adapter
        }
    }

    fun ensureInflated() {
        // Makes repeated calls no-ops, so the stub is inflated and the list set up once.
        if (loaded) return
        exploreBinding = ArchivedContentBinding.bind(binding.exploreGuestStub.inflate())
        setupViews()
        loaded = true
    }

    fun render(exploreUIModel: ExploreUIModel) {
        // If the content value is null, render leaves every view as it was.
        val content = exploreUIModel.oneLifeContent.value ?: return
        exploreBinding.archivedContentButton.setOnClickListener { onArchivedClicked.invoke() }
        exploreBinding.archivedContentButton.isVisible = content.hasArchivedContent
        adapter.setGoalProgress(content.goalProgressContents)
    }
}
