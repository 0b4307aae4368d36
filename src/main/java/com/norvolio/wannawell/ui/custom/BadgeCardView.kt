/*
 * Card whose stroke follows a badge label found among its inflated children. After inflation it
 * keeps a reference to a nested BadgeTypeView. setBadge shows, styles and colors the card through
 * that label, and the featured-text calls forward to it; both do nothing if no label was found.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.home.ui.BadgeType
import com.google.android.material.card.MaterialCardView
import com.norvolio.wannawell.R

class BadgeCardView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {
	
	private var badgeTypeView: BadgeTypeView? = null
	
	private fun findBadgeTypeView(root: ViewGroup) {
		for (i in 0 until root.childCount) {
			when (val child = root.getChildAt(i)) {
				is BadgeTypeView -> {
					badgeTypeView = child
					return
				}
				
				is ViewGroup -> {
					findBadgeTypeView(child)
				}
			}
		}
	}
	
	private fun setFeaturedText(@StringRes resId: Int) {
		// No-op before inflation finishes or when the card holds no badge label.
		val badgeTypeView = this.badgeTypeView ?: return
		badgeTypeView.setFeaturedTypeText(resId)
	}
	
	/**
	 * Uses featuredRes, not the editorsChoiceRes value the label starts with.
	 */
	fun resetFeaturedText() = setFeaturedText(BadgeType.Featured.featuredRes)

	/** Back to the default featured text, so a recycled card starts clean. */
	fun reset() = resetFeaturedText()
	
	override fun onFinishInflate() {
		super.onFinishInflate()
		findBadgeTypeView(this)
	}
	
	fun setBadge(badgeType: BadgeType) {
		val badgeView = badgeTypeView
		
		if (badgeType == BadgeType.NoBadge) {
			badgeView?.visibility = View.GONE
		} else {
			badgeView?.visibility = View.VISIBLE
		}
		
		if (badgeType == BadgeType.NoBadge) {
			strokeColor = context.getColor(android.R.color.transparent)
		}
		
		if (badgeView == null) return
		
		// Must run before getBackgroundColor, which reads the type stored here; for example, Free
		// gives a colorBorder stroke and other visible badges give colorPrimary.
		badgeView.setByType(badgeType)
		
		if (badgeView.isVisible) {
			strokeColor = badgeView.getBackgroundColor()
		}
	}
}
