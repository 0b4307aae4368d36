package app.recipe.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Aggregated database model combining recipe details with its steps,
 * ingredients, and associated videos.
 */
data class RecipeWithStepsAndIngradient(
    @Embedded val recipe: RecipeEntity,
    @Relation(
        parentColumn = "recipe_id",
        entityColumn = "recipe_id"
    )
    val recipeStep: List<RecipeStepEntity>,

    @Relation(
        parentColumn = "recipe_id",
        entityColumn = "recipe_id"
    )
    val ingradient: List<IngradientEntity>,

    @Relation(
        parentColumn = "recipe_id",
        entityColumn = "video_url",
        associateBy = Junction(
            value = RecipeVideoCrossRef::class,
            parentColumn = "recipe_id",
            entityColumn = "video_url"
        )
    )
    val recipeVideos: List<VideoEntity>?,
)
