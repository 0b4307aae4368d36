/*
 * Android view helpers that act on their receiver right away: click throttling, visibility and
 * keyboard control, RecyclerView layout managers, listener wiring, tinting, bitmaps and text
 * measurement. The click, animator and MotionLayout helpers replace any listener already set,
 * while the scroll helpers add theirs alongside existing ones. Only the safe-click listener keeps
 * state between calls: the time of its last handled click.
 */
package app.extensions

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.norvolio.wannawell.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

/**
 * Drops clicks arriving within delay ms of the end of the last handled action. lastClickTime is
 * set after action() returns, so the window starts when the action finishes. With delay 1000 and
 * an action ending at t=5010, a click at 5800 is ignored and one at 6100 runs.
 */
fun View.setOnSafeClickListener(delay: Long = 1_000, action: () -> Unit) =
    setOnClickListener(
        object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime < delay) {
                    return
                }
                action()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        },
    )

fun ViewPager2.setPagerInputEnabled(value: Boolean) {
    isUserInputEnabled = value
}

fun TabLayout.setTabMargins(marginPx: Int) {
    val firstChild = getChildAt(0)
    if (firstChild is ViewGroup) {
        // Tabs sit inside the first child. Tabs whose params are not MarginLayoutParams keep their
        // margins, and nothing happens if the first child is not a ViewGroup.
        for (i in 0..<firstChild.childCount) {
            (firstChild.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = marginPx
                rightMargin = marginPx
            }
        }
        requestLayout()
    }
}

fun CircleImageView.setTint(
    @ColorInt tintColor: Int,
) {
    // Pulls RGB out of an ARGB int and ignores alpha. For example, 0xFF3366CC gives r=51, g=102,
    // b=204.
    val r = tintColor shr 16 and 0xff
    val g = tintColor shr 8 and 0xff
    val b = tintColor and 0xff

    // The color matrix multiplies every input RGB channel by zero and adds r, g and b as constant
    // offsets, while the fourth row passes alpha through. Each pixel therefore takes the tint
    // color and keeps its own transparency.
    colorFilter =
        ColorMatrixColorFilter(
            floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                r * 1f,
                0f,
                0f,
                0f,
                0f,
                g * 1f,
                0f,
                0f,
                0f,
                0f,
                b * 1f,
                0f,
                0f,
                0f,
                1f,
                0f,
            ),
        )
}

fun View.show() {
    if (this.isVisible) return
    this.isVisible = true
}

/**
 * The listener replaces any existing one on this animator. onEnd runs only on onAnimationEnd.
 */
fun ViewPropertyAnimator.setOnAnimationEnd(onEnd: () -> Unit): ViewPropertyAnimator =
    setListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
                // The animator keeps its listener for later animate() calls on the same view, so
                // clearing it stops onEnd from firing again.
                setListener(null)
            }

            override fun onAnimationCancel(animation: Animator) = Unit
        },
    )

fun View.showKeyboard(
    focus: Boolean,
) {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first when asked, because the input method shows for the focused view.
    // Flags 0 requests a plain show.
    if (focus) {
        requestFocus()
    }
    inputMethodManager.showSoftInput(this, 0)
}

/**
 * decodeFile returns null when the file is missing or cannot be decoded.
 */
fun File.loadBitmap(): Bitmap? = path?.let { BitmapFactory.decodeFile(it) }

fun RecyclerView.setVerticalLinear(reverse: Boolean = false) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverse)
}

fun EditText.clearText() {
    setText("")
}

fun RecyclerView.removeItemAnimator() {
    itemAnimator = null
}

/**
 * Replaces any earlier transition listener and forwards only progress changes. The other callbacks
 * do nothing.
 */
fun MotionLayout.setOnProgress(onProgress: (progress: Float) -> Unit) {
    setTransitionListener(
        object : MotionLayout.TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
                onProgress(progress)
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {}

            override fun onTransitionCompleted(
                motionLayout: MotionLayout?,
                currentId: Int,
            ) {}

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {}
        },
    )
}

/**
 * Returns the added listener so that callers can remove it later.
 */
fun RecyclerView.addOnScrollListener(onScroll: (RecyclerView, Int, Int) -> Unit) =
    object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            onScroll(recyclerView, dx, dy)
        }
    }.also {
        addOnScrollListener(it)
    }

fun RecyclerView.addOnScrollStateListener(onScrollStateChanged: (RecyclerView, Int) -> Unit) =
    object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int,
        ) {
            onScrollStateChanged(recyclerView, newState)
        }
    }.also {
        addOnScrollListener(it)
    }

/**
 * The integer defaults are passed straight to FlexboxLayoutManager.
 */
fun RecyclerView.setFlexboxLayout(
    flexDirection: Int = 0,
    justifyContent: Int = 0,
    alignItems: Int = 1,
) {
    layoutManager =
        FlexboxLayoutManager(context).apply {
            setFlexDirection(flexDirection)
            setJustifyContent(justifyContent)
            setAlignItems(alignItems)
        }
}

/**
 * Uses the view's current size, so it needs a set drawable and a laid-out view with positive width
 * and height.
 */
fun ImageView.getBitmap(): Bitmap = drawable.toBitmap(width, height)

/**
 * Index 0 of the relative array is the start slot.
 */
fun TextView.getStartDrawable(): Drawable? = compoundDrawablesRelative[0]

fun View.hide() {
    if (this.isGone) return
    this.isGone = true
}

fun RecyclerView.setGridLayout(
    spanCount: Int,
    reverseLayout: Boolean = false,
) = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverseLayout).also {
    layoutManager = it
}

fun View.makeInvisible() {
    if (this.isInvisible) return
    this.isInvisible = true
}

/**
 * Returns whether the keyboard was hidden. A RuntimeException during lookup or hiding yields
 * false.
 */
fun View.hideKeyboard(): Boolean =
    try {
        val inputMethodManager =
            context.getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (ignored: RuntimeException) {
        false
    }

fun RecyclerView.setHorizontalLinear(reverse: Boolean = false) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverse)
}

fun TextView.isTextOverflowing(): Boolean = exceedsWidth(text.toString())

/**
 * Measures with a fresh Paint that copies only textSize and typeface, and compares the result with
 * the full view width, padding included. For example, 320px of text in a 300px-wide view returns
 * true.
 */
fun TextView.exceedsWidth(text: String): Boolean {
    val paint = Paint()
    paint.textSize = this.textSize
    paint.typeface = this.typeface
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)

    return bounds.width() > this.width
}
fun clearCheckedListener(checkBox: CompoundButton?){
    checkBox?.setOnCheckedChangeListener(null)
}

/**
 * Replaces the left slot of the absolute drawables while keeping top, right and bottom.
 */
fun TextView.setStartDrawable(drawable: Drawable?) {
    val compoundDrawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3],
    )
}

fun TextInputLayout.setEndIconPadding(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) {
    // Looks up Material's end-icon button and does nothing if the layout has none.
    findViewById<CheckableImageButton>(R.id.text_input_end_icon)?.setPadding(
        left,
        top,
        right,
        bottom,
    )
}


/**
 * Requires existing layoutParams. Reassigning them triggers a relayout, and Number.toInt
 * truncates, so 12.7 becomes 12.
 */
fun View.setSize(value: Pair<Number, Number>){
    this.layoutParams = this.layoutParams.apply {
        this.width = value.first.toInt()
        this.height = value.second.toInt()
    }
}
