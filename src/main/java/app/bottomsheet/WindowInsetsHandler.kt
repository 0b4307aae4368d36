/*
 * Wraps an activity's window so it can hide the system bars and remember the latest insets
 * dispatched to the decor view. Construction sets the bars' behaviour and installs an insets
 * listener. That listener records each WindowInsets and then lets the view apply it as usual.
 */
package app.bottomsheet

import android.graphics.Color
import android.view.View
import android.view.WindowInsets
import androidx.activity.ComponentActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat

class WindowInsetsHandler private constructor(private val activity: ComponentActivity) {
    private var lastWindowInsets: WindowInsets? = null
    private val insetsController =
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
    private var barMode = BarMode.LIGHT
    private val lightBarColor = Color.argb(230, 255, 255, 255)
    private val darkBarColor = Color.argb(128, 27, 27, 27)

    init {
        insetsController.setSystemBarsBehavior(barMode)
        // A view holds only one such listener, so this replaces any set earlier on the decor view,
        // including one installed by another handler.
        activity.window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            onApplyInsets(view, insets)
        }
    }

    private fun onApplyInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        lastWindowInsets = windowInsets
        // Delegating keeps the decor view's default inset handling. The recorded value is the
        // incoming insets, not the returned ones.
        return view.onApplyWindowInsets(windowInsets)
    }

    fun applyInsetsController() {
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * It is never instantiated, being abstract with a private constructor. It only groups integer
     * constants, which modeOf returns unchanged.
     */
    abstract class BarMode private constructor() {
        companion object {
            val LIGHT: Int = modeOf(1)
            private val DARK: Int = modeOf(2)

            private fun modeOf(mode: Int): Int {
                return mode
            }
        }
    }

    companion object {
        fun create(activity: ComponentActivity): WindowInsetsHandler {
            return WindowInsetsHandler(activity)
        }
    }
}
