package app.extensions

import android.content.res.Resources
import android.util.TypedValue
import android.widget.CompoundButton
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at the url into this view with Glide; a null url clears the view.
 */
fun ImageView.load(imagePath: String?) {
    Glide.with(this).load(imagePath).into(this)
}

fun ImageView.loadImage(url: String?) = load(url)

fun dpToPixels(dp: Float): Float = dp.dpToPixels()

fun CompoundButton.clearCheckedListener() = clearCheckedListener(this)

fun CompoundButton.clearOnCheckedChangeListener() = setOnCheckedChangeListener(null)

/** Shows the drawable resource in the view. */
fun load(imageView: ImageView, drawableId: Int) = imageView.setImageResource(drawableId)

/** Density-independent pixels to whole pixels (truncated), with the system display metrics. */
fun dpToPxInt(dp: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
