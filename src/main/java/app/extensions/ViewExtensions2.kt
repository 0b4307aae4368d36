package app.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at the url into this view with Glide; a null url clears the view.
 */
fun ImageView.load(imagePath: String?) {
    Glide.with(this).load(imagePath).into(this)
}

fun ImageView.loadImage(url: String?) = load(url)
