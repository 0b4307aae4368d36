package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Button of the audio player: shows play while paused and pause while playing, and switches
 * between the two on each tap.
 */
class PlayPauseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isPlaying = false
        set(value) {
            field = value
            setImageResource(if (value) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        }

    init {
        isPlaying = false
    }

    override fun performClick(): Boolean {
        isPlaying = !isPlaying
        return super.performClick()
    }
}
