/*
 * Draws a ruler whose ticks slide with a horizontal drag. Each whole tick spacing dragged becomes
 * a one-unit step of value, clamped to 0..300. onTouchEvent keeps the part of a step not yet used
 * in offset, and onDraw shifts the ticks by it. setValue or the end of a gesture resets offset to
 * zero, so the ticks snap back under the mark.
 */
package com.norvolio.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ruler.OnRulerValueChangeListener;

/**
 * Horizontal ruler of whole units that is dragged under a fixed centre mark; the unit under the
 * mark is the value. Every tenth tick is long and labelled.
 */
public class RulerView extends View {
    /**
     * Upper bound of value; the lower bound is 0, and both setValue and drags clamp to it.
     */
    private static final int MAX_VALUE = 300;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel distance between adjacent units: 10 dp, so 20 px at density 2.
     */
    private final float spacing;
    private OnRulerValueChangeListener listener;
    private int value;
    private float lastX;
    /**
     * Drag distance in pixels not yet turned into whole units; it is positive when the finger has
     * moved left, which raises value.
     */
    private float offset;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spacing = 10 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        tickPaint.setTextSize(12 * density);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.BLUE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setOnRulerValueChangeListener(OnRulerValueChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the ruler to [value] and reports it, as a drag does, so the listener starts from the shown value. */
    public void setValue(int value) {
        // Out-of-range input is clamped first, so setValue(-5) shows and reports 0.
        this.value = Math.max(0, Math.min(value, MAX_VALUE));
        offset = 0f;
        invalidate();
        if (listener != null) {
            listener.onValueChange(this.value, String.valueOf(this.value));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops the parent from intercepting the following moves, so a scrolling container
                // does not take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero. At spacing 20, a 45 px leftward drag gives 2
                // steps and leaves 5 px in offset, while a 15 px drag gives none.
                int steps = (int) (offset / spacing);
                if (steps != 0) {
                    // The used steps leave offset even when the clamp holds value at 0 or 300, so
                    // offset always stays smaller than one spacing in size.
                    offset -= steps * spacing;
                    int newValue = Math.max(0, Math.min(value + steps, MAX_VALUE));
                    // At either end the clamp leaves value unchanged, so nothing is reported while
                    // dragging past it.
                    if (newValue != value) {
                        value = newValue;
                        if (listener != null) {
                            listener.onValueChange(value, String.valueOf(value));
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover snaps the ticks so the selected unit sits exactly under
                // the centre mark.
                offset = 0f;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float height = getHeight();
        // Counts the units that fit in half the width, plus one, so a partly visible tick at each
        // edge is still drawn.
        int visible = (int) (centre / spacing) + 1;
        for (int i = -visible; i <= visible; i++) {
            int unit = value + i;
            // Units outside 0..300 are skipped, leaving blank ruler past either end.
            if (unit < 0 || unit > MAX_VALUE) {
                continue;
            }
            // Subtracting offset moves the ticks left as the finger moves left.
            float x = centre + i * spacing - offset;
            // Multiples of 10, including 0, get a half-height tick and a label; other ticks are
            // 30% of the height.
            boolean major = unit % 10 == 0;
            canvas.drawLine(x, 0, x, height * (major ? 0.5f : 0.3f), tickPaint);
            if (major) {
                canvas.drawText(String.valueOf(unit), x, height * 0.8f, tickPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, height * 0.6f, markPaint);
    }
}
