package myday

import app.challenge4.MajorChallenge
import app.graphql.GetMyDaySuggestionsQuery
import app.mapping2.toMyDaySuggestionGoals2

/**
 * The challenges My Day suggests, as EntryMapper's convertMyDayEntries maps them on the model's
 * fields: null entries are dropped and missing goals give an empty list.
 */
fun List<GetMyDaySuggestionsQuery.Challenge?>.toChallengeList(): List<MajorChallenge> = filterNotNull().map {
    MajorChallenge(
        it.id, it.name, it.en_name.orEmpty(), it.shortDescription.orEmpty(), it.bannerImageSmall.orEmpty(),
        it.premium == true, it.featured == true, it.goals?.toMyDaySuggestionGoals2() ?: listOf()
    )
}
