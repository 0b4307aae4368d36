/*
 * Enum of five constants; entries exposes all of them, in declaration order, as a Kotlin
 * EnumEntries built from values().
 */
package app.community;

public enum ChallengeCategory {

    Joined,

    Program,

    Featured,

    Other,

    Corporate;

    private static final kotlin.enums.EnumEntries<ChallengeCategory> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
