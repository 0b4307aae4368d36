// Stand-in for CircularProgressBar of com.budiyev.android:circular-progress-bar, which is not
// served on Maven Central: a ring whose arc shows progress out of a maximum.
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float maximum = 100f;
    private float progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // The bar's own XML attributes are read nowhere here, so colours and progress set in a
        // layout are ignored, unlike the library's view, which takes them from its attributes.
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[] {backgroundPaint, foregroundPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }
        backgroundPaint.setColor(Color.LTGRAY);
        foregroundPaint.setColor(Color.BLUE);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, maximum));
        invalidate();
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
        setProgress(progress);
    }

    public void setBackgroundStrokeColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setForegroundStrokeColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = foregroundPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, backgroundPaint);
        float sweep = maximum > 0 ? 360f * progress / maximum : 0f;
        canvas.drawArc(bounds, -90f, sweep, false, foregroundPaint);
    }
}
