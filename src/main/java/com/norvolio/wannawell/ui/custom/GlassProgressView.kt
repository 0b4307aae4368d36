/*
 * Draws a progress indicator shaped as a rounded outline whose bottom edge is width ×
 * topBottomRatio long, with a filled region inside it that rises from the bottom in proportion to
 * progress / maxValue. Styling comes from XML attributes read in init, and the public setters
 * change a field, update a paint where one is involved, and then invalidate. onDraw calls
 * drawBorder first, which recomputes the view's width, height and bottom-edge width into shared
 * fields. drawProgress then builds the fill from those same fields, and both paths are rebuilt on
 * every draw.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.norvolio.wannawell.R
import app.extensions.dpToPixels

class GlassProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The stroke is centred on the outline path, which is why drawProgress insets its corners by
     * borderWidth as well as by shapeSpacing.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var borderColor: Int = 0xFF000000.toInt()
    private var borderWidth: Float = 5f
    private var progressColor: Int = 0xFF00FF00.toInt()
    private var progress: Float = 0f
    private var shapeSpacing: Float = 4f.dpToPixels();
    private var cornerRadius: Float = 16f.dpToPixels()
    private var topBottomRatio: Float = 0.76f
    private var maxValue = 100f
    /**
     * These three are overwritten by drawBorder on every draw from the current size, and
     * drawProgress reads them afterwards.
     */
    private var topWidth = 0f.dpToPixels();
    private var viewHeight = 0f.dpToPixels()
    private var viewWidth = 0f.dpToPixels()

    init {
        // Each attribute falls back to the same default as its field initializer, and the
        // TypedArray is recycled once all values are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.GlassProgressView)
        borderColor = a.getColor(R.styleable.GlassProgressView_borderColor, 0xFF000000.toInt())
        borderWidth = a.getDimension(R.styleable.GlassProgressView_borderWidth, 5f)
        progressColor = a.getColor(R.styleable.GlassProgressView_progressColor, 0xFF00FF00.toInt())
        shapeSpacing = a.getDimension(R.styleable.GlassProgressView_shapeSpacing, 4f.dpToPixels())
        cornerRadius = a.getDimension(R.styleable.GlassProgressView_cornerRadius, 16f.dpToPixels())
        topBottomRatio = a.getFloat(R.styleable.GlassProgressView_topBottomRatio, 0.76f)
        progress = a.getFloat(R.styleable.GlassProgressView_progress, 0f)
        maxValue = a.getFloat(R.styleable.GlassProgressView_maxValue, 100f)
        a.recycle()

        // The paints are configured only after the attributes are read; later changes go through
        // the setters, which update both the field and the paint.
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        progressPaint.color = progressColor
    }

    private fun drawBorder(canvas: Canvas) {
        val path = Path()

        // Reading the size here picks up any resize on the next draw. Example: width 200 and ratio
        // 0.76 give topWidth 152.
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        topWidth = width * topBottomRatio

        val topWidth = topWidth
        // bottomWidth equals the ratio-scaled width, so with width 200 and spacing 4 the top edge
        // spans 4 to 196 and the bottom edge spans 28 to 180. A ratio below 1 therefore narrows
        // the shape toward the bottom.
        val bottomWidth = topWidth

        val topLeft = PointF(0f + shapeSpacing, 0f + shapeSpacing)
        val topRight = PointF(viewWidth - shapeSpacing, 0f + shapeSpacing)
        val bottomLeft = PointF((viewWidth - topWidth) / 2f + shapeSpacing, viewHeight - shapeSpacing)
        val bottomRight = PointF((viewWidth - topWidth) / 2f + shapeSpacing + bottomWidth, viewHeight - shapeSpacing)

        // Рисуем внешний контур
        path.moveTo(topLeft.x + cornerRadius, topLeft.y)
        // The path runs clockwise, from the top edge through each corner in turn. Every arcTo uses
        // a square of side 2×cornerRadius tucked into its corner, with angles in degrees where 0
        // points right and 270 points up, so each 90° sweep turns one corner. arcTo joins each arc
        // to the current point with a straight line.
        path.lineTo(topRight.x - cornerRadius, topLeft.y)
        path.arcTo(
            RectF(topRight.x - cornerRadius * 2, topRight.y, topRight.x, topRight.y + cornerRadius * 2),
            270f, 90f
        )
        path.lineTo(bottomRight.x, bottomRight.y - cornerRadius * 2)
        path.arcTo(
            RectF(bottomRight.x - cornerRadius * 2, bottomRight.y - cornerRadius * 2, bottomRight.x, bottomRight.y),
            0f, 90f
        )
        path.lineTo(bottomLeft.x + cornerRadius * 2, bottomLeft.y)
        path.arcTo(
            RectF(bottomLeft.x, bottomLeft.y - cornerRadius * 2, bottomLeft.x + cornerRadius * 2, bottomLeft.y),
            90f, 90f
        )
        path.lineTo(topLeft.x, topLeft.y + cornerRadius * 2)
        path.arcTo(
            RectF(topLeft.x, topLeft.y, topLeft.x + cornerRadius * 2, topLeft.y + cornerRadius * 2),
            180f, 90f
        )
        // Closing joins the end of the top-left arc back to the start of the top edge.
        path.close()

        canvas.drawPath(path, borderPaint)
    }

    private fun drawProgress(canvas: Canvas) {
        // A progress of exactly zero skips the fill entirely.
        if (progress == 0f) return
        // The fill fraction is not clamped here; for example, progress 30 with maxValue 100 gives
        // 0.3.
        val currentProgress = progress / maxValue

        // Угловые точки с учетом шага
        val topLeft = (0f + shapeSpacing + borderWidth) to (0f + shapeSpacing + borderWidth)
        // These corners mirror drawBorder's but are pulled in by borderWidth so the fill sits
        // inside the stroke. They use viewWidth, viewHeight and topWidth as last computed by
        // drawBorder.
        val topRight = (viewWidth - shapeSpacing - borderWidth) to (0f + shapeSpacing + borderWidth)
        val bottomLeft =
            ((viewWidth - topWidth) / 2f + shapeSpacing + borderWidth) to (viewHeight - shapeSpacing - borderWidth)
        val bottomRight =
            ((viewWidth - topWidth) / 2f + shapeSpacing + topWidth - borderWidth) to (viewHeight - shapeSpacing - borderWidth)

        // Вычисляем нужную точку в процентах
        val progressLeft = interpolatePoints(topLeft, bottomLeft, currentProgress)
        // Each side's fill edge lies on the line between that side's top and bottom corner; at 0.3
        // the edge sits 30% of the way up from the bottom corner.
        val progressRight = interpolatePoints(topRight, bottomRight, currentProgress)

        // At 0.99 or above, the fill takes the full outline with all four corners rounded. Below
        // that, its top is a straight line between the two interpolated points and only the bottom
        // corners are rounded.
        val path = Path()

        // Логика для прогресса 100%
        if (currentProgress >= 0.99f) {
            // Рисуем также изогнутое дно при 100%
            path.moveTo(progressLeft.first + cornerRadius, progressLeft.second)
            path.lineTo(progressRight.first - cornerRadius, progressRight.second)
            path.arcTo(
                RectF(
                    progressRight.first - cornerRadius * 2,
                    progressRight.second,
                    progressRight.first,
                    progressRight.second + cornerRadius * 2
                ),
                270f, 90f
            )
            path.lineTo(bottomRight.first, bottomRight.second - cornerRadius * 2)
            path.arcTo(
                RectF(
                    bottomRight.first - cornerRadius * 2,
                    bottomRight.second - cornerRadius * 2,
                    bottomRight.first,
                    bottomRight.second
                ),
                0f, 90f
            )
            path.lineTo(bottomLeft.first + cornerRadius * 2, bottomLeft.second)
            path.arcTo(
                RectF(
                    bottomLeft.first,
                    bottomLeft.second - cornerRadius * 2,
                    bottomLeft.first + cornerRadius * 2,
                    bottomLeft.second
                ),
                90f, 90f
            )
            path.lineTo(progressLeft.first, progressLeft.second + cornerRadius * 2)
            path.arcTo(
                RectF(
                    progressLeft.first,
                    progressLeft.second,
                    progressLeft.first + cornerRadius * 2,
                    progressLeft.second + cornerRadius * 2
                ),
                180f, 90f
            )
            path.close()
        } else {
            // Для прогресса < 100% рисуем трапецию
            path.moveTo(progressLeft.first, progressLeft.second)
            path.lineTo(progressRight.first, progressRight.second)
            path.lineTo(bottomRight.first, bottomRight.second - cornerRadius * 2)
            path.arcTo(
                RectF(
                    bottomRight.first - cornerRadius * 2,
                    bottomRight.second - cornerRadius * 2,
                    bottomRight.first,
                    bottomRight.second
                ),
                0f, 90f
            )
            path.lineTo(bottomLeft.first + cornerRadius * 2, bottomLeft.second)
            path.arcTo(
                RectF(
                    bottomLeft.first,
                    bottomLeft.second - cornerRadius * 2,
                    bottomLeft.first + cornerRadius * 2,
                    bottomLeft.second
                ),
                90f, 90f
            )
            path.lineTo(progressLeft.first, progressLeft.second)
            path.close()
        }

        canvas.drawPath(path, progressPaint)
    }

    /**
     * Returns the point at fraction progress measured upward from bottomPoint, which is why 1 −
     * progress is applied from topPoint. Example: top (10,10), bottom (20,110) and progress 0.25
     * give a factor of 0.75 and the point (17.5, 85). Progress 1 yields topPoint and progress 0
     * yields bottomPoint.
     */
    fun interpolatePoints(
        topPoint: Pair<Float, Float>,
        bottomPoint: Pair<Float, Float>,
        progress: Float
    ): Pair<Float, Float> {
        val inverseProgress = 1 - progress
        val x = topPoint.first + (bottomPoint.first - topPoint.first) * inverseProgress
        val y = topPoint.second + (bottomPoint.second - topPoint.second) * inverseProgress
        return x to y
    }

    override fun onDraw(canvas: Canvas) {
        // drawBorder must run before drawProgress, because it refreshes the size fields that the
        // fill geometry depends on.
        super.onDraw(canvas)
        drawBorder(canvas)
        drawProgress(canvas)
    }

    // Публичные методы для обновления свойств
    fun setBorderColor(color: Int) {
        // Each setter stores its value and calls invalidate() so that onDraw runs again. Color and
        // width setters also update the paint, since the paints are otherwise configured only in
        // init.
        this.borderColor = color
        borderPaint.color = color
        invalidate()
    }

    fun setBorderWidth(width: Float) {
        this.borderWidth = width
        // The border width also sets how far drawProgress insets the fill.
        borderPaint.strokeWidth = width
        invalidate()
    }

    fun setProgressColor(color: Int) {
        this.progressColor = color
        progressPaint.color = color
        invalidate()
    }

    fun setProgress(progress: Float) {
        // The value is stored as given; drawProgress divides it by maxValue at draw time.
        this.progress = progress
        invalidate()
    }

    fun setShapeSpacing(spacing: Float) {
        // No recomputation is needed here, because every point is derived from these values on
        // each draw.
        this.shapeSpacing = spacing
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
        invalidate()
    }

    fun setTopBottomRatio(ratio: Float) {
        this.topBottomRatio = ratio
        invalidate()
    }

    fun setMaxValue(maxValue: Float) {
        this.maxValue = maxValue
        invalidate()
    }
}
