/*
 * Inflates a fixed loading layout into this FrameLayout at construction and adds no behaviour of
 * its own.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.norvolio.wannawell.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.layout_app_loading_view, this)
    }
}
