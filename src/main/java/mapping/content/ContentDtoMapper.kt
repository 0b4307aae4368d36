/*
 * Turns recipes, articles, challenges, ValsaRio entries and RecipeType2 entries into the same
 * SectionListItem, so one section list can show them all. Every mapper copies id and names. They
 * differ in which field fills description and media, and in how badge and premium are set. Recipe
 * and Article2 join goal names into the description and derive the badge from isPremium. Challenge
 * and ValsaRio take destination as the badge and tag the item with a ChallengeSection type.
 */
package mapping.content

import app.article.Article2
import app.challenge4.Challenge
import app.challenge4.ValsaRio
import app.extensions.joinWithComma
import app.home.ui.BadgeType
import app.home.ui.SectionListItem
import app.home.ui.SectionItemType
import app.recipe.Recipe
import app.recipe.RecipeType2

// Maps raw GraphQL content DTOs to lightweight [SectionListItem] UI models.

fun Recipe.toFeedModel(): SectionListItem {
    return SectionListItem(
        id = id,
        title = name,
        titleEn = nameEn,
        description = goalNames.joinWithComma(),
        media = image,
        badge = BadgeType.fromPremium(isPremium),
        isPremium = isPremium
    )
}

fun Article2.toArticleModel(): SectionListItem {
    return SectionListItem(
        id = id,
        title = name,
        titleEn = nameEn,
        description = goalNames.joinWithComma(),
        media = thumbnail,
        badge = BadgeType.fromPremium(isPremium),
        isPremium = isPremium
    )
}

/**
 * A null banner becomes an empty media string rather than failing the mapping.
 */
fun Challenge.toDetailModel(): SectionListItem {
    return SectionListItem(
        id = id,
        title = name,
        titleEn = nameEn,
        description = shortDescription,
        media = banner.orEmpty(),
        badge = destination,
        isPremium = isPremium(),
        type = SectionItemType.ChallengeSection(type)
    )
}

fun ValsaRio.toSummaryModel(): SectionListItem {
    return SectionListItem(
        id = id,
        title = name,
        titleEn = nameEn,
        description = shortDescription,
        media = banner.orEmpty(),
        badge = destination,
        isPremium = false,
        type = SectionItemType.ChallengeSection(type)
    )
}

/**
 * No English name is read here, so titleEn repeats name, and the item is never badged or premium.
 */
fun RecipeType2.toBasicModel(): SectionListItem {
    return SectionListItem(
        id = id,
        title = name,
        titleEn = name,
        description = htmlDescription,
        media = image,
        badge = BadgeType.NoBadge,
        isPremium = false
    )
}
