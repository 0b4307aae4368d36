/*
 * Button styled as a passive badge label: it cannot be clicked or focused and shows no ripple.
 * setByType records the type, sets the title and picks tint and text colors. Free gets its own
 * selector with colorPrimary text, and every other type gets the primary selector with
 * colorOnPrimary text. The stored type also drives getBackgroundColor, and the featured text
 * resource is only kept for callers to read.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.extensions.getColorFromAttr
import app.home.ui.BadgeType
import com.google.android.material.button.MaterialButton
import com.norvolio.wannawell.R
import app.resources.DrawableHelper

class BadgeTypeView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MaterialButton(context, attrs, defStyle) {
	
	private var featuredText = BadgeType.Featured.editorsChoiceRes
	
	private var badgeType: BadgeType = BadgeType.NoBadge
	
	init {
		isAllCaps = false
		isClickable = false
		isFocusable = false
		rippleColor = DrawableHelper.getColorStateList(context, android.R.color.transparent)
	}
	
	private fun loadColorStateList(@ColorRes colorResId: Int) =
		ContextCompat.getColorStateList(context, colorResId)
	
	private fun setBackgroundByType(badgeType: BadgeType) {
		if (badgeType == BadgeType.Free) {
			backgroundTintList = loadColorStateList(R.color.widget_app_free_button_color_selector)
			setTextColor(context.getColorFromAttr(R.attr.colorPrimary))
		} else {
			backgroundTintList =
				loadColorStateList(R.color.widget_app_button_color_selector_primary)
			setTextColor(context.getColorFromAttr(R.attr.colorOnPrimary))
		}
	}
	
	private fun setTextByType(badgeType: BadgeType) {
		// Types without a title resource leave the current text unchanged.
		badgeType.titleRes()?.let(::setText)
	}
	
	@ColorInt
	fun getBackgroundColor(): Int {
		// Reads the last type passed to setByType; before any call it is NoBadge, which gives
		// colorPrimary.
		return if (badgeType == BadgeType.Free) {
			context.getColorFromAttr(R.attr.colorBorder)
		} else {
			context.getColorFromAttr(R.attr.colorPrimary)
		}
	}
	
	@StringRes
	fun getFeaturedText(): Int {
		return featuredText
	}
	
	fun setByType(badgeType: BadgeType) {
		// Sets the enabled state that the color state lists are resolved against.
		isEnabled = true
		this.badgeType = badgeType
		setTextByType(badgeType)
		setBackgroundByType(badgeType)
	}
	
	fun setFeaturedTypeText(@StringRes textRes: Int) {
		featuredText = textRes
	}
}
