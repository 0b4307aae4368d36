/*
 * Replaces a null Mood with the NoMood singleton and returns any non-null mood unchanged.
 */
package app.mood.model;

public abstract class TimePeriodKt {
    public static final Mood withDefault(Mood mood) {
        return mood == null ? Mood.NoMood.INSTANCE : mood;
    }
}
