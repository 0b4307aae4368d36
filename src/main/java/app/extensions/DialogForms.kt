package app.extensions

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import android.graphics.Bitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/** The information dialog of [layoutId] for this fragment; [bindView] binds its view. */
fun Fragment.createInformDialogForFragment(
    @LayoutRes layoutId: Int,
    bindView: (view: View, dialog: AlertDialog) -> Unit,
): AlertDialog = createInformDialog(layoutId = layoutId, initBlock = bindView)

/** The information dialog of [layoutId]; [onViewCreated] binds its view, [onDismiss] hears it go. */
fun Fragment.createInformDialog(
    @LayoutRes layoutId: Int,
    onViewCreated: (view: View, dialog: AlertDialog) -> Unit,
    onDismiss: (Dialog) -> Unit,
): AlertDialog = createInformDialog(layoutId = layoutId, initBlock = onViewCreated).also { dialog ->
    dialog.setOnDismissListener { onDismiss(dialog) }
}

/** Loads the image file into this view, with [transformations] applied when given. */
fun ImageView.load(image: File, transformations: Array<Transformation<Bitmap>> = emptyArray()) {
    var request = Glide.with(context).load(image)
    if (transformations.isNotEmpty()) request = request.transform(*transformations)
    request.into(this)
}

/** Downloads the image url to a local file; [onLoaded] gets the file, or null when it fails. */
fun Context.loadImage(image: String?, onLoaded: (File?) -> Unit) {
    if (image.isNullOrBlank()) return onLoaded(null)
    Glide.with(this).asFile().load(image).into(object : CustomTarget<File>() {
        override fun onResourceReady(resource: File, transition: Transition<in File>?) = onLoaded(resource)

        override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) = onLoaded(null)

        override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) = Unit
    })
}
