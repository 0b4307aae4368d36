/*
 * Sets a spacing builder's top spacing from the spacing02 dimension resource, read through the
 * given RecyclerView's resources. getDimension already returns the value in pixels as a Float.
 */
package com.norvolio.wannawell.ui.myday

import androidx.recyclerview.widget.RecyclerView
import app.challenge.ui.SpacingItemDecoration
import com.norvolio.wannawell.R

class SpacingTwoDpConfigurer(private val recyclerView: RecyclerView) : (SpacingItemDecoration.SpacingBuilder) -> Unit {
    override fun invoke(spacing: SpacingItemDecoration.SpacingBuilder) {
        spacing.setTopSpacing(
            recyclerView.resources.getDimension(R.dimen.spacing02)
        )
    }
}
