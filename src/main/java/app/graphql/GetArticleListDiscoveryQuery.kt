/*
 * Describes a GraphQL query that fetches a filtered list of articles with their goals. Its five
 * properties become the query variables, which SearchFilterInputAdapter writes from this object.
 * DOCUMENT then folds them into a single filter argument for getArticleList. ArticleListAdapter
 * parses the reply into Data, a nullable list of nullable GetArticleList entries.
 */
package app.graphql

import app.graphql.adapter.ArticleListAdapter
import app.graphql.adapter.SearchFilterInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Every property defaults to Optional.Absent, so GetArticleListDiscoveryQuery() with no arguments
 * is a valid query. Because this is a data class, two instances with the same five values are
 * equal.
 */
data class GetArticleListDiscoveryQuery(
  val onHomePage: Optional<Boolean?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val skip: Optional<Int?> = Optional.Absent,
  val query: Optional<String?> = Optional.Absent,
  val goalIds: Optional<List<String?>?> = Optional.Absent
) : Query<GetArticleListDiscoveryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SearchFilterInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ArticleListAdapter.obj()

  companion object {
    const val OPERATION_ID: String =
        "2f6e82f822bca633be8a5d37a75198d54f8f748bbed8b17c916a4e4c0481ec06"

    const val OPERATION_NAME: String = "getArticleListDiscovery"

    // None of the variables carries !, so any of them may be left out or null. They are passed as
    // fields of an inline filter object rather than as separate arguments.
    val DOCUMENT: String
      get() = "query getArticleListDiscovery(${"$"}onHomePage: Boolean, ${"$"}limit: Int, ${"$"}skip: Int, ${"$"}query: String, ${"$"}goalIds: [String]) { getArticleList(filter: { onHomePage: ${"$"}onHomePage limit: ${"$"}limit skip: ${"$"}skip query: ${"$"}query goalIds: ${"$"}goalIds } ) { id name en_name image time premium goals { id name en_name } } }"
  }

  /**
   * id is the only non-null field in the response types here, so a goal entry without an id cannot
   * be represented.
   */
  data class Goal(
    val id: String,
    val name: String?,
    val en_name: String?
  )

  data class GetArticleList(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val image: String?,
    val time: String?,
    val premium: Boolean?,
    val goals: List<Goal>?
  )

  data class Data(
    val getArticleList: List<GetArticleList?>?
  ) : Query.Data
}
