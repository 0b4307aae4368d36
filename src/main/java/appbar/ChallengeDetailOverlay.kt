package appbar

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.challenge.attachOverlay as fadeOverlay

/** Fades [overlayView] in as [appBarLayout] collapses; [configBlock] gets the offset and the collapse fraction. */
fun attachOverlay(appBarLayout: AppBarLayout, overlayView: View, configBlock: (Int, Float) -> Unit) =
    appBarLayout.fadeOverlay(overlayView, configBlock)
