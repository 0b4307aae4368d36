package videocard

import android.content.Context
import app.binding.VideoItemBinding
import holder.RecipeHolder

/** Posted to a video card's play button: gives the button its frosted background once laid out. */
class VideoCardBinder(
    private val videoSection: VideoItemBinding,
    private val holder: RecipeHolder,
    private val context: Context,
) : Runnable {
    override fun run() = holder.bindVideo(videoSection, context)
}
