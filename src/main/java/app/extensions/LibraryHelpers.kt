package app.extensions

import android.graphics.Bitmap
import android.widget.ImageView
import app.goal.Goal

// Helpers of the article detail and share screens, under the forms those screens call.

/** The goals' names, joined with commas (the article detail's "improves" line). */
@JvmName("joinGoalNamesWithComma")
fun List<Goal>.joinWithComma(): String = map { it.name }.joinWithComma()

/** The duration in milliseconds as the audio player shows it. */
fun Long?.formatDuration(): String = formatDuration(this)

/** The list's second element, or null when it has fewer than two. */
fun <T> secondElementOrNull(list: List<T>): T? = list.secondElementOrNull()

/** The image the view shows, at the view's size; null while it shows none. */
fun getBitmap(imageView: ImageView): Bitmap? = imageView.drawable?.let { imageView.getBitmap() }

/** True for null. */
fun Any?.isNull(): Boolean = this == null
