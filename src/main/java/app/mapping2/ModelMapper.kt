package app.mapping2

import app.api.adapter.ArticleFragment
import app.api.adapter.RecipeFragment
import app.api.adapter.Tasks2
import app.domain.Category
import app.domain.Goal
import app.extensions.orEmpty
import app.extensions.orEmptyList
import app.graphql.AuthenticateUserMutation
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetActiveValsaRioListQuery
import app.graphql.GetArticleContentsQuery
import app.graphql.GetArticleListQuery
import app.graphql.GetFavoriteChallengeListQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetGoalContentsQuery
import app.graphql.GetGoalsQuery
import app.graphql.GetValsaRioDetailQuery
import app.graphql.GetMyDaySuggestionsQuery
import app.graphql.GetMyProfileQuery
import app.graphql.GetMyProfileShortQuery
import app.graphql.GetSuggestedChallengesQuery
import app.graphql.SocialAuthMutation
import app.model.GoalType
import app.model.UserGoalPriorityInput
import com.norvolio.wannawell.model.Goals

/**
 * Each nested type needs its own overload even though the mapping is identical.
 */
fun GetActiveChallengeDetailQuery.Goal1.toGoal() = Goal(orEmpty(id), orEmpty(name), orEmpty(enName))

fun GetActiveChallengeDetailQuery.Goal5.toGoal() = Goal(orEmpty(id), orEmpty(name), orEmpty(enName))

fun GetActiveChallengeDetailQuery.Goal.toGoal() = Goal(orEmpty(id), orEmpty(name), orEmpty(enName))

fun GetArticleContentsQuery.Goal.toGoal() = Goal(orEmpty(id), orEmpty(name), orEmpty(enName))

fun GetGoalChallengeContentsQuery.Goal.toGoal() = Goal(orEmpty(id), orEmpty(name), orEmpty(enName))

fun List<ArticleFragment.Goal?>?.toArticleGoals(): List<Goal> {
    // A missing English name falls back to the name.
    return this?.filterNotNull()?.map { record -> Goal(orEmpty(record.id), orEmpty(record.name), record.enName ?: orEmpty(record.name)) } ?: emptyList()
}

fun List<Goal>.toSgModels(): List<UserGoalPriorityInput> {
    // Keeps the input order, producing one input per goal.
    return map { goal -> goal.toGoalPriorityInput() }
}

fun Goal.toGoalPriorityInput(): UserGoalPriorityInput {
    // Every goal gets the same fixed priority of 50, so list position is never turned into a
    // ranking here.
    return UserGoalPriorityInput(id, 50)
}

fun AuthenticateUserMutation.User.toGoals(): List<Goal> {
    // Null priority entries are not dropped. Each still yields a Goal, built from a null id and
    // null names.
    return goalPriorities?.map { goal -> Goal(orEmpty(goal?.goal?.id), orEmpty(goal?.goal?.name), orEmpty(goal?.goal?.enName)) } ?: emptyList()
}

