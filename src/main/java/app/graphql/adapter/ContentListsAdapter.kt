/*
 * Converts an ArchivedLifeQuery.ArchivedLife, which holds five progress lists, between JSON and
 * Kotlin. fromJson reads field names in whatever order they arrive. It passes each value to the
 * matching element adapter, wrapped as a nullable list of objects, and builds the result once the
 * loop ends. toJson writes the same five fields back in a fixed order. Neither method begins or
 * ends a JSON object, so both work inside one that is already open.
 */
package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentListsAdapter : Adapter<ArchivedLifeQuery.ArchivedLife> {
  /**
   * A name's position in this list is its case number in fromJson's when, so reordering or
   * inserting a name here must be matched there.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "articles",
    "recipes",
    "challenges",
    "programs",
    "miniChallenges"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedLifeQuery.ArchivedLife {
    var _articles: List<ArchivedLifeQuery.ArticleProgress>? = null
    var _recipes: List<ArchivedLifeQuery.RecipeProgress>? = null
    var _challenges: List<ArchivedLifeQuery.ChallengeProgress>? = null
    var _programs: List<ArchivedLifeQuery.ProgramProgress>? = null
    var _miniChallenges: List<ArchivedLifeQuery.ValsaRioProgress>? = null
    // Each pass reads one name. A field that never appears stays null, and a field seen twice
    // keeps the later value.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _articles = ArticleProgressAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> _recipes = RecipeProgressAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> _challenges = ChallengeProgressAdapter5.obj().list().nullable().fromJson(reader, customScalarAdapters)
        3 -> _programs = ProgramProgressAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        // miniChallenges is decoded by ChallengeProgressAdapter into ValsaRioProgress entries. As
        // with the other four, the elements are not wrapped in nullable(), so only the list itself
        // may be null.
        4 -> _miniChallenges = ChallengeProgressAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArchivedLifeQuery.ArchivedLife(
      articles = _articles,
      recipes = _recipes,
      challenges = _challenges,
      programs = _programs,
      miniChallenges = _miniChallenges
    )
  }

  /**
   * Every field is written, including null ones, so the output always carries all five names in
   * this order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedLifeQuery.ArchivedLife) {
    writer.name("articles")
    ArticleProgressAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.articles)
    writer.name("recipes")
    RecipeProgressAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.recipes)
    writer.name("challenges")
    ChallengeProgressAdapter5.obj().list().nullable().toJson(writer, customScalarAdapters, value.challenges)
    writer.name("programs")
    ProgramProgressAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.programs)
    writer.name("miniChallenges")
    ChallengeProgressAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.miniChallenges)
  }
}
