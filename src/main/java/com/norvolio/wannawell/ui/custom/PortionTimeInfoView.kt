/*
 * Shows a serving count and a duration side by side, each as a text view whose visibility follows
 * its value. Construction inflates the layout, reads three styled attributes once, and applies the
 * same text appearance and color to both texts, plus an end margin on the serving text. After
 * that, only setPortionAndTime changes the view, formatting each value through a string resource.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.norvolio.wannawell.R
import app.binding.ServingTimeBinding
import app.extensions.getColorFromAttr
import app.extensions.isNotEmpty
import app.extensions.startDrawable
import com.norvolio.wannawell.R.styleable as StyleableResourceIds

class PortionTimeInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ServingTimeBinding

    init {
        View.inflate(context, R.layout.portion_time_info_layout, this)
        binding = ServingTimeBinding.bind(this)

        // Indices 1, 2 and 0 are read as text appearance, text color and serving end margin. The
        // color falls back to the theme's colorOnBackground, and the margin falls back to
        // spacing01, truncated to whole pixels.
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableResourceIds.PortionTimeInfoView
        )

        val textAppearanceRes = typedArray.getResourceId(
            1,
            -1
        )

        val textColor = typedArray.getColor(
            2,
            getColorFromAttr(context, R.attr.colorOnBackground)
        )

        val servingMarginEnd = typedArray.getDimensionPixelSize(
            0,
            resources.getDimension(R.dimen.spacing01).toInt()
        )

        // Every value is copied into a local first, so the typed array can be recycled before the
        // styling calls use them.
        typedArray.recycle()

        applyServingStyle(textAppearanceRes, textColor, servingMarginEnd)
        applyTimeStyle(textAppearanceRes, textColor)
    }

    private fun applyServingStyle(
        @StyleRes textAppearanceRes: Int,
        @ColorInt textColor: Int,
        marginEnd: Int
    ) {
        binding.servingText.apply {
            // The appearance is applied before the icon is resized, so textSize (in pixels)
            // already reflects the new appearance.
            setTextAppearance(textAppearanceRes)
            setTextColor(textColor)
            // An existing start drawable is redrawn as a square bitmap whose side equals the text
            // size. For example, 42.0 px text gives a 42×42 icon, so the icon matches the text
            // height.
            startDrawable?.let { drawable ->
                val bitmap = drawable
                    .toBitmap(width = binding.servingText.textSize.toInt(), height = binding.servingText.textSize.toInt())
                startDrawable = BitmapDrawable(this@PortionTimeInfoView.resources, bitmap)
            }
        }
        binding.servingText.updateLayoutParams<LinearLayout.LayoutParams> {
            this.marginEnd = marginEnd
        }
    }

    private fun applyTimeStyle(
        @StyleRes textAppearanceRes: Int,
        @ColorInt textColor: Int
    ) {
        binding.timeText.apply {
            setTextAppearance(textAppearanceRes)
            setTextColor(textColor)
            startDrawable?.let { drawable ->
                val bitmap = drawable
                    .toBitmap(width = binding.timeText.textSize.toInt(), height = binding.timeText.textSize.toInt())
                startDrawable = BitmapDrawable(this@PortionTimeInfoView.resources, bitmap)
            }
        }
    }

    /**
     * Visibility comes from isNotEmpty. A null portion leaves the previous text in place, and a
     * non-null one is formatted through recipe_servings.
     */
    private fun setPortion(portion: String?) {
        binding.servingText.isVisible = portion.isNotEmpty()
        portion?.let {
            binding.servingText.text = context.getString(R.string.recipe_servings, it)
        }
    }

    private fun setTime(time: String?) {
        binding.timeText.isVisible = time.isNotEmpty()
        time?.let {
            binding.timeText.text = context.getString(R.string.minute_duration, it)
        }
    }

    fun setPortionAndTime(portion: String?, time: String?) {
        setPortion(portion)
        setTime(time)
    }
}
