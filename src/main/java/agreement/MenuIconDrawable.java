/*
 * Draws an icon as two filled four-point paths whose shape, spacing and rotation are interpolated
 * by progress, where 1 is the arrow state and 0 the menu state. onBoundsChange derives the bar
 * sizes from the bounds, and draw rebuilds both paths from those sizes and the current progress on
 * every frame. The private PROGRESS property lets an ObjectAnimator drive setProgress, which
 * invalidates the drawable. createToggleAnimator animates toward the other state and flips arrow
 * when the animation starts, while setMenuState and setArrowState jump straight to an end state.
 */
package agreement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Property;

public class MenuIconDrawable extends Drawable {
    /**
     * Routes animator reads and writes to the private progress accessors, so no public getter or
     * setter is needed.
     */
    private static final Property<MenuIconDrawable, Float> PROGRESS = new Property<MenuIconDrawable, Float>(Float.class, "progress") {
        @Override
        public Float get(MenuIconDrawable drawable) {
            return drawable.getProgress();
        }

        @Override
        public void set(MenuIconDrawable drawable, Float value) {
            drawable.setProgress(value);
        }
    };
    private float barHeight;
    private float barWidth;
    private float height;
    private float offset;
    private float spacing;
    private final Paint paint = new Paint();
    private final Path firstPath = new Path();
    private final Path secondPath = new Path();
    private float progress = 1.0f;
    private boolean arrow = true;
    private final RectF bounds = new RectF();


    public MenuIconDrawable(int primary) {
        Paint mPaint = this.paint;
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(primary);
    }

    private float getProgress() {
        return this.progress;
    }

    private static float interpolate(float start, float end, float progress) {
        return start + ((end - start) * progress);
    }


    private void setProgress(float p) {
        this.progress = p;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        this.firstPath.rewind();
        this.secondPath.rewind();
        // At progress 0 both paths are rectangles, and at 1 both collapse to triangles. With
        // height 50 (barHeight 20, spacing 8), progress 0 gives bars spanning 0..8 and 12.3..20.3,
        // and progress 1 gives triangles whose right edges are at 10 and 19.
        float offset = interpolate(this.offset, 0.0f, this.progress) - 1.0f;
        float widthDiff = this.barHeight / 2.0f;
        float s = interpolate(this.spacing, widthDiff, this.progress);
        float firstGap = interpolate(0.0f, s, this.progress);
        float firstBarEnd = offset + s;
        float firstBarStart = offset + (s * 2.0f);
        float secondBarStart = interpolate(firstBarStart, firstBarEnd, this.progress);
        Path firstPath2 = this.firstPath;
        firstPath2.moveTo(0.0f, 0.0f);
        firstPath2.lineTo(firstGap, -this.barHeight);
        firstPath2.lineTo(s, -this.barHeight);
        firstPath2.lineTo(s, 0.0f);
        firstPath2.close();
        Path secondPath2 = this.secondPath;
        secondPath2.moveTo(firstBarEnd, 0.0f);
        secondPath2.lineTo(firstBarEnd, -this.barHeight);
        secondPath2.lineTo(secondBarStart, -this.barHeight);
        secondPath2.lineTo(firstBarStart, 0.0f);
        secondPath2.close();
        canvas.save();
        canvas.translate(interpolate(0.0f, this.barHeight / 8.0f, this.progress), 0.0f);
        // Arrow flips at animation start, so this pairing keeps the angle continuous. Leaving the
        // arrow, the angle runs 90 to 0, and leaving the menu it runs 180 to 90. At progress 0 the
        // two equal bars are centred on the pivot, so 180 looks the same as 0.
        float rotation = this.arrow ? 1.0f - this.progress : this.progress;
        float startRotation = this.arrow ? 90.0f : 0.0f;
        canvas.rotate(interpolate(startRotation, startRotation + 90.0f, rotation), this.barWidth / 2.0f, this.height / 2.0f);
        // Centres the shape, which spans 0 to firstBarStart horizontally and rises barHeight above
        // y 0.
        canvas.translate((this.barWidth / 2.0f) - (firstBarStart / 2.0f), (this.height / 2.0f) + (this.barHeight / 2.0f));
        canvas.drawPath(this.firstPath, this.paint);
        canvas.drawPath(this.secondPath, this.paint);
        canvas.restore();
    }

    public Animator createToggleAnimator() {
        // The animator is not started here, and until the caller starts it, arrow and isArrow keep
        // the old state.
        Animator a = ObjectAnimator.ofFloat(this, PROGRESS, !this.arrow ? 0.0f : 1.0f, !this.arrow ? 1.0f : 0.0f);
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                MenuIconDrawable.this.arrow = !MenuIconDrawable.this.arrow;
            }
        });
        return a;
    }

    public boolean isArrow() {
        return this.arrow;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setMenuState() {
        this.arrow = false;
        setProgress(0.0f);
    }

    public void setArrowState() {
        this.arrow = true;
        setProgress(1.0f);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
        this.barWidth = this.bounds.width();
        this.height = this.bounds.height();
        // Sizes follow the height only: height 50 gives barHeight 20, spacing 8 and offset about
        // 5.33. Before the first bounds change all of these are 0, so the paths have no height.
        this.barHeight = this.height / 2.5f;
        this.spacing = this.barHeight / 2.5f;
        this.offset = this.spacing / 1.5f;
    }
}
