package appbar

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.challenge.attachOverlay as fadeOverlay

/** Fades [overlayView] in as the app bar collapses. */
fun AppBarLayout.attachOverlay(overlayView: View) = fadeOverlay(overlayView)
