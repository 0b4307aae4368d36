/*
 * Draws a progress ring: a 240-degree track open at the bottom, a filled arc over it for the
 * current progress, and an icon for each marked step. setProgress turns a percent into a sweep
 * angle and redraws, while markStepComplete stores clamped step percents. onMeasure sets the
 * square bounds that both the arcs and the icon positions use. onDraw paints the track, the
 * progress arc and then the step icons, so the icons sit on top.
 */
package com.norvolio.wannawell.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvolio.wannawell.R;

import java.util.HashSet;
import java.util.Set;

import app.extensions.AndroidExtensionsKt;

import androidx.appcompat.content.res.AppCompatResources;

public class CircularStepperViewAuto extends View {

    private Paint trackPaint;
    private Paint progressPaint;

    private RectF ringBounds;
    private RectF progressBounds;

    private float progressSweepAngle = 0f;

    /**
     * Kept unclamped, so setProgress(150) stores 150 while the arc stops at 240 degrees, and every
     * step then counts as checked.
     */
    private int progress = 0;

    // шаги в процентах (0..100)
    private final Set<Integer> completedSteps = new HashSet<>();

    /**
     * Only the sweep is clamped. setProgress(50) gives 50 * 240 / 100 = 120 degrees.
     * setProgress(-10) gives 0 degrees, and a step at 0 then shows unchecked because 0 > -10.
     */
    public void setProgress(int percent) {
        progress = percent;
        setProgressSweepAngle(percentToAngle(percent));
    }

    /**
     * Percents are clamped to 0..100 before storing, and the set drops repeats, so marking 120
     * twice keeps a single step at 100.
     */
    public void markStepComplete(int percent) {
        completedSteps.add(clampPercent(percent));
        invalidate();
    }

    public void complete() {
        setProgress(100);
    }

    /** Marks a step at this percent of the ring. */
    public void addMarker(int percent) {
        markStepComplete(percent);
    }

    /** Clears the steps and empties the ring. */
    public void reset() {
        completedSteps.clear();
        setProgress(0);
        invalidate();
    }

    public CircularStepperViewAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
        initDefaults();
    }

    private void initDefaults() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Padding set here is subtracted from the ring width in onMeasure: 36 dp left and right,
        // with top and bottom set to 0.
        applyHorizontalPadding();
    }

    private void applyHorizontalPadding() {
        int horizontal = AndroidExtensionsKt.dpToPxInt(36);
        setPadding(horizontal, 0, horizontal, 0);
    }

    private void initPaints(Context context) {
        ringBounds = new RectF();
        progressBounds = new RectF();

        trackPaint = new Paint();
        trackPaint.setStrokeWidth(getTrackWidth());
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(getBackgroundColor());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(getTrackWidth());
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getProgressColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTrack(canvas);
        drawProgressArc(canvas);
        drawSteps(canvas);
    }

    private void drawTrack(Canvas canvas) {
        // Canvas angles grow clockwise from the right, so 150 degrees is lower left. The
        // 240-degree sweep ends at 390, which is 30 degrees, lower right.
        canvas.drawArc(ringBounds, 150, 240, false, trackPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        canvas.drawArc(progressBounds, 150, progressSweepAngle, false, progressPaint);
    }

    private void drawSteps(Canvas canvas) {
        completedSteps.forEach(p -> drawStep(canvas, p));
    }

    private void drawStep(Canvas canvas, int percent) {
        float angle = stepAngle(percent);

        // Compares the stored step with the raw progress, so a step at 60 shows the checked icon
        // from setProgress(60) onward.
        if (percent <= progress) {
            drawCheckedStep(canvas, angle);
        } else {
            drawUncheckedStep(canvas, angle);
        }
    }
    private void drawCheckedStep(Canvas canvas, float angle) {
        Drawable icon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_phase_checked);

        // The drawable is looked up on every draw, and a null result skips that icon.
        if (icon == null) return;
        drawIconAt(canvas, icon, angle);
    }

    private void drawUncheckedStep(Canvas canvas, float angle) {
        Drawable icon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_phase_unchecked);

        if (icon == null) return;
        drawIconAt(canvas, icon, angle);
    }

    private void drawIconAt(Canvas canvas, Drawable icon, float angle) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        int size = getIconSize();
        int half = size / 2;

        // Puts the icon centre on the ring's radius at the given angle, then shifts it by half the
        // icon size. With a 200 px ring at angle 270, x = cx - half and y = cy - 100 - half, which
        // is the top of the ring.
        int x = (int) (cx + ringBounds.width() / 2f * Math.cos(Math.toRadians(angle)) - half);
        int y = (int) (cy + ringBounds.height() / 2f * Math.sin(Math.toRadians(angle)) - half);

        icon.setBounds(x, y, x + size, y + size);
        icon.draw(canvas);
    }

    private int clampPercent(int percent) {
        return Math.min(100, Math.max(0, percent));
    }

    private float percentToAngle(int percent) {
        return clampPercent(percent) * 240f / 100f;
    }

    private float stepAngle(int percent) {
        // Adds the 150-degree start and does not clamp, unlike percentToAngle, but stored steps
        // are already 0..100: 0 maps to 150, 50 to 270 and 100 to 390.
        return 150f + percent * 240f / 100f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int desiredWidth  = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int desiredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Takes the smaller side minus horizontal padding so the ring is a square. For example,
        // 400 x 300 with 50 px padding per side gives 200, r = 100, centre (200, 150) and bounds
        // (100, 50, 300, 250).
        final int width  = Math.min(desiredWidth, desiredHeight) - getPaddingLeft() - getPaddingRight();
        final int height = width;
        //Center of View
        final int cx = desiredWidth / 2;
        final int cy = desiredHeight / 2;

        final int r = width / 2;
        //ArcBound
        final int l = cx - r;
        final int t = cy - r;
        final int ri = l + width;
        final int b = t + height;
        ringBounds.set(l, t, ri, b);
        progressBounds.set(l, t, ri, b);
    }

    private int getIconSize() {
        return AndroidExtensionsKt.dpToPxInt(20);
    }

    private int getTrackWidth() {
        return AndroidExtensionsKt.dpToPxInt(12);
    }

    private int getBackgroundColor() {
        int base = ContextCompat.getColor(getContext(), R.color.blue_nebula);
        return AndroidExtensionsKt.withAlpha(base, 0.24f);
    }

    private int getProgressColor() {
        return ContextCompat.getColor(getContext(), R.color.blue_nebula);
    }


    private void setProgressSweepAngle(float sweepAngle) {
        progressSweepAngle = sweepAngle;
        invalidate();
    }
}
