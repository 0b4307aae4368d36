/*
 * Describes a GraphQL query with no variables that fetches articles filtered by isRead: true,
 * along with each article's goals. The filter is written into the document text, so every instance
 * requests the same data and serializeVariables has nothing to write. ArticleListAdapter2, wrapped
 * with obj(), parses the response into Data, whose nested types mirror the selection set.
 */
package app.graphql

import app.graphql.adapter.ArticleListAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetArticleListQuery : Query<GetArticleListQuery.Data> {
  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun id(): String = "0974c7ef1e117faa9e808b0422f670da903b0b66e96d01062eb557c4aadd7235"

  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = ArticleListAdapter2.obj()

  /**
   * There are no properties to compare, so any two instances of this class are equal. Matching
   * hashCode to the class keeps equal instances hashing alike, so two GetArticleListQuery() calls
   * act as one key in a map.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getArticleList"

  data class Data(
    val getArticleList: List<GetArticleList>?
  ) : Query.Data

  /**
   * Every field is nullable, so callers must handle missing values. Within this result, only
   * Goal.id is non-null.
   */
  data class GetArticleList(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val image: String?,
    val time: String?,
    val premium: Boolean?,
    val goals: List<Goal>?
  )

  data class Goal(
    val id: String,
    val name: String?,
    val en_name: String?
  )

  companion object {
    /**
     * The braces after isRead hold a literal input object, not a variable.
     */
    fun document(): String = """
        query getArticleList { getArticleList(filter: { isRead: true } ) { id name en_name image time premium goals { id name en_name } } }
        """.trimIndent()
  }
}
