/*
 * Builds a MyDay from four task groups given out of day order, one of them empty, plus one
 * article, one recipe and one challenge as suggestions. It then checks the flat section list that
 * buildMyDaySections makes, described as short strings. The expected order is EarlyDay, BeforeBed,
 * Others, with a header before each group's tasks. The article follows the first group, the recipe
 * the second and the challenges the third. The empty AfterMidday group is left out, and an empty
 * MyDay must give no sections.
 */
package app.myday2

import android.app.Application
import app.article.Article2
import app.challenge.model.ActiveTasksGroup
import app.challenge.model.DayPart
import app.challenge.model.WaterTrackerTask
import app.challenge4.MajorChallenge
import app.mood.model.TimePeriod
import app.myday.MyDay
import app.myday.MyDaySuggestions
import app.recipe.Recipe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the My Day list orders the day's task groups and the suggestions between them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDaySectionsTest {
    private val challenge = MajorChallenge("c1", "Hydrate", "Hydrate", "Drink more", "", false, false)

    /**
     * Every water task belongs to challenge c1, which is also the suggested challenge.
     */
    private fun water(id: String) = WaterTrackerTask(id, "Water $id", "Water $id", "", challenge, false, emptyList(), emptyList(), 1, 8)

    /**
     * The group's name is the day part's name, so the header text matches the enum constant.
     */
    private fun group(part: DayPart, vararg ids: String) = ActiveTasksGroup(part.name, ids.map(::water), part)

    private val article = Article2("a1", "Sleep well", "Sleep well", "5", "", false, emptyList())
    private val recipe = Recipe("r1", "Soup", "", "Soup", false, null, "", "", "")

    /**
     * Each section becomes a kind and id string. Unknown kinds fall back to toString, so they
     * still show in a failure message.
     */
    private fun describe(sections: List<MyDaySection>) = sections.map {
        when (it) {
            is MyDaySection.Header -> "header ${it.timeLineGroup}"
            is MyDaySection.ActiveTasks -> "task ${it.activeTask.task.id}"
            is MyDaySection.Articles -> "article ${it.article.id}"
            is MyDaySection.Recipes -> "recipe ${it.recipe.id}"
            is MyDaySection.Challenges -> "challenges ${it.challenges.map { c -> c.id }}"
            else -> it.toString()
        }
    }

    @Test
    fun suggestionsStandBetweenTheDayPartsAndEmptyGroupsAreDropped() {
        val myDay = MyDay(
            listOf(group(DayPart.Others, "t4"), group(DayPart.BeforeBed, "t3"), group(DayPart.AfterMidday),
                group(DayPart.EarlyDay, "t1", "t2")),
            MyDaySuggestions(articles = listOf(article), recipes = listOf(recipe), challenges = listOf(challenge)),
        )

        val sections = buildMyDaySections(myDay, compareBy { it.id }, TimePeriod.Present)

        assertEquals(
            listOf("header EarlyDay", "task t1", "task t2", "article a1", "header BeforeBed", "task t3",
                "recipe r1", "header Others", "task t4", "challenges [c1]"),
            describe(sections),
        )
    }

    @Test
    fun aDayWithoutTasksOrSuggestionsIsEmpty() {
        // Neither tasks nor suggestions means not even a header is expected.
        assertEquals(emptyList<MyDaySection>(), buildMyDaySections(MyDay.empty(), compareBy { it.id }, TimePeriod.Present))
    }
}
