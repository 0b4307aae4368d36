package app.result

import app.challenge4.MajorChallenge
import app.challenge4.Program
import app.challenge4.ValsaRio
import app.content.Target
import app.content.Tier
import app.goal.Goal
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetFavoriteChallengeListQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetMyDaySuggestionsQuery
import app.graphql.GetSuggestedChallengesQuery

/*
 * The list models under the names the entry mappers (EntryMapper.kt) give their fields.
 */

/** The tier the entry mappers give a (major) challenge. */
object ChallengeTier {
    val STANDARD: Tier = Tier.Major
}

/**
 * A challenge card: [subName] is the English name, [description] the short description, the
 * banner is [bannerImageSmall] (or [image]), [entries] its goals.
 */
fun MajorChallenge(
    id: String,
    name: String,
    subName: String,
    description: String,
    bannerImageSmall: String = "",
    bannerImage: String? = null,
    isPremium: Boolean,
    isFeatured: Boolean,
    tier: Tier = Tier.Major,
    entries: List<Goal>? = null,
    image: String = "",
    premium: Boolean = isPremium,
    programTarget: Target? = null,
): MajorChallenge = MajorChallenge(
    id, name, subName, description, bannerImageSmall.ifEmpty { bannerImage ?: image }, premium, isFeatured, entries, type = tier,
)

/** A program card; [programTarget] opens the program or the serial, [progress] counts its done mini challenges. */
fun Program(
    id: String,
    name: String,
    description: String,
    image: String,
    premium: Boolean,
    isFeatured: Boolean,
    programTarget: Target,
    progress: Int = 0,
): Program = Program(id, name, description, image, premium, isFeatured, programTarget, null, progress)

fun Program.Companion.create(
    id: String,
    name: String,
    description: String,
    image: String,
    premium: Boolean,
    isFeatured: Boolean,
    programTarget: Target,
): Program = Program(id, name, description, image, premium, isFeatured, programTarget)

/** A mini challenge card: [subName] is the English name, [programs] its goals. */
fun ValsaRio(
    id: String,
    name: String,
    subName: String,
    shortDescription: String,
    imageSmall: String,
    programs: List<Goal>?,
): ValsaRio = ValsaRio(id, name, subName, shortDescription, imageSmall, programs)

fun ValsaRio.Companion.create(
    id: String,
    name: String,
    subName: String,
    shortDescription: String,
    imageIcon: String,
    programs: List<Goal>?,
): ValsaRio = ValsaRio(id, name, subName, shortDescription, imageIcon, programs)

val GetActiveChallengeDetailQuery.RecommendedChallenge.enName get() = en_name
val GetActiveChallengeDetailQuery.RecommendedValsaRio.enName get() = en_name
val GetGoalChallengeContentsQuery.Challenge.enName get() = en_name
val GetGoalChallengeContentsQuery.ValsaRio.enName get() = en_name
val GetSuggestedChallengesQuery.GetSuggestedChallenge.enName get() = en_name
val GetMyDaySuggestionsQuery.Challenge.enName get() = en_name
val GetFavoriteChallengeListQuery.GetChallengeList.enName get() = en_name
