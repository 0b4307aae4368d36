/*
 * A horizontal LinearLayoutManager that turns a RecyclerView into a snapping picker. When it is
 * attached, it installs a LinearSnapHelper. After every layout pass and horizontal scroll, it
 * shrinks each child according to its distance from the center. Once scrolling comes to rest, it
 * finds the child whose center is closest to the RecyclerView's center and reports that child's
 * adapter position to the listener.
 */
package com.norvolio.wannawell.utils.picker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class PickerLayoutManager(context: Context) : LinearLayoutManager(context) {

    private lateinit var recyclerView: RecyclerView
    var listener: OnItemSelectedListener? = null

    init {
        orientation = HORIZONTAL
    }

    private fun getRecyclerCenterX(): Int = recyclerView.let { (it.right - it.left) / 2 }

    private fun scaleChildren() {
        val mid = width / 2.0f
        val d0 = 0.66f
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            // The scale is 1 - 0.66 * sqrt(offset / width), so a centered child stays at 1.0. With
            // a width of 1000, an offset of 250 gives sqrt(0.25) = 0.5 and a scale of 0.67, and an
            // offset of 500 gives about 0.53.
            val scale = 1.0f + (-d0 * (sqrt(((abs(mid - childMid)) / width)))).toFloat()
            try {
                child.scaleX = scale
                child.scaleY = scale
            } catch (e: IllegalArgumentException) {
                println("IllegalArgumentExceptt")
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        if (state == RecyclerView.SCROLL_STATE_IDLE) {

            val recyclerCenterX = getRecyclerCenterX()
            // The search starts from the full width, so a child wins only if it is nearer than
            // that; if no child is nearer, position stays -1 and the listener receives -1.
            var minDistance = recyclerView.width
            var position = -1

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenterX = getDecoratedLeft(child).let { it + (getDecoratedRight(child) - it) / 2 }
                val newDistance = abs(childCenterX - recyclerCenterX)
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    position = recyclerView.getChildAdapterPosition(child)
                }
            }

            listener?.onItemSelected(position)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
            scrolled
        } else 0
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // The fling listener is cleared first because LinearSnapHelper.attachToRecyclerView
        // rejects a RecyclerView that already has one.
        recyclerView.onFlingListener = null
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        listener = onItemSelectedListener
    }
}
