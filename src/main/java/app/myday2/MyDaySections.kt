/*
 * Turns a MyDay into the flat, ordered list the adapter shows. Each task group with daily active
 * tasks becomes a header followed by one ActiveTasks item per task. Each non-empty recipe, article
 * or challenge suggestion list becomes one section. Every block is paired with its DayPart, or
 * null for suggestions, ordered by rank and then flattened.
 */
package app.myday2

import app.article.Article2
import app.challenge.model.ActiveTasksGroup
import app.challenge.model.DayPart
import app.challenge4.Challenge
import app.mood.model.TimePeriod
import app.myday.MyDay
import app.recipe.Recipe
import app.taskcard.TaskUiModel
import mapping.content.ChallengeDetail
import mapping.content.toDetailModel

/**
 * Helper functions for building sections.
 */
private fun challengeSection(
    list: List<Challenge>,
    comparator: Comparator<ChallengeDetail>
): MyDaySection.Challenges {
  // Each challenge is converted to its detail model and then sorted with the caller's comparator.
  return MyDaySection.Challenges(
    challenges = list.map { it.toDetailModel() }
      .sortedWith(comparator)
  )
}
/**
 * Only the first article is shown, and first() throws on an empty list, so callers must check
 * first.
 */
private fun articleSection(
    list: List<Article2>
): MyDaySection.Articles =
  MyDaySection.Articles(list.first())

private fun recipeSection(
    list: List<Recipe>
): MyDaySection.Recipes =
  MyDaySection.Recipes(list.first())

private fun buildSections(
    myDay: MyDay,
    comparator: Comparator<ChallengeDetail>
): List<MyDaySection> =
  listOfNotNull(
    myDay.takeIf{ it.suggestions.recipes.isNotEmpty()}?.let {
        // The takeIf guards keep first() away from empty lists and leave nulls, which
        // listOfNotNull drops.
        recipeSection(myDay.suggestions.recipes)
    },
    myDay.takeIf{ it.suggestions.articles.isNotEmpty()}?.let {
        articleSection(myDay.suggestions.articles)
    },
    myDay.takeIf{ it.suggestions.challenges.isNotEmpty()}?.let {
        challengeSection(myDay.suggestions.challenges, comparator)
    }
  )

/**
 * Conditions are tested in order, so a DayPart match wins over a content match. For example, a
 * null-DayPart article block gets 3, while a challenge block matches nothing and gets 7. A task
 * pair always starts with a Header, so its all{} checks are false.
 */
private fun rank(pair: Pair<DayPart?, List<MyDaySection>>): Int =
  when {
    pair.first == DayPart.EarlyDay -> 1
    pair.first == DayPart.AfterMidday -> 2
    pair.second.all{ it is MyDaySection.Articles } -> 3
    pair.first == DayPart.BeforeBed -> 4
    pair.second.all { it is MyDaySection.Recipes } -> 5
    pair.first == DayPart.Others -> 6
    else -> 7
  }
private fun sortSections(
  sections: List<Pair<DayPart?, List<MyDaySection>>>
): List<Pair<DayPart?, List<MyDaySection>>> {
  // sortedBy is stable, so blocks with equal rank keep their input order, with task groups ahead
  // of suggestions.
  return sections.sortedBy { rank(it) }
}

private fun toTaskItems(
    group: ActiveTasksGroup,
    realTimeState: TimePeriod
): List<TaskUiModel> =
  group.dailyActiveTasks.map {
    // Every task is built with the same current TimePeriod and a third argument of true.
    TaskUiModel(it, realTimeState, true)
  }
private fun headerSection(part: DayPart): List<MyDaySection>{
  return listOf(
    MyDaySection.Header(part)
  )
}
private fun buildSectionItems(
    group: ActiveTasksGroup,
    realTimeState: TimePeriod
): List<MyDaySection> {
  // The header comes first so it sits directly above its tasks after flattening.
  return headerSection(group.type) + toTaskItems(group, realTimeState).map {
    MyDaySection.ActiveTasks(it)
  }
}
private fun isNotEmpty(section: MyDaySection): Boolean = !section.isEmpty()
fun buildMyDaySections(
    myDay: MyDay,
    sectionComparator: Comparator<ChallengeDetail>,
    realTimeState: TimePeriod
): List<MyDaySection> {
  // Groups without daily active tasks are dropped entirely, header included.
  val tasks: List<Pair<DayPart?, List<MyDaySection>>> = myDay.tasks.filter {
    it.hasDailyActiveTasks
  }.map {
    it.type to buildSectionItems(it, realTimeState)
  }
  val content =
    buildSections(myDay, sectionComparator).filter (::isNotEmpty).map {
    // Each suggestion becomes its own single-item block with no DayPart, so rank orders it only by
    // its content.
    null to listOf(it)
  }
  return (tasks+content).let(::sortSections).map {
    it.second
  }.flatten()
}
