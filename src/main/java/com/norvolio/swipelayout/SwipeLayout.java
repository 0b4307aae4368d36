/*
 * Slides the last child horizontally by setting its translationX. When the finger lifts, the child
 * settles either at half the width to one side or back at zero. onInterceptTouchEvent watches each
 * gesture and claims it from the children once the horizontal movement passes the touch slop.
 * onTouchEvent then moves the child and decides where it rests. The listener hears onSwipe when
 * the row opens and onReset whenever close() animates it back.
 */
package com.norvolio.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row that slides its top child sideways to uncover the children under it. A drag past half the
 * width of the uncovered side leaves the row open to that side; close() slides it back.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        /** position is -1 when open to the left, 1 when open to the right. */
        void onSwipe(int position, boolean isOpen);

        void onReset();
    }

    /**
     * Minimum horizontal movement, in pixels, before a gesture counts as a swipe rather than a
     * touch on a child.
     */
    private final int touchSlop;
    private SwipeListener swipeListener;
    private boolean swipeEnabled = true;
    private boolean dragging;
    private float downX;
    /**
     * The top child's translation when the gesture began, so dragging an open row continues from
     * where it rests.
     */
    private float startTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setEnabledSwipe(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) {
            // Disabling also closes an open row, since the touch handlers stop moving it
            // afterwards.
            close();
        }
    }

    /** Slides the top child back into place. */
    public void close() {
        View surface = surface();
        // A row that is already closed returns early, so onReset is reported only when something
        // actually slides back.
        if (surface == null || surface.getTranslationX() == 0f) {
            return;
        }
        surface.animate().translationX(0f).start();
        if (swipeListener != null) {
            swipeListener.onReset();
        }
    }

    private View surface() {
        // The child added last is drawn above the others, so it is the one that slides to uncover
        // them.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled || surface() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startTranslation = surface().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop) {
            // Only horizontal movement counts. With a slop of 16 px, a move 20 px sideways starts
            // the drag, and vertical movement alone never does.
            dragging = true;
        }
        // Returning true takes the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = surface();
        if (!swipeEnabled || surface == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the downX of ACTION_DOWN, so the surface catches up with the
                // finger, slop included, instead of lagging behind it.
                float dx = startTranslation + event.getX() - downX;
                // Clamped so the surface never moves more than one full width either way.
                surface.setTranslationX(Math.max(-getWidth(), Math.min(getWidth(), dx)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float translation = surface.getTranslationX();
                // With a width of 400, releasing at -120 passes 100, so the row opens to the left
                // at -200 and onSwipe(-1, true) fires; releasing at 60 calls close().
                if (Math.abs(translation) > getWidth() / 4f) {
                    int position = translation < 0 ? -1 : 1;
                    surface.animate().translationX(position * getWidth() / 2f).start();
                    if (swipeListener != null) {
                        swipeListener.onSwipe(position, true);
                    }
                } else if (translation != 0f) {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
