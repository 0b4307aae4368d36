/*
 * A card that inflates its own layout and fills it from a Challenge. setParentChallenge sets the
 * title and short description, hides a blank description, then colours it through
 * applyDescriptionColor, which waits for a layout pass if the text is not yet laid out. An image
 * loads only when imageUrl is present, and the badge goes to the image container.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.norvolio.wannawell.R
import app.binding.TaskParentChallengeBinding
import app.challenge4.Challenge
import app.text.highlightTextByColor as applySpan
import app.extensions.getColorFromAttr
import app.extensions.load

class TaskParentChallengeView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attributeSet, defStyleAttr) {
    private val binding: TaskParentChallengeBinding =
        TaskParentChallengeBinding.bind(inflate(context, R.layout.task_parent_challenge_card_layout, this))

    // The description has to be laid out before its colour can be applied.
    private fun applyDescriptionColor() {
        // The colour is applied at once only when the description is laid out and no new layout is
        // pending; otherwise it waits for the next layout change.
        if (binding.taskParentChallengeDescription.isLaidOut && !binding.taskParentChallengeDescription.isLayoutRequested) {
            binding.taskParentChallengeDescription.applySpan(
                context.getColorFromAttr(R.attr.colorOnSurface),
                0
            )
        } else binding.taskParentChallengeDescription.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing itself first makes the listener run once, so later layout changes do
                // not apply the colour again.
                v.removeOnLayoutChangeListener(this)
                binding.taskParentChallengeDescription.applySpan(
                    context.getColorFromAttr(R.attr.colorOnSurface),
                    0
                )
            }
        })
    }

    fun setParentChallenge(parentChallenge: Challenge) {
        binding.taskParentChallengeTitle.text = parentChallenge.name
        // A blank description, such as only spaces, becomes GONE rather than INVISIBLE, so it
        // takes no room in the card.
        binding.taskParentChallengeDescription.visibility = if (parentChallenge.shortDescription.isNotBlank()) View.VISIBLE else View.GONE
        binding.taskParentChallengeDescription.text = parentChallenge.shortDescription
        applyDescriptionColor()
        // When imageUrl is null nothing is loaded or cleared, so the image view keeps whatever it
        // showed before.
        parentChallenge.imageUrl?.let { binding.taskParentChallengeImageContainer.contentImage.load(it) }
        binding.taskParentChallengeImageContainer.root.setBadge(parentChallenge.badge)
    }

}
