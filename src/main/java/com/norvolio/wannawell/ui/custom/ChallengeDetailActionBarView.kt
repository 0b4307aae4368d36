/*
 * Action bar with three round buttons (back, favorite and share), each calling a listener the host
 * sets. Every button starts with a plain white oval. A posted task then draws that oval into a
 * bitmap of the action button size, fades, blurs and crops it, and uses the result as the
 * background. For favorite, the blurred circle marks the unchecked state and the unblurred crop
 * marks the checked one. The checkbox listener that swaps these backgrounds and reports changes is
 * attached in that posted task. Share starts hidden.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import app.binding.ActionIconBinding as ActionButtonBinding
import app.binding.ActionButtonsBinding
import app.binding.CheckboxItemBinding as CheckboxActionButtonBinding
import app.challenge.ui.BitmapUtils
import app.challenge.ui.ShapeBuilder
import app.extensions.dpToPxInt
import app.extensions.load
import app.extensions.clearOnCheckedChangeListener
import com.norvolio.wannawell.R

class ChallengeDetailActionBarView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
	
	private val binding: ActionButtonsBinding
	
	private val backContainer: ActionButtonBinding get() = binding.backContainer
	
	private val favoriteContainer: CheckboxActionButtonBinding get() = binding.favoriteContainer
	
	private val shareContainer: ActionButtonBinding get() = binding.shareContainer
	
	/**
	 * Bitmap edge length for rendered backgrounds, read from the dimension on each access.
	 */
	private val actionViewSize: Int
		get() = resources.getDimension(R.dimen.circular_action_button_size).toInt()
	
	/**
	 * Defaults to a no-op, so a click before the setter is called does nothing.
	 */
	private var onBackClickedListener: (View) -> Unit = {}
	
	private var onFavoriteClickedListener: (Boolean) -> Unit = {}
	
	private var onShareClickedListener: (View) -> Unit = {}
	
	private var unselectedBackground: Drawable? = null
	
	private var selectedBackground: Drawable? = null
	
	init {
		View.inflate(context, R.layout.layout_challenge_detail_action_bar, this)
		binding = ActionButtonsBinding.bind(this)
		setupBackButton()
		setupShareButton()
		setupFavoriteButton()
	}
	
	/**
	 * The 56 dp size is only the drawable's intrinsic size; later rendering uses actionViewSize
	 * instead.
	 */
	private fun createCircleBackground(): Drawable {
		return ShapeBuilder()
			.solid(context.getColor(R.color.white))
			.shape(OvalShape())
			.size(dpToPxInt(56), dpToPxInt(56)).build()
	}
	
	/**
	 * Crop radius is half the width minus 8 dp; for a 150 px bitmap with 8 dp at 24 px, it keeps a
	 * circle of radius 75 - 24 = 51 around the center.
	 */
	private fun Bitmap.toCircle(): Bitmap {
		val cx = width / 2f
		val cy = height / 2f
		val radius = (width / 2f - dpToPxInt(8))
		return BitmapUtils.cropCircle(this, cx, cy, radius)
	}
	
	/**
	 * Fades to 66% alpha and blurs with radius 16 on the full square, then crops to a circle.
	 */
	private fun Bitmap.toBlurredCircle(): Bitmap {
		return BitmapUtils.blur(
			BitmapUtils.withAlpha(this, 0.66f), radius = 16f
		).toCircle()
	}
	
	private fun setupBackButton() {
		backContainer.apply {
			val background = createCircleBackground()
			actionContainer.background = background
			// Posted, so the blurred version replaces the plain oval after the current setup pass.
			actionContainer.post {
				setCircularBlurredBackground(actionContainer)
			}
			load(imageView = actionIcon, drawableId = R.drawable.ic_baseline_east_14)
			// Rotates the whole container, icon included, by half a turn.
			actionContainer.rotation = 180f
			root.setOnClickListener {
				onBackClickedListener(it)
			}
		}
	}
	
	private fun setupFavoriteButton() {
		favoriteContainer.apply {
			val background = createCircleBackground()
			checkboxContainer.background = background
			checkboxContainer.post {
				// Built from the initial circle, even if the background was changed before this runs.
				val containerBackground = background
				val unselectedBitmap = containerBackground.toBitmap(
					actionViewSize, actionViewSize
				)
				val blurredBitmap = unselectedBitmap.toBlurredCircle()
				val resources = this@ChallengeDetailActionBarView.resources
				unselectedBackground = BitmapDrawable(resources, blurredBitmap)
				checkboxContainer.background = BitmapDrawable(resources, blurredBitmap)
				// The checked state uses the same square rendered as an unfaded, unblurred circle.
				selectedBackground = BitmapDrawable(resources, unselectedBitmap.toCircle())
				// The checked listener is attached here, so checkbox changes before this task runs
				// reach no callback unless updateFavoriteState attached it.
				setupFavoriteListener()
				setFavoriteContainerBackgroundBy(selected = actionCheckbox.isChecked)
			}
			// performClick toggles the checkbox, which runs the checked listener.
			checkboxContainer.setOnClickListener {
				binding.favoriteContainer.actionCheckbox.performClick()
			}
		}
	}
	
	private fun setupShareButton() {
		shareContainer.apply {
			val background = createCircleBackground()
			actionContainer.background = background
			actionContainer.post {
				setCircularBlurredBackground(actionContainer)
			}
			load(
				imageView = binding.shareContainer.actionIcon, drawableId = R.drawable.ic_share_ios
			)
			// Hidden until setShareVisibility(true).
			root.isVisible = false
			root.setOnClickListener {
				onShareClickedListener(it)
			}
		}
	}
	
	private fun setupFavoriteListener() {
		binding.favoriteContainer.apply {
			actionCheckbox.setOnCheckedChangeListener { _, checked ->
				setFavoriteContainerBackgroundBy(selected = checked)
				onFavoriteClickedListener(checked)
			}
		}
	}
	
	private fun setCircularBlurredBackground(view: View) {
		(view.background?.toBitmap(actionViewSize, actionViewSize)?.toBlurredCircle()?.let {
			view.background = BitmapDrawable(view.resources, it)
		})
	}
	
	private fun setFavoriteContainerBackgroundBy(selected: Boolean) {
		favoriteContainer.checkboxContainer.background =
			if (selected) selectedBackground else unselectedBackground
	}
	
	fun updateFavoriteState(isFavourite: Boolean, animate: Boolean) {
		// With animate true, the listener is removed around the change, so
		// onFavoriteClickedListener is not told. With false, a change of state fires it if the
		// listener is already attached.
		if (animate) {
			favoriteContainer.actionCheckbox.clearOnCheckedChangeListener()
		}
		favoriteContainer.actionCheckbox.isChecked = isFavourite
		if (animate) {
			setupFavoriteListener()
		}
		// Sets the background directly, since with the listener removed nothing else would.
		setFavoriteContainerBackgroundBy(selected = isFavourite)
	}
	
	fun setFavoriteVisibility(isVisible: Boolean) {
		favoriteContainer.apply {
			root.isVisible = isVisible
		}
	}
	
	fun setOnBackClickedListener(listener: (View) -> Unit) {
		onBackClickedListener = listener
	}
	
	fun setOnFavoriteClickedListener(listener: (Boolean) -> Unit) {
		onFavoriteClickedListener = listener
	}
	
	fun setOnShareClickedListener(listener: (View) -> Unit) {
		onShareClickedListener = listener
	}
	
	fun setShareVisibility(isVisible: Boolean) {
		shareContainer.apply {
			root.isVisible = isVisible
		}
	}
	
	companion object
}
