/*
 * Sets a spacing builder's right spacing to 6 dp, converted to whole pixels by dpToPxInt.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.ui.SpacingItemDecoration
import app.extensions.dpToPxInt

object SpacingSixDpConfigurer : (SpacingItemDecoration.SpacingBuilder) -> Unit {
    override fun invoke(spacing: SpacingItemDecoration.SpacingBuilder) {
        spacing.setRightSpacing(6.dpToPxInt())
    }
}
