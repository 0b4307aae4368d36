/*
 * A ViewPager that takes no touch input and moves between pages at one fixed speed. The
 * constructor replaces the pager's private mScroller field with a decelerating scroller that
 * always runs for 350 ms, and both touch handlers return false.
 */
package com.norvolio.wannawell.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The passed duration is ignored, so every scroll lasts 350 ms.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

    private void replaceScroller() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(getContext());
            mField.set(this, scroller);
        } catch(Exception e) {
            // If the field is missing or cannot be set, the stack trace is printed and the default
            // scroller stays.
            e.printStackTrace();
        }
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting and never consuming touches means swipes cannot change the page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
