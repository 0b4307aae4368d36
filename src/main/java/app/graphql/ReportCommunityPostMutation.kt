/*
 * Describes a GraphQL mutation that reports a community post by id and reads back the created
 * report: its id, the reporter's id, its creation time and the reported post's id.
 * ReportCommunityPostMutationAdapter writes the variables from the operation.
 * ReportCommunityPostAdapter parses the reply into Data, then ReportCommunityPost and ReportedBy.
 * The Kotlin property id is sent as the document variable $id, which the document passes to the
 * server argument postId.
 */
package app.graphql

import app.graphql.adapter.ReportCommunityPostAdapter
import app.graphql.adapter.ReportCommunityPostMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The single constructor value id names the post being reported; the reply's
 * ReportCommunityPost.id is a separate value.
 */
class ReportCommunityPostMutation(
  val id: String,
) : Mutation<ReportCommunityPostMutation.Data> {
  // Serializes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReportCommunityPostMutationAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = ReportCommunityPostAdapter.obj()

  // Operation hash
  override fun id(): String =
      "977001d955c64fb4b757fbd5271c972542066693a360de22c6a2e0505e8e1397"

  // Operation document
  override fun document(): String = Companion.document()

  override fun equals(`other`: Any?): Boolean {
    if (this === `other`) return true

    if (`other` !is ReportCommunityPostMutation) return false
    if (this.id != `other`.id) return false

    return true
  }

  /**
   * Only id takes part in equality and hashing, matching the single input.
   */
  override fun hashCode(): Int = id.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "reportCommunityPost"

  override fun toString(): String = "ReportCommunityPostMutation(id=$id)"

  class Data(
    val reportCommunityPost: ReportCommunityPost?,
  ) : Mutation.Data {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is Data) return false
      if (this.reportCommunityPost != `other`.reportCommunityPost) return false

      return true
    }

    override fun hashCode(): Int = reportCommunityPost?.hashCode() ?: 0

    override fun toString(): String = "Data(reportCommunityPost=$reportCommunityPost)"
  }

  /**
   * All four reply fields are nullable; postId can be compared with the operation's id to link the
   * report to its post.
   */
  class ReportCommunityPost(
    val id: String?,
    val reportedBy: ReportedBy?,
    val createdAt: String?,
    val postId: String?,
  ) {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is ReportCommunityPost) return false
      if (this.id != `other`.id) return false
      if (this.reportedBy != `other`.reportedBy) return false
      if (this.createdAt != `other`.createdAt) return false
      if (this.postId != `other`.postId) return false

      return true
    }

    /**
     * Mixes four fields with multiplier 31, counting nulls as 0; with hashes a, b, c and d, the
     * result is ((31*a + b)*31 + c)*31 + d, wrapping on overflow.
     */
    override fun hashCode(): Int {
      var result = (id?.hashCode() ?: 0)
      result = 31 * result + (reportedBy?.hashCode() ?: 0)
      result = 31 * result + (createdAt?.hashCode() ?: 0)
      result = 31 * result + (postId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ReportCommunityPost(id=$id, reportedBy=$reportedBy, createdAt=$createdAt, postId=$postId)"
  }

  /**
   * ReportedBy.id is non-null, so a reporter object always carries an id once built, even though
   * reportedBy itself may be null.
   */
  class ReportedBy(
    val id: String,
  ) {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is ReportedBy) return false
      if (this.id != `other`.id) return false

      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ReportedBy(id=$id)"
  }

  companion object {
    /**
     * The operation variable is named id but is bound to the postId argument; renaming either side
     * must keep that mapping.
     */
    fun document(): String =
        "mutation reportCommunityPost(${'$'}id: String!) { reportCommunityPost(postId: ${'$'}id) { id reportedBy { id } createdAt postId } }"
  }
}
