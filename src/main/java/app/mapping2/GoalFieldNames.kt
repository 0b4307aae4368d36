/*
 * Gives each generated GraphQL goal type an enName property that returns its en_name unchanged,
 * null included. Each operation declares its own goal classes, such as Goal, Goal1 or
 * ImprovementArea, and these share no supertype. Every class therefore needs its own getter before
 * a mapper can read enName from it.
 */
package app.mapping2

import app.api.adapter.Tasks2
import app.graphql.GetSuggestedChallengesQuery
import app.api.adapter.RecipeFragment
import app.graphql.GetMyProfileQuery
import app.graphql.AuthenticateUserMutation
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetActiveValsaRioListQuery
import app.graphql.GetArticleContentsQuery
import app.graphql.GetArticleListQuery
import app.graphql.GetFavoriteChallengeListQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetMyDaySuggestionsQuery
import app.graphql.GetValsaRioDetailQuery

// The operations' en_name fields under the name the goal mappers read.

val GetActiveChallengeDetailQuery.Goal.enName: String?
    get() = en_name

/**
 * Goal, Goal1, Goal2, Goal3 and Goal5 of the active challenge detail are distinct classes, so each
 * has its own getter.
 */
val GetActiveChallengeDetailQuery.Goal1.enName: String?
    get() = en_name

val GetActiveChallengeDetailQuery.Goal2.enName: String?
    get() = en_name

val GetActiveChallengeDetailQuery.Goal3.enName: String?
    get() = en_name

val GetActiveChallengeDetailQuery.Goal5.enName: String?
    get() = en_name

val GetActiveValsaRioListQuery.Goal.enName: String?
    get() = en_name

val GetArticleContentsQuery.Goal.enName: String?
    get() = en_name

val GetArticleListQuery.Goal.enName: String?
    get() = en_name

val GetFavoriteChallengeListQuery.Goal.enName: String?
    get() = en_name

/**
 * The goal challenge contents query declares three goal classes, each covered separately.
 */
val GetGoalChallengeContentsQuery.Goal.enName: String?
    get() = en_name

val GetGoalChallengeContentsQuery.Goal1.enName: String?
    get() = en_name

val GetGoalChallengeContentsQuery.Goal2.enName: String?
    get() = en_name

val GetMyDaySuggestionsQuery.Goal.enName: String?
    get() = en_name

val GetMyDaySuggestionsQuery.Goal1.enName: String?
    get() = en_name

val GetMyDaySuggestionsQuery.Goal2.enName: String?
    get() = en_name

/**
 * The mini challenge detail names its goals ImprovementArea, but they carry en_name the same way.
 */
val GetValsaRioDetailQuery.ImprovementArea.enName: String?
    get() = en_name

/**
 * Tasks2 declares three goal classes: Goal and Goal1 here, and Goal2 at the end of the file.
 */
val Tasks2.Goal.enName: String?
    get() = en_name

val Tasks2.Goal1.enName: String?
    get() = en_name

val AuthenticateUserMutation.Goal.enName: String?
    get() = en_name

val GetMyProfileQuery.Goal.enName: String?
    get() = en_name

val RecipeFragment.Goal.enName: String?
    get() = en_name

val GetSuggestedChallengesQuery.Goal.enName: String?
    get() = en_name

val Tasks2.Goal2.enName: String?
    get() = en_name
