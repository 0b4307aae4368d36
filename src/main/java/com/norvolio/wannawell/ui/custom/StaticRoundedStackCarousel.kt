/*
 * Fills a fixed stack of five rounded images from a list of URLs, starting with the top-centre
 * slot and then the centre and bottom pairs. Only the constructor taking an AttributeSet exists,
 * so the view is built from XML; loadImages is the single entry point and only ever makes the view
 * visible.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.norvolio.wannawell.R
import app.extensions.load

class StaticRoundedStackCarousel(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    private val bottomStartImage: ShapeableImageView
    private val bottomEndImage: ShapeableImageView
    private val centerStartImage: ShapeableImageView
    private val centerEndImage: ShapeableImageView
    private val topCenterImage: ShapeableImageView
    /**
     * Sets the fill order for loadImages: top centre, centre start, centre end, bottom start,
     * bottom end.
     */
    private val stackViews: List<ShapeableImageView>

    init {
        inflate(getContext(), R.layout.custom_layout_static_rounded_stack_carousel, this)
        bottomStartImage = findViewById<ShapeableImageView>(R.id.bottom_start_image)
        bottomEndImage = findViewById<ShapeableImageView>(R.id.bottom_end_image)
        centerStartImage = findViewById<ShapeableImageView>(R.id.center_start_image)
        centerEndImage = findViewById<ShapeableImageView>(R.id.center_end_image)
        topCenterImage = findViewById<ShapeableImageView>(R.id.top_center_image)
        stackViews = listOf(
            topCenterImage,
            centerStartImage,
            centerEndImage,
            bottomStartImage,
            bottomEndImage
        )
    }

    fun loadImages(imageUrls: List<String>) {
        // An empty list leaves both the visibility and any earlier images unchanged.
        if (imageUrls.isEmpty()) return
        visibility = VISIBLE
        // Capped at five to match the slots; with fewer URLs the remaining slots keep whatever
        // they showed before.
        val preparedImages = imageUrls.take(5)
        preparedImages.forEachIndexed { index, imageUrl ->
            stackViews[index].load(imageUrl)
        }
    }

}
