package app.challenge4

import app.home.ui.SectionListItem

/** A goal section of the challenge list: the goal with its challenge cards. */
typealias ChallengeGoalSection = GoalSection<SectionListItem>
