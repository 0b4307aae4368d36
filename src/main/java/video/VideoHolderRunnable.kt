package video

import android.content.Context
import app.binding.VideoItemBinding
import holder.RecipeHolder

/** Binds [videoSection] through [holder] when run, posted after its play button is laid out. */
class VideoHolderRunnable(
    private val videoSection: VideoItemBinding,
    private val holder: RecipeHolder,
    private val context: Context,
) : Runnable {
    override fun run() = holder.bindVideo(videoSection, context)
}
