/*
 * Runs the layout's transition back to its start state, as the counterpart of TransitionToEndRef.
 */
package com.norvolio.wannawell.ui.myday

import com.norvolio.wannawell.ui.custom.EnhancedMotionLayout

class TransitionToStartRef(private val layout: EnhancedMotionLayout) : () -> Unit {
    override fun invoke() {
        layout.transitionToStart()
    }
}
