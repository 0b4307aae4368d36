/*
 * Holds a challenge's descriptive content (text, FAQ entries, tier, active flag and optional
 * linked articles, challenges, recipes and task groups) in the form that the mapper converts into
 * its UI model.
 */
package app.challenge

import app.article.Article2
import app.challenge4.Challenge
import app.challenge4.ChallengeBenefit
import app.content2.FAQ
import app.groups.IncludedTaskGroups
import app.content.Tier
import app.recipe.Recipe
import app.recipe.RecipeType2

/**
 * Every list except faq is nullable, and null stands for absent. goals has no default, so callers
 * must pass it explicitly, even as null.
 */
data class AboutChallenge(
    val challengeId: String,
    val title: String,
    val description: String,
    val goals: List<String>?,
    val faq: List<FAQ>,
    val challengeType: Tier,
    val benefits: List<ChallengeBenefit>? = null,
    val articles: List<Article2>? = null,
    val programs: List<Challenge>? = null,
    val challenges: List<Challenge>? = null,
    val minor: List<Challenge>? = null,
    val recipeTypes: List<RecipeType2>? = null,
    val recipes: List<Recipe>? = null,
    val includedTaskGroups: List<IncludedTaskGroups>? = null,
    val isActive: Boolean,
)
