package app.myday2

import app.article.Article2
import app.recipe.Recipe

/** What the recipe card of My Day does with its recipe when it is tapped. */
data class RecipeSectionArgs(
    val onRecipeClick: (Recipe) -> Unit,
)

/** What the article card of My Day does with its article when it is tapped. */
data class ArticleSectionArgs(
    val onArticleClick: (Article2) -> Unit,
)

/** The adapter of the communities row of My Day. */
data class CommunitySectionArgs(
    val communityAdapter: CommunityAdapter,
)

/** The communities the My Day row lists. */
typealias CommunityAdapter = app.community2.CommunityAdapter
