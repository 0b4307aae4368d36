/*
 * Shows a profile summary card with challenge and mini-challenge counts, a streak card, a general
 * rank and a corporate rank, filled from one profile query result through setStats or piece by
 * piece through the public setters. Click handling is split into three groups: the four challenge
 * stat views share one listener, and each rank card has its own. Each group keeps its current
 * callback in a field, starts as a no-op and is re-attached to the views whenever a new callback
 * is set.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvolio.wannawell.R
import app.binding.ProfileSummary
import app.extensions.isNotNull
import app.extensions.orZero
import app.graphql.GetMyProfileQuery.MyProfile as BadgesFragment

class ProfileStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound once in init, after the layout is inflated into this view; every setter reads it, so
     * none may run before init finishes.
     */
    private val binding: ProfileSummary
    /**
     * No-op until a caller replaces it; the views call the lambda captured when they were bound,
     * so storing a new value alone would not change what a click does.
     */
    private var challengeStatsClickListener: (View) -> Unit = {}
    private var generalRankClickListener: (View) -> Unit = {}
    private var corporateRankClickListener: (View) -> Unit = {}

    init {
        inflate(context, R.layout.profile_stats_view_layout, this)
        binding = ProfileSummary.bind(this)
        // Attaches the no-op defaults so all click targets have a listener from the start.
        setChallengeStatsClickListeners(challengeStatsClickListener)
        bindGeneralRankClick(generalRankClickListener)
        bindCorporateRankClick(corporateRankClickListener)
    }

    private fun setChallengeStatsClickListeners(listener: (View) -> Unit) {
        binding.activeChallengesView.setOnClickListener { listener(it) }
        binding.completedChallengesView.setOnClickListener { listener(it) }
        binding.activeMiniChallengesView.setOnClickListener { listener(it) }
        binding.completedMiniChallengesView.setOnClickListener { listener(it) }
    }

    private fun bindCorporateRankClick(listener: (View) -> Unit) {
        binding.corporateRankCard.setOnClickListener { listener(it) }
    }

    private fun bindGeneralRankClick(listener: (View) -> Unit) {
        binding.rankCard.setOnClickListener { listener(it) }
    }

    /** The active counts stand against the profile's limits. */
    fun setStats(profileStats: BadgesFragment) {
        with(profileStats) {
            // The second argument is the limit, so the active view reads as, e.g., "2/3" for two
            // active challenges against a limit of three; null counts show as 0.
            setChallengeStats(activeChallengeCount.orZero(), simultaneousMajorChallengeLimit.orZero(), totalChallenges.orZero())
            setValsaRioStats(activeValsaRioCount.orZero(), simultaneousValsaRioLimit.orZero(), totalMiniChallenges.orZero())
            // A missing streak object gives null, which hides the streak card.
            setStreaks(userDayStreaks?.userTaskCompletionStreak)
            setGeneralRank(leaderboardRank)
            setCorporateRank(corporateLeaderboardRank)
        }
    }

    fun setStreaks(streaks: Int?) {
        // A null streak hides the whole card rather than showing an empty value.
        binding.streaksCard.visibility = if (streaks.isNotNull()) VISIBLE else GONE
        // On null the texts are left as they were; they stay out of sight because the card is
        // gone.
        streaks?.let {
            binding.streaksText.text = it.toString()
            binding.streaksDescriptionText.text = context.getString(R.string.streaks_description, it)
        }
    }

    fun setChallengeStats(activeChallenges: Int, totalChallenges: Int, completedChallenges: Int) {
        binding.activeChallengesView.setValue("$activeChallenges/$totalChallenges")
        binding.completedChallengesView.setValue("$completedChallenges")
    }

    fun setValsaRioStats(activePortions: Int, totalPortions: Int, completed: Int) {
        binding.activeMiniChallengesView.setValue("$activePortions/$totalPortions")
        binding.completedMiniChallengesView.setValue("$completed")
    }

    fun setCorporateRank(rank: Int?) {
        binding.corporateRankCard.visibility = if (rank.isNotNull()) VISIBLE else GONE
        rank?.let {
            binding.corporateRank.text = context.getString(R.string.rank_text, it)
        }
    }

    /**
     * Unlike the corporate rank, a missing general rank keeps its card visible and shows "-"
     * instead.
     */
    fun setGeneralRank(rank: Int?) {
        binding.userRank.text = if (rank == null) {
            "-"
        } else {
            context.getString(R.string.rank_text, rank)
        }
    }

    fun setOnChallengeStatsClickedListener(listener: (View) -> Unit) {
        challengeStatsClickListener = listener
        // Re-binding is needed because the views hold the old lambda, not a reference to the
        // field.
        setChallengeStatsClickListeners(challengeStatsClickListener)
    }

    fun setOnCorporateRankClickedListener(listener: (View) -> Unit) {
        corporateRankClickListener = listener
        bindCorporateRankClick(corporateRankClickListener)
    }

    fun setOnGeneralRankClickedListener(listener: (View) -> Unit) {
        generalRankClickListener = listener
        bindGeneralRankClick(generalRankClickListener)
    }

}
