/*
 * Extension helpers that give a view a bordered circular background from theme colours and a click
 * action: either pressing back through the given dispatcher or opening MainActivity with the flags
 * from newTaskFlags.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import app.challenge.ui.ShapeBuilder
import app.extensions.dpToPixels
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr
import app.extensions.newTaskFlags
import app.extensions.openActivity
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R

fun View.setBackButton(onBackPressedDispatcher: OnBackPressedDispatcher) {
  background = context.createCircleBackground()
  setOnClickListener {
    onBackPressedDispatcher.onBackPressed()
  }
}

fun View.setJoinCloseButton() {
  background = context.createCircleBackground()
  setOnClickListener {
    openActivity(context, MainActivity::class.java) {
      flags = newTaskFlags()
    }
  }
}

/**
 * Builds a 32 dp oval filled with the theme's backgroundColor and outlined with colorBorder; the
 * 1.25 dp stroke is converted to pixels and truncated by toInt, so any fractional pixel is
 * dropped.
 */
fun Context.createCircleBackground(): Drawable {
  return ShapeBuilder().shape(OvalShape()).size(32.dpToPxInt(), 32.dpToPxInt())
    .solidColor(getColorFromAttr(R.attr.backgroundColor))
    .strokeColor(getColorFromAttr(R.attr.colorBorder)).strokeWidth(1.25f.dpToPixels().toInt()).build()
}
