/*
 * Describes a GraphQL mutation that reports one community comment, identified by the id passed in.
 * serializeVariables hands the instance to ReportCommunityCommentMutationAdapter to write the
 * variables. ReportCommentAdapter decodes the reply into Data, which holds an optional
 * ReportedComment with its reporter. Mutations built with the same id are equal, so two instances
 * made for one comment compare alike.
 */
package app.graphql

import app.graphql.adapter.ReportCommentAdapter
import app.graphql.adapter.ReportCommunityCommentMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class ReportCommunityCommentMutation(
  val id: String,
) : Mutation<ReportCommunityCommentMutation.Data> {
  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation reportCommunityComment(${'$'}id: String!) { reportCommunityComment(commentId: ${'$'}id) { id reportedBy { id } createdAt commentId } }"
  }

  /**
   * Only the reporter's id is selected, and it is non-null whenever a reporter is present.
   */
  class ReportedBy(
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportedBy) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      return result
    }

    override fun toString(): String = "ReportedBy(id=${id})"
  }

  /**
   * Every field here is nullable, so a report can come back with any part missing. createdAt stays
   * a raw string with no date parsing.
   */
  class ReportedComment(
    val id: String?,
    val reportedBy: ReportedBy?,
    val createdAt: String?,
    val commentId: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportedComment) return false
      if (id != other.id) return false
      if (reportedBy != other.reportedBy) return false
      if (createdAt != other.createdAt) return false
      if (commentId != other.commentId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id?.hashCode() ?: 0
      result = 31 * result + (reportedBy?.hashCode() ?: 0)
      result = 31 * result + (createdAt?.hashCode() ?: 0)
      result = 31 * result + (commentId?.hashCode() ?: 0)
      return result
    }

    /**
     * Printed under the response field name ReportCommunityComment rather than ReportedComment.
     */
    override fun toString(): String = "ReportCommunityComment(id=${id}, reportedBy=${reportedBy}, createdAt=${createdAt}, commentId=${commentId})"
  }

  /**
   * A null reportCommunityComment gives a Data that hashes to 0.
   */
  class Data(
    val reportCommunityComment: ReportedComment?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (reportCommunityComment != other.reportCommunityComment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = reportCommunityComment?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(reportCommunityComment=${reportCommunityComment})"
  }

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Typed Mutation rather than Query, marking the root of a mutation response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "reportCommunityComment"

  // Operation id
  override fun id(): String = "3531c4a919bd62ba2054acf5a840aaf404e61dc7f3ec505a214d8f5d30b66308"

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ReportCommunityCommentMutationAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Response adapter
  override fun adapter(): Adapter<Data> = ReportCommentAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality rests on id alone, and hashCode below uses the same single field, so the two stay
    // consistent.
    if (other !is ReportCommunityCommentMutation) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    return result
  }

  override fun toString(): String = "ReportCommunityCommentMutation(id=${id})"
}
