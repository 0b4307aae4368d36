/*
 * Describes the MarkRecipeDone mutation. The recipe id goes out as an ID! variable via
 * MarkRecipeDoneMutationVariablesAdapter, the server's readRecipe field runs, and
 * ReadRecipeAdapter parses its read flag and optional badge into Data.
 */
package app.graphql

import app.graphql.adapter.MarkRecipeDoneMutationVariablesAdapter
import app.graphql.adapter.ReadRecipeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Marks a recipe as read.
 */
data class MarkRecipeDoneMutation(
  val id: String,
) : Mutation<MarkRecipeDoneMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MarkRecipeDoneMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter() = ReadRecipeAdapter.obj()

  override fun id(): String = "58a2244e353982efe0ee61c0dba11c70f2cd73add2abd2079576ae6dbae05612"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  /**
   * Returns the operation name from the document, MarkRecipeDone, not the field name readRecipe.
   */
  override fun name(): String = "MarkRecipeDone"

  companion object {
    fun document(): String =
        "mutation MarkRecipeDone(${'$'}id: ID!) { readRecipe(id: ${'$'}id) { read badge { id name image } } }"
  }

  /**
   * Holds the id, name and image selected under badge in the document, each of which may be null.
   */
  data class Badge(
    val id: String?,
    val name: String?,
    val image: String?,
  )

  data class Data(
    val readRecipe: ReadRecipe?,
  ) : Mutation.Data

  /**
   * read is non-null whenever readRecipe is present, but badge itself is nullable.
   */
  data class ReadRecipe(
    val read: Boolean,
    val badge: Badge?,
  )
}
