package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** The Glide transformations the share screens apply to their images. */
object ImageTransformations {
    /** A full-screen background: the image fills the view, cropped at its centre. */
    fun forBackground(): Transformation<Bitmap> = CenterCrop()
}
