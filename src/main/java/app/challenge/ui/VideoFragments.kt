/*
 * Starts VideoActivity for a single video and creates RecipeHolderDelegate instances.
 */
package app.challenge.ui

import androidx.fragment.app.Fragment
import app.extensions.openActivity
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.ui.video.VideoActivity

fun Fragment.openVideo(video: Video) {
    // Nothing opens while the fragment has no context.
    context?.openActivity(VideoActivity::class.java) {
        putParcelableArrayListExtra("VIDEO_LIST_EXTRA", arrayListOf(video))
    }
}

fun Fragment.createVideoDelegate(): RecipeHolderDelegate = RecipeHolderDelegate()

/** The video card holder of [fragment], as the recipe detail calls it. */
@JvmName("createVideoDelegateFor")
fun createVideoDelegate(fragment: Fragment): RecipeHolderDelegate = fragment.createVideoDelegate()
