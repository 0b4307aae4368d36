/*
 * Displays a title above a count, both read as strings from XML attributes at inflation. Either
 * can be replaced afterwards through setTitle or setValue.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvolio.wannawell.R
import app.binding.StatItemBinding
import com.norvolio.wannawell.R.styleable as StyleableResourceIds

class ProfileStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: StatItemBinding

    init {
        inflate(context, R.layout.profile_stat_view, this)

        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableResourceIds.ProfileStatView)

        // Index 0 fills the title and index 1 the count; a missing attribute gives an empty
        // string.
        val textId = typedArray.getString(0) ?: ""
        val countId = typedArray.getString(1) ?: ""
        typedArray.recycle()

        binding = StatItemBinding.bind(this)
        binding.statTitle.text = textId
        binding.statCount.text = countId
    }

    fun setTitle(title: String) {
        binding.statTitle.text = title
    }

    fun setValue(count: String) {
        binding.statCount.text = count
    }
}
