package app.extensions

import android.content.res.Resources
import android.util.TypedValue
import android.widget.CompoundButton
import android.widget.ImageView

fun dpToPixels(dp: Float): Float = dp.dpToPixels()

fun CompoundButton.clearCheckedListener() = clearCheckedListener(this)

fun CompoundButton.clearOnCheckedChangeListener() = setOnCheckedChangeListener(null)

/** Shows the drawable resource in the view. */
fun load(imageView: ImageView, drawableId: Int) = imageView.setImageResource(drawableId)

/** Density-independent pixels to whole pixels (truncated), with the system display metrics. */
fun dpToPxInt(dp: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
