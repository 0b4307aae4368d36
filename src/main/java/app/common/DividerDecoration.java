/*
 * Item decoration that paints a horizontal divider between consecutive RecyclerView children on
 * each draw pass. Each divider spans the parent's width inside its left and right padding, and its
 * height is the drawable's intrinsic height.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Draws a divider below every child except the last one.
        int childCount = parent.getChildCount();
        // With 0 or 1 children the loop never runs; with 3 children it draws under indices 0 and 1
        // only.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);

            // The cast expects every child's layout params to be RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starting below the bottom margin puts the divider under the child's margin area
            // instead of over the child.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
