/*
 * Sets up the swipe layout behind a task card and swaps the card's background as the card is
 * swiped. applySwipeEnabled turns swipe on or off and resets the card to the dash-border resource.
 * When swipe is on, it also attaches a listener that shows the built rounded card shape while the
 * card is swiped and restores the dash border on reset. The built shape is cached in a field after
 * the first request.
 */
package app.directive2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.challenge.ui.CornerSize
import app.challenge.ui.ShapeBuilder
import app.resources.DrawableHelper
import app.extensions.dpToPixels
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr
import com.norvolio.swipelayout.SwipeLayout
import com.norvolio.wannawell.R

class SwipeBackgroundHelper {
    private var dashBorder: Drawable? = null

    private fun createDashBorder(context: Context): Drawable {
        return DrawableHelper.getDrawable(context, R.drawable.background_dash_border)
    }

    private fun applyDashBorder(view: View) {
        val context = view.context
        view.background = createDashBorder(context)
    }

    private fun attachSwipeListener(layout: SwipeLayout, view: View) {
        layout.setSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onSwipe(position: Int, isOpen: Boolean) {
                view.background = getCardBackground(view.context)
            }

            override fun onReset() {
                view.background = createDashBorder(view.context)
            }
        })
    }

    fun getCardBackground(context: Context): Drawable {
        // The shape is built once per helper, and later calls return the same drawable and ignore
        // their context, so its colours come from the first context's theme.
        if (dashBorder == null) {
            dashBorder = ShapeBuilder()
                .setCornerSize(CornerSize.of(12f.dpToPixels()))
                .setFillColor(context.getColorFromAttr(R.attr.colorSurface))
                .setStrokeColor(context.getColorFromAttr(R.attr.colorPrimary))
                .setStrokeWidth(1.dpToPxInt())
                .build()
        }
        return dashBorder!!
    }

    fun SwipeLayout.applySwipeEnabled(
        enabled: Boolean,
        taskContainerCard: View,
    ) {
        setEnabledSwipe(enabled)
        // The dash border is applied whether or not swipe is enabled, so each bind starts from the
        // unswiped look.
        applyDashBorder(taskContainerCard)

        if (enabled) {
            attachSwipeListener(this, taskContainerCard)
        }
    }
}
