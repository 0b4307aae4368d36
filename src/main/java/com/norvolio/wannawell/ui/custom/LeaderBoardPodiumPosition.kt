package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvolio.wannawell.R
import app.binding.LeaderItemBinding
import app.extensions.dpToPixels
import app.extensions.getColorFromAttr
import app.extensions.hide
import app.extensions.load
import app.extensions.resolveUrl
import leaderboard.LeaderBoardUiModel

/**
 * One podium slot showing a leader's avatar, name, score and a position badge.
 */
class LeaderBoardPodiumPosition @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: LeaderItemBinding

    init {
        // Must precede LeaderItemBinding.bind(this), which looks up the children added here.
        inflate(context, R.layout.item_leader_board_person, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.LeaderBoardPodiumPosition)
        val avatarBorderColor = a.getColor(
            R.styleable.LeaderBoardPodiumPosition_avatarBorderColor,
            context.getColorFromAttr(R.attr.colorPrimary)
        )
        val avatarBorderWidth = a.getDimension(R.styleable.LeaderBoardPodiumPosition_avatarBorderWidth, 1f.dpToPixels())
        // Position 1 to 3 picks a badge; any other value, including the default 0, hides it.
        val leaderBadgeRes = a.getInt(R.styleable.LeaderBoardPodiumPosition_leaderPodiumPosition, 0)
        a.recycle()

        binding = LeaderItemBinding.bind(this)

        binding.leaderAvatar.setBorderColor(avatarBorderColor)
        // Truncated to whole pixels, e.g. 1.5 becomes 1.
        binding.leaderAvatar.setBorderWidth(avatarBorderWidth.toInt())
        setPositionBadge(leaderBadgeRes)
    }

    private fun setPositionBadge(mode: Int) {
        when (mode) {
            1 -> binding.leaderBadge.setImageResource(R.drawable.ic_leader_badge_1th)
            2 -> binding.leaderBadge.setImageResource(R.drawable.ic_leader_badge_2nd)
            3 -> binding.leaderBadge.setImageResource(R.drawable.ic_leader_badge_3rd)
            else -> binding.leaderBadge.hide()
        }
    }

    fun setByLeader(leader: LeaderBoardUiModel) {
        // avatarUrl is resolved against the context before loading.
        setLeaderImage(leader.avatarUrl.resolveUrl(context))
        setLeaderName(leader.fullName)
        setScore(leader.score)
    }

    fun setLeaderImage(imageUrl: String) {
        binding.leaderAvatar.load(imageUrl)
    }

    fun setLeaderName(name: String) {
        binding.leaderName.setText(name)
    }

    fun setScore(value: String?) {
        // A null score shows "-".
        binding.leaderScore.setText(value?.toString() ?: "-")
    }
}
