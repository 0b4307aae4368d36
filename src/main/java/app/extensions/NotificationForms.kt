package app.extensions

import android.widget.ImageView
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** A span held as a Date of epoch milliseconds (as DateUtils.durationBetween gives it), as a Duration. */
fun Date.asDuration(): Duration = time.milliseconds

/** Shows the drawable resource [drawableId] in this view. */
fun ImageView.loadImage(drawableId: Int) = loadDrawable(drawableId)
