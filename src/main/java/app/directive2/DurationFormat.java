package app.directive2;

import java.util.Calendar;

import kotlin.time.a_2;
import kotlin.time.b_2;

import units.DurationUnit;

public abstract class DurationFormat {
	/**
	 * Two counts joined with a colon, each passed through padTwoDigits.
	 */
	public static final String formatMinutesSeconds(long millis) {
		long duration = b_2.t(millis, DurationUnit.MILLISECONDS);
		long minCount = a_2.m(duration);
		long secCount = a_2.o(duration) - minCount * 60;
		return padTwoDigits(minCount) + ":" + padTwoDigits(secCount);
	}

	public static final String formatHoursMinutesSeconds(long millis) {
		long duration = b_2.t(millis, DurationUnit.MILLISECONDS);
		long hCount = a_2.m(duration);
		long minCount = a_2.o(duration) - hCount * 60;
		long secCount = a_2.p(duration) - hCount * 60 * 60 - minCount * 60;
		return padTwoDigits(hCount) + ":" + padTwoDigits(minCount) + ":" + padTwoDigits(secCount);
	}

	/**
	 * Reads the default-zone calendar; milliseconds are never read, so the result has whole-second
	 * precision.
	 */
	public static final long currentTimeOfDay() {
		Calendar calendar = Calendar.getInstance();
		a_2.a_3 durationCompanion = a_2.e;
		return a_2.n(b_2.s(calendar.get(Calendar.HOUR_OF_DAY), DurationUnit.HOURS)) + a_2.n(b_2.s(calendar.get(Calendar.MINUTE), DurationUnit.MINUTES)) + a_2.n(b_2.s(calendar.get(Calendar.SECOND), DurationUnit.SECONDS));
	}

	/**
	 * Pads only values below 10: 7 gives "07", 42 stays "42", 125 stays "125", so nothing is cut
	 * to two digits.
	 */
	public static final String padTwoDigits(long value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
