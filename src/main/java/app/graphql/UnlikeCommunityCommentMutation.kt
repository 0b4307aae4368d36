/*
 * Describes the unlikeCommunityComment mutation. UnlikeCommunityCommentVariablesAdapter writes the
 * comment's id, and UnlikeCommunityCommentAdapter reads the reply into a nullable Boolean.
 */
package app.graphql

import app.graphql.adapter.UnlikeCommunityCommentAdapter
import app.graphql.adapter.UnlikeCommunityCommentVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The property id is the comment identifier sent as \$id. The method id() is separate and returns
 * the fixed operation string.
 */
data class UnlikeCommunityCommentMutation(
  val id: String,
) : Mutation<UnlikeCommunityCommentMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnlikeCommunityCommentVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnlikeCommunityCommentAdapter.obj()

  override fun id(): String =
      "b41eaad8b2ad86cfba0c6fda313b71ac42016af323953c21a481df24e0b86f25"

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "unlikeCommunityComment"

  /**
   * The result is nullable, so null has to be handled apart from false.
   */
  data class Data(
    val unlikeCommunityComment: Boolean?,
  ) : Mutation.Data

  companion object {
    /**
     * The variable is named \$id while the server argument is commentId. Only the variable name
     * has to match what serializeVariables writes.
     */
    val document: String =
        "mutation unlikeCommunityComment(\$id: String!) { unlikeCommunityComment(commentId: \$id) }"
  }
}
