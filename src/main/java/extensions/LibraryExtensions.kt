package extensions

import android.content.Context
import com.bumptech.glide.Glide

/** The text, or an empty text for null. */
fun String?.toNonNullString(): String = this ?: ""

/** Loads the image at [url] into Glide's cache ahead of showing it. */
fun Context.preload(url: String) {
    Glide.with(this).load(url).preload()
}

/** True for a text that is neither null nor empty. */
fun String?.hasContent(): Boolean = !isNullOrEmpty()
