package challenge

import android.view.View
import app.challenge.AppBarOverlays
import com.google.android.material.appbar.AppBarLayout

/** Fades [overlayView] in as [appBarLayout] collapses. */
fun attachOverlay(appBarLayout: AppBarLayout, overlayView: View) = AppBarOverlays.attachOverlay(appBarLayout, overlayView)
