/*
 * Builds a Material card that shows a title and starts checked or unchecked, both read from its
 * XML attributes when it is created.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.norvolio.wannawell.R
import app.binding.TitleCardBinding
import com.norvolio.wannawell.R.styleable as StyleableResourceIds

class SelectionOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: TitleCardBinding

    init {
        inflate(context, R.layout.selection_option_view_layout, this)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableResourceIds.SelectionOptionView
        )
        // Reads by position in the SelectionOptionView styleable: index 0 is the title, empty when
        // absent, and index 1 the checked flag, false when absent.
        val title = typedArray.getString(0).orEmpty()
        val isChecked = typedArray.getBoolean(1, false)
        // Both values are copied out first, because the typed array cannot be read after
        // recycling.
        typedArray.recycle()
        binding = TitleCardBinding.bind(this)
        binding.title.text = title
        binding.root.isChecked = isChecked
    }

}
