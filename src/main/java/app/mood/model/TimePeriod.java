/*
 * Three-valued period enum with one predicate per constant. Each predicate compares by identity,
 * so exactly one returns true for any value.
 */
package app.mood.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimePeriod {
    Past,
    Present,
    Future;

    private static final EnumEntries<TimePeriod> entries = EnumEntriesKt.enumEntries(values());

    public final boolean isFuture() {
        return this == Future;
    }

    public final boolean isPast() {
        return this == Past;
    }

    public final boolean isPresent() {
        return this == Present;
    }

}
