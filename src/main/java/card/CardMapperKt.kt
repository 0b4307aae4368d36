/*
 * Builds a Card from a recipe item, keeping the item itself as obj.
 */
package card

import app.recipe.RecipeItem

fun RecipeItem.toCard(): Card = Card(
    id = this.id,
    obj = this,
    title = this.title,
    description = this.description,
    enabled = this.enabled
)
