/*
 * Full recipe detail for display, including favorite state, ingredients, steps and videos. It is a
 * plain class with hand-written equals, hashCode and toString that cover all twelve properties.
 * Two details are equal only when every field matches, including the contents of each list.
 */
package app.recipe

import com.norvolio.wannawell.domain.model.Video

class RecipeDetail(
    val id: String,
    val isFavorited: Boolean,
    val imageUrl: String,
    val name: String,
    val nameEn: String,
    val description: String,
    val tips: String,
    val servings: String,
    val time: String,
    val ingradients: List<ContentItem>,
    val recipeSteps: List<RecipeStep>,
    val videos: List<Video>
) {


    /**
     * Returns at the first differing field; the order of checks affects only speed, not the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is RecipeDetail) return false

        if (id != other.id) return false
        if (isFavorited != other.isFavorited) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (nameEn != other.nameEn) return false
        if (description != other.description) return false
        if (tips != other.tips) return false
        if (servings != other.servings) return false
        if (time != other.time) return false
        // List comparison goes element by element and depends on order, so reordered ingredients,
        // steps or videos make two details unequal.
        if (ingradients != other.ingradients) return false
        if (recipeSteps != other.recipeSteps) return false
        if (videos != other.videos) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so field order
     * changes the result. Int overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isFavorited.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nameEn.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + tips.hashCode()
        result = 31 * result + servings.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + ingradients.hashCode()
        result = 31 * result + recipeSteps.hashCode()
        result = 31 * result + videos.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecipeDetail(id=$id, isFavorited=$isFavorited, imageUrl=$imageUrl, name=$name, nameEn=$nameEn, description=$description, tips=$tips, servings=$servings, time=$time, ingradients=$ingradients, recipeSteps=$recipeSteps, videos=$videos)"
    }

}
