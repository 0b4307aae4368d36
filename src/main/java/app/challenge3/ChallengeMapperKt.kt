/*
 * Turns progress entries from two life queries, the archived list and a single life, into
 * ProgressedContent rows. Each row holds a content summary, a category and the entry's own
 * progress value. Every mapper unwraps its item's fragment through the private fragment accessors
 * and copies id, name and image, with nulls turned into empty strings. The category is fixed by
 * content kind: Level for articles and recipes, Tier for challenges and ValsaRio entries, and a
 * Target for programs. The V2 mappers repeat the archived ones field for field for the
 * GetOneLifeQuery types, so the same fragment data gives the same row.
 */
package app.challenge3

import app.content.AnyContent
import app.content.Level
import app.content.ProgressedContent
import app.content.Target
import app.content.Tier
import app.extensions.joinWithComma
import app.extensions.orEmpty
import app.extensions.orFalse
import app.graphql.ArchivedLifeQuery
import app.graphql.GetOneLifeQuery
import app.api.adapter.ArticleFragment
import app.api.adapter.ChallengeFragment
import app.api.adapter.ProgramFragment
import app.api.adapter.RecipeFragment
import app.api.adapter.ValsaRioFragment

/** A program's target: a series is a group target, any other program a single one. */
private fun Target.Companion.forProgram(id: String, isSeries: Boolean): Target = Target.create(id, isSeries)

// The fragment data beside each __typename, under the one name the mappers read.
private val ArchivedLifeQuery.ArticleRef.fragment: ArticleFragment get() = articleFragment
private val ArchivedLifeQuery.RecipeRef.fragment: RecipeFragment get() = recipeFragment
private val ArchivedLifeQuery.ChallengeRef.fragment: ChallengeFragment get() = challengeFragment
private val ArchivedLifeQuery.ProgramRef.fragment: ProgramFragment get() = programFragment
private val ArchivedLifeQuery.ValsaRioRef.fragment: ValsaRioFragment get() = valsaRioFragment
private val GetOneLifeQuery.ArticleItem.fragment: ArticleFragment get() = articleFragment
private val GetOneLifeQuery.RecipeItem.fragment: RecipeFragment get() = recipeFragment
private val GetOneLifeQuery.ChallengeItem.fragment: ChallengeFragment get() = challengeFragment
private val GetOneLifeQuery.ProgramItem.fragment: ProgramFragment get() = programFragment
private val GetOneLifeQuery.ValsaRioItem.fragment: ValsaRioFragment get() = valsaRioFragment

/**
 * Articles become Level.Basic rows. The description is the article's goal names joined by
 * joinWithComma, skipping null entries and null names. Null goals count as an empty list.
 */
fun ArchivedLifeQuery.ArticleProgress.toRecipeItem(): ProgressedContent {
    val article = this.article.fragment
    return ProgressedContent(
        content = AnyContent(
            id = article.id.orEmpty(),
            name = article.name.orEmpty(),
            image = article.image.orEmpty(),
            description = article.goals.orEmpty().mapNotNull { it?.name }.joinWithComma()
        ),
        category = Level.Basic,
        progress = progress,
    )
}

/**
 * Challenges become Tier.Major rows, using the small banner image and the short description rather
 * than goal names.
 */
fun ArchivedLifeQuery.ChallengeProgress.toMealItem(): ProgressedContent {
    val challenge = this.challenge.fragment
    return ProgressedContent(
        content = AnyContent(
            id = challenge.id.orEmpty(),
            name = challenge.name.orEmpty(),
            image = challenge.bannerImageSmall.orEmpty(),
            description = challenge.shortDescription.orEmpty()
        ),
        category = Tier.Major,
        progress = progress,
    )
}

/**
 * ValsaRio entries take the same fields as challenges but get the Tier.Mini category.
 */
fun ArchivedLifeQuery.ValsaRioProgress.toStepItem(): ProgressedContent {
    val valsaRio = this.valsaRio.fragment
    return ProgressedContent(
        content = AnyContent(
            id = valsaRio.id.orEmpty(),
            name = valsaRio.name.orEmpty(),
            image = valsaRio.bannerImageSmall.orEmpty(),
            description = valsaRio.shortDescription.orEmpty()
        ),
        category = Tier.Mini,
        progress = progress,
    )
}

