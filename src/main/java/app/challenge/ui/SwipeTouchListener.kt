/*
 * Lets a RecyclerView keep or lose touch gestures depending on drag direction, and reports down,
 * move and up events to an optional callback. Set the direction and callback before touches
 * arrive. The default ALL leaves gestures to the RecyclerView, and NONE takes each gesture from
 * its first event.
 */
package app.challenge.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class SwipeTouchListener  constructor() : RecyclerView.OnItemTouchListener {
    private var direction: SwipeDirection = SwipeDirection.ALL
    private var startX = 0f
    private var callback: SwipeEventCallback? = null

    private fun shouldIntercept(event: MotionEvent): Boolean {
        return if (direction == SwipeDirection.ALL) true
        else if (direction == SwipeDirection.NONE) false
        else if (event.action == MotionEvent.ACTION_DOWN) {
            startX = event.x
            true
        }
        else if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                // Example with LEFT: a down at x=200 and a move to 150 give diffX=-50, so
                // shouldIntercept returns false and the listener takes the gesture from the
                // RecyclerView.
                val diffX = event.x - startX
                if (diffX > 0.0f && direction == SwipeDirection.RIGHT) {
                    return false
                } else if (diffX < 0.0f && direction == SwipeDirection.LEFT) {
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
        else true
    }
    
    private fun dispatchSwipeEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> callback?.onSwipeStart()
            MotionEvent.ACTION_MOVE -> callback?.onSwipeMove()
            MotionEvent.ACTION_UP -> {
                callback?.onSwipeEnd()
                callback?.onSwipeFinished()
            }
        }
    }

    /**
     * Callbacks fire before the decision. Once this returns true, later events of the gesture go
     * to the empty onTouchEvent, so no further callbacks fire for that gesture.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        dispatchSwipeEvent(event)
        return shouldIntercept(event).not()
    }  

    
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }  

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}  

    internal fun setDirection(direction: SwipeDirection) {
        this.direction = direction
    }

    internal fun setSwipeEventCallback(swipeEventCallback: SwipeEventCallback) {
        this.callback = swipeEventCallback
    }

    interface SwipeEventCallback {
        fun onSwipeStart() {}
        fun onSwipeMove() {}
        fun onSwipeEnd() {}

        fun onSwipeFinished() {}
    }  
}
