/*
 * Describes the getRecipeTypeList query, which takes no variables and returns a nullable list of
 * recipe types parsed by RecipeTypeListAdapter.
 */
package app.graphql

import app.graphql.adapter.RecipeTypeListAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetRecipeTypeListQuery : Query<GetRecipeTypeListQuery.Data> {
	/**
	 * Left empty because the document declares no variables, so there is nothing to write.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
	}

	override fun adapter() = RecipeTypeListAdapter.obj()

	override fun id(): String = "b745e4e720f7d9ff9d4da23db0d5387e3d63ccf19fa85db428cd42117f056d77"

	override fun document(): String = Companion.document()

	override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
	override fun name(): String = "getRecipeTypeList"

	/**
	 * The class has no state, so any two instances compare equal. hashCode uses the class alone to
	 * stay consistent with this.
	 */
	override fun equals(other: Any?): Boolean = other != null && other::class == this::class

	override fun hashCode(): Int = this::class.hashCode()

	data class Data(val getRecipeTypeList: List<GetRecipeTypeList>?) : Query.Data

	/**
	 * Every field is nullable, including id, and en_name keeps the server's underscore name.
	 */
	data class GetRecipeTypeList(
		val id: String?,
		val name: String?,
		val en_name: String?,
		val image: String?,
		val description: String?
	)

	companion object {
		fun document(): String =
			"query getRecipeTypeList { getRecipeTypeList { id name en_name image description } }"
	}
}
