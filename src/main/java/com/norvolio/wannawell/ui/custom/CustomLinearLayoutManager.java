/*
 * Lays out like LinearLayoutManager but measures every adapter item itself, so the list can take
 * the size of its content. onMeasure calls measureChild for each position. measureChild fills the
 * shared two-slot childSizes array with width and height, margins included, and then recycles the
 * view. Sizes add up along the orientation, the cross size comes from item 0, and an EXACTLY spec
 * overrides either total.
 */
package com.norvolio.wannawell.ui.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private int[] childSizes;

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] sizes) {
        View child;
        try {
            child = recycler.getViewForPosition(position);

            if (child != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                                                                   getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                                                                    getPaddingTop() + getPaddingBottom(), p.height);
                child.measure(childWidthSpec, childHeightSpec);
                sizes[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                sizes[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(child);
            }
        } catch (Exception e) {
            // On any exception the sizes array keeps its old contents, so onMeasure adds the
            // previous item's values again for this position.
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        for (int i = 0; i < getItemCount(); i++) {
            // UNSPECIFIED mode lets each item take its own size, while a fixed width or height in
            // its LayoutParams still comes out EXACTLY from getChildMeasureSpec.
            measureChild(
                    recycler,
                    i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    childSizes
            );

            // Vertical example: heights 40, 60 and 50, with item 0 at 300 wide, give 300 x 150.
            // With no items, both stay 0.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                width = width + childSizes[0];

                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                height = height + childSizes[1];

                if (i == 0) {
                    width = childSizes[0];
                }
            }
        }

        // Only EXACTLY replaces the totals, so under AT_MOST or UNSPECIFIED the summed size is
        // used even if it is larger than the given size.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        setMeasuredDimension(width, height);
    }

    /**
     * childSizes must be allocated here because onMeasure passes it to measureChild for every
     * position.
     */
    protected CustomLinearLayoutManager() {
        super(null);
        childSizes = new int[2];
    }
}
