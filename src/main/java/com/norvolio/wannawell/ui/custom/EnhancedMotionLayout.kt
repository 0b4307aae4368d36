/*
 * Extends MotionLayout so that the start constraint set counts as expanded and the end set counts
 * as collapsed. One transition listener, registered at construction, turns MotionLayout callbacks
 * into four optional callbacks and a transitioning flag. Callers set the callbacks with the
 * setOn...Listener methods, each of which replaces any earlier callback, and drive the motion with
 * collapse and expand.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.norvolio.wannawell.R.id as ResourceIds

class EnhancedMotionLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {

    private var transitioning = false

    private var expandingListener: (() -> Unit)? = null
    private var expandedListener: (() -> Unit)? = null
    private var collapsingListener: (() -> Unit)? = null
    private var collapsedListener: (() -> Unit)? = null

    init {
        setupTransitionListener()
    }

    private fun setupTransitionListener() {

        // setTransitionListener holds a single listener, so calling it again on this view would
        // replace this one and stop both the callbacks and the transitioning flag.
        setTransitionListener(object : TransitionListener {
            override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

            override fun onTransitionStarted(layout: MotionLayout?, fromId: Int, toId: Int) {

                // The flag is set for any transition, even one between ids other than start and
                // end, which fires no callback.
                transitioning = true

                when {
                    fromId == ResourceIds.start && toId == ResourceIds.end -> {
                        collapsingListener?.invoke()
                    }
                    fromId == ResourceIds.end && toId == ResourceIds.start -> {
                        expandingListener?.invoke()
                    }
                }
            }

            override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                // The flag is cleared only here, so a transition that never completes leaves it
                // true.
                transitioning = false

                when (currentId) {
                    ResourceIds.start -> {
                        expandedListener?.invoke()
                    }
                    ResourceIds.end -> {
                        collapsedListener?.invoke()
                    }
                }
            }

            override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
    }

    /**
     * isTransitioning and isAnimating read the same flag.
     */
    val isTransitioning: Boolean get() = transitioning

    fun isAnimating(): Boolean = transitioning

    /** Moves to the end state, which counts as collapsed. */
    fun collapse() = transitionToEnd()

    /** Moves to the start state, which counts as expanded. */
    fun expand() = transitionToStart()

    fun setOnExpandingListener(onExpanding: () -> Unit) {
        expandingListener = onExpanding
    }

    fun setOnExpandedListener(onExpanded: () -> Unit) {
        expandedListener = onExpanded
    }

    fun setOnCollapsingListener(onCollapsing: () -> Unit) {
        collapsingListener = onCollapsing
    }

    fun setOnCollapsedListener(onCollapsed: () -> Unit) {
        collapsedListener = onCollapsed
    }
}
