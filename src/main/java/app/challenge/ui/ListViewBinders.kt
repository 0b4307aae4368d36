/*
 * View-binding helpers for section screens. They shrink overflowing text with a span and set up
 * horizontal lists with an adapter and right-side item spacing.
 */
package app.challenge.ui

import android.view.View
import android.widget.TextView
import app.binding.CommunityShowcaseBinding
import app.binding.SectionHeaderListBinding
import app.extensions.isTextOverflowing
import app.extensions.setHorizontalLinear
import app.extensions.span
import app.home.ui.HeaderAction
import app.home.ui.SectionAdapter
import app.community2.CommunityAdapter
import com.norvolio.wannawell.R

internal fun TextView.applySpan(start: Int, end: Int = 0, sizeScale: Float = 0.65f) {
    // Text that fits is left unchanged; only overflowing text gets the setTextSize span over
    // start..end with sizeScale.
    if (isTextOverflowing(this) ) {
        span(this) { setTextSize(start, end, sizeScale) }
    }
}

internal fun CommunityShowcaseBinding.setupCommunityList(adapter: CommunityAdapter) {
    rvCommunityShowcase.setHorizontalLinear()
    rvCommunityShowcase.adapter = adapter
    // The dimension is read in pixels and truncated. spacing() skips adding an equal decoration,
    // so rebinding doesn't stack offsets.
    rvCommunityShowcase.spacing {
        rightSpacing =
            rvCommunityShowcase.resources.getDimension(R.dimen.spacing03).toInt()
    }
}

internal fun SectionHeaderListBinding.bindHeader(
    headerText: String,
    adapter: SectionAdapter,
    action: HeaderAction? = null,
) {
    this.headerText.text = headerText
    // The action button is hidden when no action is given, so a rebind without one hides a button
    // that an earlier bind showed.
    headerAction.visibility = if (action == null) View.GONE else View.VISIBLE
    action?.let {
        headerAction.text = it.text
        headerAction.setOnClickListener(action.onClick)
    }
    sectionList.setHorizontalLinear()
    sectionList.adapter = adapter
    sectionList.spacing {
        rightSpacing =
            sectionList.resources.getDimension(R.dimen.spacing03).toInt()
    }
}
