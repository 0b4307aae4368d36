package holder

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import app.binding.VideoItemBinding
import app.challenge.ui.CornerSize
import app.challenge.ui.ShapeBuilder
import app.challenge.ui.blur
import app.challenge.ui.withAlpha
import app.extensions.dpToPixels
import com.norvolio.wannawell.R

/**
 * Binds the video card of a detail screen once its play button is laid out: the button gets the
 * frosted background the detail screens use (a white rounded shape at the button's size, at 40%
 * alpha, blurred), as the article's share button does.
 */
class RecipeHolder {
    fun bindVideo(videoSection: VideoItemBinding, context: Context) {
        val button = videoSection.playButton
        // A button not measured yet (0×0) cannot be rasterised; it keeps its background.
        if (button.width == 0 || button.height == 0) return
        val shape = ShapeBuilder()
            .setColor(context.getColor(R.color.white))
            .setCornerSize(CornerSize.of(20f.dpToPixels()))
            .build()
        val bitmap = shape.toBitmap(button.width, button.height).withAlpha(0.4f).blur(8f)
        button.background = BitmapDrawable(context.resources, bitmap)
    }
}