fun List<GetActiveChallengeDetailQuery.Goal2>?.toActiveChallengeGoals2(): List<Goal> {
    // Elements cannot be null here. Only the list itself may be, and it goes through orEmptyList.
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun List<GetActiveChallengeDetailQuery.Goal3>?.toActiveChallengeGoals3(): List<Goal> {
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun List<GetActiveValsaRioListQuery.Goal>?.toActiveValsaRioGoals(): List<Goal> {
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

/**
 * The list itself must be non-null. Only null elements are skipped.
 */
fun List<Tasks2.Goal1?>.toTaskGoals1(): List<Goal> {
    return filterNotNull().map { field -> Goal(orEmpty(field.id), orEmpty(field.name), orEmpty(field.enName)) }
}

fun List<GetArticleListQuery.Goal?>?.toArticleListGoals(): List<Goal> {
    // Unlike toArticleGoals, there is no English-name fallback here, so a missing enName goes
    // through orEmpty.
    return this?.filterNotNull()?.map { record -> Goal(orEmpty(record.id), orEmpty(record.name), orEmpty(record.enName)) } ?: emptyList()
}

fun List<GetFavoriteChallengeListQuery.Goal>?.toFavoriteChallengeGoals(): List<Goal> {
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun List<GetGoalChallengeContentsQuery.Goal1>?.toGoalChallengeGoals1(): List<Goal> {
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun List<GetGoalChallengeContentsQuery.Goal2>?.toGoalChallengeGoals2(): List<Goal> {
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun List<GetGoalContentsQuery.GoalLite>?.toGoalContentLiteGoals(): List<Goal> {
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun List<GetGoalContentsQuery.Goal>?.toGoalContentGoals(): List<Goal> {
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun List<GetValsaRioDetailQuery.ImprovementArea?>?.toImprovementAreaGoals(): List<Goal> {
    return this?.filterNotNull()?.map { area -> Goal(orEmpty(area.id), orEmpty(area.name), orEmpty(area.enName)) } ?: emptyList()
}

fun List<GetMyDaySuggestionsQuery.Goal1?>.toMyDaySuggestionGoals1(): List<Goal> {
    return filterNotNull().map { field -> Goal(orEmpty(field.id), orEmpty(field.name), orEmpty(field.enName)) }
}

fun List<GetMyDaySuggestionsQuery.Goal2?>.toMyDaySuggestionGoals2(): List<Goal> {
    return filterNotNull().map { branch -> Goal(orEmpty(branch.id), orEmpty(branch.name), orEmpty(branch.enName)) }
}

fun List<GetMyDaySuggestionsQuery.Goal?>.toMyDaySuggestionGoals(): List<Goal> {
    return filterNotNull().map { goal -> Goal(orEmpty(goal.id), orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun GetMyProfileQuery.MyProfile.toGoals(): List<Goal> {
    // As with the other goalPriorities mappers, null entries are kept and still produce a Goal.
    return goalPriorities?.map { goalPriority -> Goal(orEmpty(goalPriority?.goal?.id), orEmpty(goalPriority?.goal?.name), orEmpty(goalPriority?.goal?.enName)) } ?: emptyList()
}

fun GetMyProfileShortQuery.MyProfile.toGoals(): List<Goal> {
    return goalPriorities?.map { goalPriority -> Goal(orEmpty(goalPriority?.goal?.id), orEmpty(goalPriority?.goal?.name), orEmpty(goalPriority?.goal?.enName)) } ?: emptyList()
}

fun RecipeFragment.toGoals(): List<Goal> {
    // A missing English name falls back to the name.
    return goals?.filterNotNull()?.map { goal -> Goal(orEmpty(goal.id), orEmpty(goal.name), goal.enName ?: orEmpty(goal.name)) } ?: emptyList()
}

fun List<GetSuggestedChallengesQuery.Goal>?.toSuggestedChallengeGoals(): List<Goal> {
    return orEmptyList(this).map { goal -> Goal(goal.id, orEmpty(goal.name), orEmpty(goal.enName)) }
}

fun SocialAuthMutation.User.toGoals(): List<Goal> {
    return goalPriorities?.map { goalPriority -> Goal(orEmpty(goalPriority?.goal?.id), orEmpty(goalPriority?.goal?.name), orEmpty(goalPriority?.goal?.enName)) } ?: emptyList()
}

/**
 * Only null priorities are dropped. A priority whose goal is null still yields a Goal.
 */
fun List<Tasks2.GoalPriority?>.toTaskPriorityGoals(): List<Goal> {
    return filterNotNull().map { priority -> Goal(orEmpty(priority.goal?.id), orEmpty(priority.goal?.name), orEmpty(priority.goal?.enName)) }
}

fun List<Tasks2.Goal?>.toTaskGoals(): List<Goal> {
    return filterNotNull().map { category -> Goal(orEmpty(category.id), orEmpty(category.name), orEmpty(category.enName)) }
}

fun List<Goals>.toGoalModels(): List<Goal> {
    return map { goal -> Goal(orEmpty(goal.id), orEmpty(goal.name), orEmpty(goal.en_name)) }
}

fun List<GetGoalsQuery.Goal?>.toCategorizedGoals(): List<Goal> {
    // A missing English name falls back to the name.
    return filterNotNull().map { goal -> Goal(orEmpty(goal.id), orEmpty(goal.name), goal.enName ?: orEmpty(goal.name), toCategory(goal.type)) }
}

/**
 * A missing type and UNKNOWN__, the case for values this client does not recognise, both map to
 * Other. The when is exhaustive, so any new GoalType case must be handled here.
 */
private fun toCategory(type: GoalType?): Category {
    return when (type) {
        GoalType.Corporation -> Category.Corporate
        GoalType.Guest -> Category.Guest
        GoalType.Other, null, GoalType.UNKNOWN__ -> Category.Other
    }
}

/** The goal mappers above under the names the user mappers call them by. */
object ModelMapper {
    fun toUserGoals(user: AuthenticateUserMutation.User) = user.toGoals()

    fun toUserGoals(user: SocialAuthMutation.User) = user.toGoals()

    fun toProfileGoals(profile: GetMyProfileQuery.MyProfile) = profile.toGoals()

    fun toProfileGoals(profile: GetMyProfileShortQuery.MyProfile) = profile.toGoals()

    fun toGoalModels(list: List<Goals>) = list.toGoalModels()

    fun toActiveChallengeGoals(goals: List<GetActiveValsaRioListQuery.Goal?>?) = goals.toActiveChallengeGoals()

    fun toSuggestedChallengeGoals(goals: List<app.graphql.SuggestedValsaRioListQuery.Goal?>?) = goals.toSuggestedChallengeGoals()
}
