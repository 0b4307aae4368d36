package app.challenge2

import challenges.GoalChallenges as GoalContent

class GoalChallengeComparator : Comparator<GoalContent> {

    override fun compare(
        goalChallengesFirst: GoalContent,
        goalChallengesSecond: GoalContent
    ): Int = when {
        // A main goal sorts ahead of any other goal; the rest sort by name.
        goalChallengesFirst.goal.isMain() && !goalChallengesSecond.goal.isMain() -> -1
        goalChallengesSecond.goal.isMain() && !goalChallengesFirst.goal.isMain() -> 1
        else -> goalChallengesFirst.goal.name.compareTo(goalChallengesSecond.goal.name)
    }

}

/** A corporate goal is the user's main goal: its section leads the list. */
internal fun goal.Goal.isMain(): Boolean = category == app.goalmodel.GoalCategory.Corporate
