/*
 * Static helpers for showing millisecond durations as zero-padded, colon-separated fields and for
 * reading local clock time as milliseconds since midnight.
 */
package app.directive2;

import java.util.Calendar;

import java.util.concurrent.TimeUnit;


public abstract class DurationFormat {
	public static final String formatMinutesSeconds(long millis) {
		long duration = millis;
		long minCount = TimeUnit.MILLISECONDS.toHours(duration);
		long secCount = TimeUnit.MILLISECONDS.toMinutes(duration) - minCount * 60;
		return padTwoDigits(minCount) + ":" + padTwoDigits(secCount);
	}

	public static final String formatHoursMinutesSeconds(long millis) {
		long duration = millis;
		long hCount = TimeUnit.MILLISECONDS.toHours(duration);
		long minCount = TimeUnit.MILLISECONDS.toMinutes(duration) - hCount * 60;
		// Example: 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3600 - 120 = 5
		// seconds, so the result is "01:02:05".
		long secCount = TimeUnit.MILLISECONDS.toSeconds(duration) - hCount * 60 * 60 - minCount * 60;
		return padTwoDigits(hCount) + ":" + padTwoDigits(minCount) + ":" + padTwoDigits(secCount);
	}

	/**
	 * Uses the default time zone and drops the millisecond field, so 13:05:09 gives 46,800,000 +
	 * 300,000 + 9,000 = 47,109,000.
	 */
	public static final long currentTimeOfDay() {
		Calendar calendar = Calendar.getInstance();
		return TimeUnit.HOURS.toMillis(calendar.get(Calendar.HOUR_OF_DAY)) + TimeUnit.MINUTES.toMillis(calendar.get(Calendar.MINUTE)) + TimeUnit.SECONDS.toMillis(calendar.get(Calendar.SECOND));
	}

	/**
	 * Only values below 10 get a leading zero, so 100 is printed as "100".
	 */
	public static final String padTwoDigits(long value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
