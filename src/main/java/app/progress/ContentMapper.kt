/*
 * Maps each GraphQL suggestion program to a Program, using empty text for missing strings and
 * false for missing flags, and counting the qualifying schedules.
 */
package app.progress

import app.challenge4.Program
import app.content.Target
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.orFalse
import app.graphql.GetMyDaySuggestionsQuery

fun List<GetMyDaySuggestionsQuery.Program>.toContentList(): List<Program> {
    return this.toList().map { item: GetMyDaySuggestionsQuery.Program ->
        val id = item.id.orEmpty()
        val title = item.name.orEmpty()
        val subtitle = item.shortDescription.orEmpty()
        val imageUrl = item.image.orEmpty()
        val hasPremium = item.premium.orFalse()
        val hasFeatured = item.featured.orFalse()
        // A null or empty schedule list gives a count of zero without looping.
        val challengesTotalProp = item.programSchedules?.toList()
        // Only schedules that carry a mini challenge id are counted
        val challengesTotal = if (challengesTotalProp.isNullOrEmpty()) 0 else {
            var value: Int = 0
            // Null entries also count as missing; e.g. the schedules [with id, null, without id]
            // give 1.
            challengesTotalProp.forEach { challengeID ->
                if (challengeID?.valsaRio?.id != null) value++
            }
            value
        }

        // When isSeries is true the target is a GroupTarget, otherwise an ItemTarget; state is
        // always null from this mapper.
        Program(
            id,
            title,
            subtitle,
            imageUrl,
            hasPremium,
            hasFeatured,
            Target.create(id = item.id.orEmpty(), isTrue(item.isSeries)),
            state = null,
            includedChallengeCount = challengesTotal
        )
    }
}
