package app.core

import app.graphql.GetRecipeTypeListQuery
import app.network.GenderConverter
import com.norvolio.wannawell.model.RecipeType

/** The recipe types of the backend's list; none when the request failed. */
internal fun GenderConverter.toRecipeTypes(data: GetRecipeTypeListQuery.Data?): List<RecipeType> =
    data?.getRecipeTypeList.orEmpty().map { RecipeType(it.id, it.name, it.en_name, it.image, it.description) }