/**
 * Programs take imageSmall and the short description. The category is a Target built from the
 * program id, which is an empty string if null, the same value the content id gets. A null
 * isSeries counts as not a series, so it yields a single target.
 */
fun ArchivedLifeQuery.ProgramProgress.toIngredientItem(): ProgressedContent {
    val program = this.program.fragment
    return ProgressedContent(
        content = AnyContent(
            id = program.id.orEmpty(),
            name = program.name.orEmpty(),
            image = program.imageSmall.orEmpty(),
            description = program.shortDescription.orEmpty()
        ),
        category = Target.forProgram(program.id.orEmpty(), program.isSeries.orFalse()),
        progress = progress,
    )
}

/**
 * Recipes are built like articles, with goal names as the description, but get Level.Standard.
 */
fun ArchivedLifeQuery.RecipeProgress.toRecipeGroup(): ProgressedContent {
    val recipe = this.recipe.fragment
    return ProgressedContent(
        content = AnyContent(
            id = recipe.id.orEmpty(),
            name = recipe.name.orEmpty(),
            image = recipe.image.orEmpty(),
            description = recipe.goals.orEmpty().mapNotNull { it?.name }.joinWithComma()
        ),
        category = Level.Standard,
        progress = progress,
    )
}

/**
 * Article mapping for the single-life query; an article, as in toRecipeItem, is Level.Basic.
 */
fun GetOneLifeQuery.Article2.toRecipeItemV2(): ProgressedContent {
    val article = this.article.fragment
    return ProgressedContent(
        content = AnyContent(
            id = article.id.orEmpty(),
            name = article.name.orEmpty(),
            image = article.image.orEmpty(),
            description = article.goals.orEmpty().mapNotNull { it?.name }.joinWithComma()
        ),
        category = Level.Basic,
        progress = progress,
    )
}

/**
 * Single-life twin of toMealItem: a Tier.Major row with the small banner and the short
 * description.
 */
fun GetOneLifeQuery.Challenge.toMealItemV2(): ProgressedContent {
    val fragment = challenge.fragment
    return ProgressedContent(
        content = AnyContent(
            id = fragment.id.orEmpty(),
            name = fragment.name.orEmpty(),
            image = fragment.bannerImageSmall.orEmpty(),
            description = fragment.shortDescription.orEmpty()
        ),
        category = Tier.Major,
        progress = progress,
    )
}

/**
 * Single-life twin of toStepItem: the challenge-style fields under Tier.Mini.
 */
fun GetOneLifeQuery.ValsaRio.toStepItemV2(): ProgressedContent {
    val fragment = valsaRio.fragment
    return ProgressedContent(
        content = AnyContent(
            id = fragment.id.orEmpty(),
            name = fragment.name.orEmpty(),
            image = fragment.bannerImageSmall.orEmpty(),
            description = fragment.shortDescription.orEmpty()
        ),
        category = Tier.Mini,
        progress = progress,
    )
}

/**
 * Single-life twin of toIngredientItem. The Target is built from the fragment id, with an empty
 * string for a null id, and from isSeries, with null counted as false.
 */
fun GetOneLifeQuery.Program.toIngredientItemV2(): ProgressedContent {
    val fragment = program.fragment
    return ProgressedContent(
        content = AnyContent(
            id = fragment.id.orEmpty(),
            name = fragment.name.orEmpty(),
            image = fragment.imageSmall.orEmpty(),
            description = fragment.shortDescription.orEmpty()
        ),
        category = Target.forProgram(fragment.id.orEmpty(), fragment.isSeries.orFalse()),
        progress = progress,
    )
}

/**
 * Single-life twin of toRecipeGroup: Level.Standard, with the recipe's non-null goal names joined
 * as the description.
 */
fun GetOneLifeQuery.Recipe.toRecipeGroupV2(): ProgressedContent {
    val fragment = recipe.fragment
    return ProgressedContent(
        content = AnyContent(
            id = fragment.id.orEmpty(),
            name = fragment.name.orEmpty(),
            image = fragment.image.orEmpty(),
            description = fragment.goals.orEmpty().mapNotNull { it?.name }.joinWithComma()
        ),
        category = Level.Standard,
        progress = progress,
    )
}
