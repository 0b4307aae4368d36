/*
 * Builds GradientDrawable backgrounds through a fluent builder whose setters each return the same
 * builder. build() reads the collected fields into a new drawable every time, so one builder can
 * make several drawables. CornerSize only wraps a pixel radius.
 */
package app.challenge.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.Shape

/**
 * Radius of a shape's corners, in pixels.
 */
class CornerSize(val dimension: Float) {
    companion object {
        fun of(dimension: Float): CornerSize = CornerSize(dimension)
    }
}

/**
 * Builds a filled, optionally stroked rectangle or oval drawable. The fill, corner and stroke
 * setters come in the two spellings callers use (fillColor/setFillColor, ...).
 */
class ShapeBuilder {
    private var oval = false
    /**
     * Colour 0 is fully transparent, so an unset fill draws nothing.
     */
    private var color = 0
    private var radius = 0f
    private var strokeColor = 0
    private var strokeWidth = 0
    /**
     * A width or height of -1 gives the drawable no intrinsic size, so it takes the bounds it is
     * drawn into.
     */
    private var width = -1
    private var height = -1

    /**
     * Any Shape other than OvalShape gives a rectangle. Its corners come only from cornerSize.
     */
    fun shape(shape: Shape) = apply { oval = shape is OvalShape }

    fun size(width: Int, height: Int) = apply {
        this.width = width
        this.height = height
    }

    fun solidColor(color: Int) = apply { this.color = color }

    fun solid(color: Int) = solidColor(color)

    fun fillColor(color: Int) = solidColor(color)

    fun setFillColor(color: Int) = solidColor(color)

    fun setColor(color: Int) = solidColor(color)

    fun cornerSize(cornerSize: CornerSize) = apply { radius = cornerSize.dimension }

    fun setCornerSize(cornerSize: CornerSize) = cornerSize(cornerSize)

    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeColor(color: Int) = strokeColor(color)

    fun strokeWidth(width: Int) = apply { strokeWidth = width }

    fun setStrokeWidth(width: Int) = strokeWidth(width)

    fun build(): Drawable = GradientDrawable().apply {
        shape = if (oval) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
        setColor(this@ShapeBuilder.color)
        // An oval ignores the corner radius.
        if (!oval) cornerRadius = radius
        // A stroke width of 0 or less draws no stroke, and strokeColor is then unused.
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        setSize(width, height)
    }
}
