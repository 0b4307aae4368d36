/*
 * Fades an overlay in as an app bar collapses, and passes each offset and collapsed fraction to an
 * optional callback.
 */
package app.challenge

import android.view.View
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.attachOverlay(overlayView: View, configBlock: (Int, Float) -> Unit = { _, _ -> }) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i -> updateOverlayAlpha(overlayView, configBlock, appBarLayout, i) })
}

private fun updateOverlayAlpha(overlayView: View, configBlock: (Int, Float) -> Unit, appBarLayout: AppBarLayout, i: Int) {
    // An offset of -150 over a 300 range gives 0.5, so alpha is 0.25; full collapse reaches at
    // most 0.5.
    val value = (-i.toFloat()) / appBarLayout.totalScrollRange.toFloat()
    overlayView.alpha = value/2
    configBlock(i, value)
}

/** The overlay fade above, for callers that pass the app bar first. */
object AppBarOverlays {
    fun attachOverlay(appBarLayout: AppBarLayout, overlayView: View) = appBarLayout.attachOverlay(overlayView)
}
