package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** The Glide transformations the share screens load their images with. */
object ImageTransformations {
    /** The full-screen background: the image cropped to fill the view. */
    fun forBackground(): Array<Transformation<Bitmap>> = arrayOf(CenterCrop())
}
