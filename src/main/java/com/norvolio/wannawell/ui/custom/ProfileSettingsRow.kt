/*
 * Renders one settings row of icon, title, value and trailing arrow, all taken from XML attributes
 * in init. Afterwards, only the value text can change, through setRowValue.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.norvolio.wannawell.R
import app.binding.SettingsRowBinding
import app.extensions.orEmpty
import com.norvolio.wannawell.R.styleable as StyleableResourceIds

class ProfileSettingsRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SettingsRowBinding

    init {
        inflate(context, R.layout.layout_profile_settings_row, this)

        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableResourceIds.ProfileSettingsRow
        )

        // Missing strings become empty through orEmpty, and a missing arrow flag defaults to
        // shown. A missing icon gives a null drawable, which leaves the image empty.
        val title = typedArray.getString(2).orEmpty()
        val iconRes = typedArray.getDrawable(0)
        val rowValue = typedArray.getString(3).orEmpty()
        val isShowArrow = typedArray.getBoolean(1, true)
        typedArray.recycle()

        binding = SettingsRowBinding.bind(this)

        binding.rowTitle.text = title
        binding.rowIcon.setImageDrawable(iconRes)
        binding.rowValue.text = rowValue
        binding.arrowRight.isVisible = isShowArrow
    }

    fun setRowValue(value: String) {
        binding.rowValue.text = value
    }
}
