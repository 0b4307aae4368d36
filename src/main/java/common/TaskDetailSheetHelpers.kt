package common

import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.NavDestination
import app.challenge.ui.CornerSize
import app.challenge.ui.SpacingItemDecoration
import app.challenge.ui.blur
import com.norvolio.wannawell.domain.model.Video
import navigation.sendNavigation
import app.challenge.ui.createVideoDelegate as videoDelegate
import app.challenge.ui.openVideo as playVideo
import app.challenge.ui.spacing as itemSpacing
import app.challenge.ui.withAlpha as alpha

/** The helpers the task detail sheet calls under these names. */

/** Fades the text top to bottom from [startColor] to [endColor]; call once the view is laid out. */
fun TextView.applyTextGradient(startColor: Int, endColor: Int) {
    paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
    invalidate()
}

/** A corner radius of [dimension] pixels. */
fun cornerSize(dimension: Float): CornerSize = CornerSize.of(dimension)

fun Fragment.createVideoDelegate() = videoDelegate()

/** Opens the article [articleId]; [openerTag] names the screen that opened it. */
fun Fragment.openArticle(articleId: String, openerTag: String) =
    sendNavigation(NavDestination.ArticleDetail(articleId, openerTag))

fun Fragment.openVideo(video: Video) = playVideo(video)

fun RecyclerView.spacing(builder: SpacingItemDecoration.SpacingBuilder.() -> Unit) = itemSpacing(builder)

fun Bitmap.withAlpha(value: Float): Bitmap = alpha(value)

/** The bitmap blurred by [radius]. */
fun Bitmap.withBlur(radius: Float): Bitmap = blur(radius)
