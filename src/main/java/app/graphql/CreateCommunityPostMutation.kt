/*
 * Describes a GraphQL mutation that creates a community post from a board id, post text and an
 * optional privacy flag, and models the reply, which carries only the new post's id.
 * serializeVariables hands the whole operation to BoardInputAdapter to write the variables.
 * adapter() parses the reply through CreateCommunityPostDataAdapter into Data, which nests
 * CreateCommunityPost. Equality and hashing cover all three inputs, so two instances built from
 * the same values are interchangeable.
 */
package app.graphql

import app.graphql.adapter.BoardInputAdapter
import app.graphql.adapter.CreateCommunityPostDataAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * isPrivate is an Apollo Optional, so leaving it Absent is a different state from sending
 * Present(null), and both differ from true or false; the document declares it as a nullable
 * Boolean.
 */
class CreateCommunityPostMutation(
  val boardId: String,
  val content: String,
  val isPrivate: Optional<Boolean?>,
) : Mutation<CreateCommunityPostMutation.Data> {
  // Serializes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The operation itself is passed in, so the variable values are read from its properties at
    // the moment of serialization.
    BoardInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = CreateCommunityPostDataAdapter.obj()

  // Operation hash
  override fun id(): String =
      "511e292c1f6d65852f133a8ecca72e76ab36cc297f88b1d5ac48c5443226fbf4"

  // Operation document
  override fun document(): String = Companion.document()

  /**
   * Compares the three inputs in declaration order and stops at the first mismatch; isPrivate is
   * compared as an Optional, so Absent and Present(null) count as unequal.
   */
  override fun equals(`other`: Any?): Boolean {
    if (this === `other`) return true

    if (`other` !is CreateCommunityPostMutation) return false
    if (this.boardId != `other`.boardId) return false
    if (this.content != `other`.content) return false
    if (this.isPrivate != `other`.isPrivate) return false

    return true
  }

  /**
   * Uses the usual 31-multiplier mix: with hashes a, b and c for boardId, content and isPrivate,
   * the result is (31*a + b)*31 + c, and Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = boardId.hashCode()
    result = 31 * result + content.hashCode()
    result = 31 * result + isPrivate.hashCode()
    return result
  }

  /**
   * The root field is named data and has type Mutation, the top-level object under which
   * createCommunityPost is read.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "createCommunityPost"

  override fun toString(): String =
      "CreateCommunityPostMutation(boardId=$boardId, content=$content, isPrivate=$isPrivate)"

  /**
   * createCommunityPost is nullable, so callers must check it before reading the id.
   */
  class Data(
    val createCommunityPost: CreateCommunityPost?,
  ) : Mutation.Data {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is Data) return false
      if (this.createCommunityPost != `other`.createCommunityPost) return false

      return true
    }

    /**
     * A null post hashes to 0, which agrees with equals, because two null posts compare equal.
     */
    override fun hashCode(): Int = createCommunityPost?.hashCode() ?: 0

    override fun toString(): String = "Data(createCommunityPost=$createCommunityPost)"
  }

  class CreateCommunityPost(
    val id: String?,
  ) {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is CreateCommunityPost) return false
      if (this.id != `other`.id) return false

      return true
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun toString(): String = "CreateCommunityPost(id=$id)"
  }

  companion object {
    /**
     * Each ${'$'} writes a literal dollar sign, so Kotlin does not read it as a string template;
     * boardId and content are declared required, isPrivate is nullable, and only id is selected.
     */
    fun document(): String =
        "mutation createCommunityPost(${'$'}boardId: String!, ${'$'}content: String!, ${'$'}isPrivate: Boolean) { createCommunityPost(boardId: ${'$'}boardId, content: ${'$'}content, isPrivate: ${'$'}isPrivate) { id } }"
  }
}
