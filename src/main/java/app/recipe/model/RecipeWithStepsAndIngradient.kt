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
        parentColumn = "id",
        entityColumn = "recipeId"
    )
    val recipeStep: List<RecipeStepEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "recipeId"
    )
    val ingradient: List<IngradientEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "url",
        associateBy = Junction(
            value = RecipeVideoCrossRef::class,
            parentColumn = "recipeId",
            entityColumn = "videoUrl"
        )
    )
    val recipeVideos: List<VideoEntity>?,
)
