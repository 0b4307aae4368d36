/*
 * Maps each DayPart value to the Android string resource for its label and the drawable for its
 * icon; Others uses the all-day assets.
 */
package app.challenge.model

import com.norvolio.wannawell.R

val DayPart.labelRes: Int
	get() = when (this) {
		DayPart.EarlyDay -> R.string.early_day
		DayPart.AfterMidday -> R.string.after_midday
		DayPart.BeforeBed -> R.string.before_bed
		DayPart.Others -> R.string.all_day
	}

val DayPart.iconRes: Int?
	get() = when (this) {
		DayPart.EarlyDay -> R.drawable.ic_early_day
		DayPart.AfterMidday -> R.drawable.ic_after_midday
		DayPart.BeforeBed -> R.drawable.ic_before_bed_time
		DayPart.Others -> R.drawable.ic_all_day
	}
