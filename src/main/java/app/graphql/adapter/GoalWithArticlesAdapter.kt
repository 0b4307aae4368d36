/*
 * Converts one GetArticleContent entry, which pairs an optional goal object with an optional list
 * of article objects. NameIdAdapter2 handles the goal and AuthorAdapter handles each article, and
 * the same adapter chains are used for reading and writing.
 */
package app.graphql.adapter

import app.graphql.GetArticleContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalWithArticlesAdapter : Adapter<GetArticleContentsQuery.GetArticleContent> {
  private val RESPONSE_NAMES =
      listOf(
        "goal",
        "articles"
      )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetArticleContentsQuery.GetArticleContent {
    var goal: GetArticleContentsQuery.Goal? = null
    var articles: List<GetArticleContentsQuery.Article?>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Both fields are nullable, so a response with neither key still produces an entry holding
        // two nulls.
        0 -> goal = NameIdAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> articles =
            AuthorAdapter.obj(true).nullable().list().nullable()
                .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetArticleContentsQuery.GetArticleContent(
      goal = goal,
      articles = articles
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetArticleContentsQuery.GetArticleContent
  ) {
    writer.name("goal")
    NameIdAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.goal)
    writer.name("articles")
    AuthorAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.articles)
  }
}
