/*
 * Pairs a label text with a click handler that receives a View.
 */
package app.home.ui

import android.view.View

data class HeaderAction(
    val text: String,
    val onClick: (View) -> Unit
)
