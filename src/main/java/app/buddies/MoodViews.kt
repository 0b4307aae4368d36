/*
 * Binds one day of the weekly mood row and builds the text for the badge count. bind sets the day
 * label and mood emoji, and makes the card clickable only on editable days. It colors the card's
 * stroke by past, present or future, and sizes the emoji and corner radius from the card's width
 * once it is laid out. buildBadgesSpannable cuts the badge sentence at digit boundaries and colors
 * the number apart from the words around it.
 */
package app.buddies

import android.content.Context
import android.text.SpannableString
import android.view.View
import app.binding.WeeklyMoodItemBinding
import app.extensions.capitalize
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr
import app.extensions.spannableString
import app.extensions.withHalfAlpha
import app.mood.model.Mood
import app.mood.model.TimePeriod
import app.mood.model.WeekDayWithMood
import app.resources.ColorResolver
import com.norvolio.wannawell.R

fun bind(layout: WeeklyMoodItemBinding, currentItem: WeekDayWithMood, onMoodEditClicked: (Mood?) -> Unit) {
    val context = layout.root.context

    layout.dayText.setText(currentItem.day.label(context).capitalize())
    layout.weeklyMoodImage.text = currentItem.dailyMood.mood?.toEmoji().orEmpty()

    // Until layout the width is 0, so sizing is posted for later. A 150px card at 2x density gets
    // a text size of 150/3 − 12 = 38 and a radius of 75, which makes a circle.
    layout.weeklyMoodImage.post { layout.applyTextSize() }
    layout.moodImageCard.post { layout.applyRadius() }

    if (currentItem.dailyMood.editable) {
        val dispatchEditClick = { _: View -> onMoodEditClicked(currentItem.dailyMood.mood) }

        layout.root.setOnClickListener(dispatchEditClick)
        layout.moodImageCard.setOnClickListener(dispatchEditClick)
    } else {
        // Listeners are cleared because the binding may be reused for a day that can't be edited.
        layout.root.setOnClickListener(null)
        layout.moodImageCard.setOnClickListener(null)
    }

    layout.moodImageCard.strokeColor = when (currentItem.dailyMood.period) {
        TimePeriod.Past -> ColorResolver.getColor(R.color.light_blue, context)
        TimePeriod.Present -> context.getColorFromAttr(R.attr.colorPrimary)
        TimePeriod.Future -> context.getColorFromAttr(R.attr.colorBorder)
    }

    layout.moodImageCard.isChecked = currentItem.dailyMood.editable
}

private fun WeeklyMoodItemBinding.applyTextSize() {
    weeklyMoodImage.textSize = (moodImageCard.width / 3.0F) - 6.dpToPxInt().toFloat()
}

private fun WeeklyMoodItemBinding.applyRadius() {
    moodImageCard.radius = moodImageCard.width / 2.0F
}

// Splits text at every switch between digits and non-digits
fun boundaryRegex(): Regex = "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)".toRegex()

fun buildBadgesSpannable(context: Context, count: Int): SpannableString {
    // "You have earned 12 badges" splits into "You have earned ", "12" and " badges". Pieces after
    // the third are dropped and missing pieces become empty. A sentence that starts with the
    // number has no leading piece, so the number takes the dimmed color.
    val split = context.getString(R.string.you_have_earned_n_badges, count)
        .split(boundaryRegex())
        .take(3)

    return context.getString(R.string.you_have_earned_n_badges, count).spannableString {
        append(split.getOrNull(0) ?: "", context.getColorFromAttr(R.attr.colorOnSurface).withHalfAlpha())
        append(split.getOrNull(1) ?: "", context.getColorFromAttr(R.attr.colorPrimary))
        append(split.getOrNull(2) ?: "", context.getColorFromAttr(R.attr.colorOnSurface).withHalfAlpha())
    }
}
