package app.buddies

import android.content.Context
import android.view.View
import app.binding.BuddyItemBinding
import app.extensions.SpannableTextBuilder
import app.mood.model.DailyMood
import app.mood.model.TimePeriod
import model.types.Weekday

/** Only today's mood can be set from the week row. */
val DailyMood.editable: Boolean get() = realTimeActive

/** Where the day stands against today. */
val DailyMood.period: TimePeriod get() = realTimeState

/** The day's short name for the week row. */
fun Weekday.label(context: Context): String = getAbbreviation(context)

/** Colours one piece of the text; pieces come in the order they stand in the text. */
fun SpannableTextBuilder.append(part: String, color: Int) = colorText(part, color)

/** The invite row's clickable container. */
val BuddyItemBinding.buddyContainer: View get() = root
