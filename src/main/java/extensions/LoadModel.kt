package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a URL string or a drawable resource id into this view. */
fun ImageView.loadModel(model: Any?) {
    Glide.with(context).load(model).into(this)
}
