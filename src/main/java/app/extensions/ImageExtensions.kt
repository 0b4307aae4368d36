package app.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads an image url into this view with Glide. A blank url clears the view. onSuccess receives
 * the loaded drawable.
 */
fun ImageView.load(
    url: String?,
    crossFade: Boolean = true,
    scaleType: ImageView.ScaleType? = null,
    onSuccess: (Drawable?) -> Unit = {},
) {
    scaleType?.let { this.scaleType = it }
    if (url.isNullOrBlank()) {
        Glide.with(context).clear(this)
        setImageDrawable(null)
        return
    }
    var request = Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onSuccess(resource)
            return false
        }
    })
    if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
    request.into(this)
}

fun ImageView.loadImage(url: String?) = load(resolveUrl(url, context))

fun ImageView.loadDrawable(drawableId: Int) {
    Glide.with(context).load(drawableId).into(this)
}

/** The url to load for an image path: blank paths give null, others are used as they are. */
fun resolveUrl(path: String?, context: Context): String? = path?.takeIf { it.isNotBlank() }

@JvmName("resolveUrlOf")
fun String?.resolveUrl(context: Context): String? = resolveUrl(this, context)

fun toImageUrl(path: String?, context: Context): String? = resolveUrl(path, context)

@JvmName("toImageUrlOf")
fun String?.toImageUrl(context: Context): String? = resolveUrl(this, context)

/** Image loading for callers that pass the view. */
object ImageLoader {
    fun load(view: ImageView, url: String?) = view.load(url)

    fun loadImage(view: ImageView, url: String?) = view.loadImage(url)
}

/** Loads url into view; listener, when given, hears Glide's outcome. */
fun loadImage(view: ImageView, url: String?, listener: RequestListener<Drawable>?) {
    val path = resolveUrl(url, view.context) ?: return view.setImageDrawable(null)
    Glide.with(view.context).load(path).listener(listener).into(view)
}
