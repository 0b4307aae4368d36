/*
 * Describes a GraphQL query that sends a RecipeFilter and receives a list of recipe groups, each
 * pairing a recipe type with its recipes. The query text declares RecipeFragment and spreads it
 * into each recipe alongside __typename. As a result, a parsed Recipe holds that type name plus a
 * RecipeFragment object with the shared recipe fields. Apollo writes the variable via
 * GetRecipeContentsQueryAdapter and reads the response via RecipeContentsAdapter into Data, and
 * the query instance compares and hashes by filter alone.
 */
package app.graphql

import app.api.adapter.RecipeFragment
import app.graphql.adapter.GetRecipeContentsQueryAdapter
import app.graphql.adapter.RecipeContentsAdapter
import app.model.RecipeFilter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetRecipeContentsQuery(val filter: RecipeFilter): Query<GetRecipeContentsQuery.Data> {

    companion object {
        /**
         * The fragment definition has to stay in this same string, after the operation. GraphQL
         * resolves the ...RecipeFragment spread by name only against fragments defined in the
         * submitted document.
         */
        val document = "query getRecipeContents(\$filter: Filter!) { getRecipeContents(filter: \$filter) { recipeType { id name en_name } recipes { __typename ...RecipeFragment } } }  fragment RecipeFragment on Recipe { id name en_name description premium image time servings goals { id name en_name } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetRecipeContentsQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return RecipeContentsAdapter.obj()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String {
        return "getRecipeContents"
    }

    override fun id(): String {
        return "6cb03634516f7dfa8563e0355695708d2c71d92e01c0a3892708022547475a11"
    }

    override fun document(): String {
        return document
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetRecipeContentsQuery) return false

        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

    override fun toString(): String {
        return "GetRecipeContentsQuery(filter=$filter)"
    }

    /**
     * The result field here is itself a list, so Data holds the groups directly with no wrapper
     * object, and both the list and its elements may be null.
     */
    class Data(val recipeContents: List<GetRecipeContent?>?): Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (recipeContents != other.recipeContents) return false

            return true
        }

        override fun hashCode(): Int {
            return recipeContents.hashCode()
        }

        override fun toString(): String {
            return "Data(getRecipeContents=$recipeContents)"
        }
    }

    /**
     * This class models the query's recipeType selection as RecipeType2. Either property may be
     * null, and a null one contributes 0 to hashCode.
     */
    class GetRecipeContent(val recipeType: RecipeType2?, val recipes: List<Recipe?>?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetRecipeContent) return false

            if (recipeType != other.recipeType) return false
            if (recipes != other.recipes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = recipeType.hashCode()
            result = 31 * result + recipes.hashCode()
            return result
        }

        override fun toString(): String {
            return "GetRecipeContent(recipeType=$recipeType, recipes=$recipes)"
        }
    }

    /**
     * typename is non-null and kept beside the fragment because the query asks for __typename on
     * every recipe, and equality needs both to match.
     */
    class Recipe(val typename: String, val recipeFragment: RecipeFragment) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Recipe) return false

            if (typename != other.typename) return false
            if (recipeFragment != other.recipeFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + recipeFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Recipe(__typename=$typename, recipeFragment=$recipeFragment)"
        }
    }

    /**
     * With all three properties null, hashCode stays 0 at every step, since Kotlin hashes null as
     * 0.
     */
    class RecipeType2(val id: String?, val name: String?, val enName: String?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecipeType2) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (enName != other.enName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + enName.hashCode()
            return result
        }

        override fun toString(): String {
            // This prints RecipeType rather than the class name RecipeType2, so logged values do
            // not show the 2.
            return "RecipeType(id=$id, name=$name, en_name=$enName)"
        }
    }
}
