/*
 * Draws one anti-aliased stroke along a quadratic Bezier curve, with a width of dpToPixels(1f).
 * Every point is recomputed from the current width and height on each onDraw, so the curve scales
 * with the view.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import app.extensions.dpToPixels
import com.norvolio.wannawell.R
import app.resources.ColorResolver

class CurvedDiagonalLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var linePaint: Paint = Paint()
    private var curvePath: Path = Path()
    private val controlPoint = PointF()
    private val endPoint = PointF()

    init {
        linePaint.run {
            color = ColorResolver.getColor(R.color.border_color, context)
            style = Paint.Style.STROKE
            strokeWidth = dpToPixels(1f)
        }
    }

    private fun createCurvePath(canvas: Canvas, linePaint: Paint, controlPoint: PointF, endPoint: PointF): Path {
        val path = Path()
        // The start sits 1/64 of the width in from the right edge and a tenth of the height down.
        val startX = width.toFloat() * 63 / 64
        val startY = height.toFloat() / 10

        path.moveTo(startX, startY) // Starting point
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y) // Bezier curve

        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Points are fractions of the view size; for a 640 by 200 view the curve starts at (630,
        // 20), bends toward (533.3, 166.7) and ends at (26.7, 166.7).
        controlPoint.x = width.toFloat() / 1.2f
        controlPoint.y = height.toFloat() / 1.2f
        endPoint.x = width.toFloat() / 24
        endPoint.y = height.toFloat() / 1.2f

        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE

        val curvePath = createCurvePath(canvas, linePaint, controlPoint, endPoint)
        canvas.drawPath(curvePath, linePaint)
    }

}
