/*
 * Each call builds a fresh handler rather than returning a shared one.
 */
package app.bottomsheet

import androidx.activity.ComponentActivity

fun ComponentActivity.getInsetsHandler(): WindowInsetsHandler {
    return WindowInsetsHandler.create(this)
}
