/*
 * Runs the layout's transition to its end state each time it is invoked.
 */
package com.norvolio.wannawell.ui.myday

import com.norvolio.wannawell.ui.custom.EnhancedMotionLayout

class TransitionToEndRef(private val layout: EnhancedMotionLayout) : () -> Unit {
    override fun invoke() {
        layout.transitionToEnd()
    }
}
