/*
 * Converts the article returned by the article detail query between JSON and GetArticle. fromJson
 * fills fourteen local variables from whichever keys appear and then builds the object;
 * ItemDetailsAdapter2 and CategoryAdapter6 decode the elements of the videos and goals lists.
 * toJson writes every field, null or not, in FIELD_NAMES order, so its output always carries all
 * fourteen keys.
 */
package app.graphql.adapter

import app.graphql.GetArticleDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramDetailsAdapter : Adapter<GetArticleDetailQuery.GetArticle> {
  /**
   * Index order matters: selectName returns a name's position here, and the when branches map 0 to
   * id through 13 to shareImgRect. A new field needs its name appended here and a branch with the
   * matching number.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "name", "en_name", "description", "isRead",
      "premium", "image", "externalLink", "videos", "goals", "time", "articleSound",
      "shareImgSquare", "shareImgRect")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetArticleDetailQuery.GetArticle {
    // Every field starts null and stays null if its key is absent, since GetArticle accepts null
    // for all of them.
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var description: String? = null
    var isRead: Boolean? = null
    var premium: Boolean? = null
    var image: String? = null
    var externalLink: String? = null
    var videos: List<GetArticleDetailQuery.Video?>? = null
    var goals: List<GetArticleDetailQuery.Goal?>? = null
    var time: String? = null
    var articleSound: String? = null
    var shareImgSquare: String? = null
    var shareImgRect: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The JSON key en_name is stored in enName and passed to the constructor's en_name
        // parameter.
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> isRead = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> externalLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and each element may be null: for example, [null, {...}] yields a two-item
        // list whose first entry is null, and a JSON null for the whole key gives a null list.
        8 -> videos =
            ItemDetailsAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        9 -> goals =
            CategoryAdapter6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        10 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> articleSound = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> shareImgSquare = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> shareImgRect = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is checked for presence, so even an empty JSON object produces a GetArticle with
    // every property null.
    return GetArticleDetailQuery.GetArticle(
        id = id,
        name = name,
        en_name = enName,
        description = description,
        isRead = isRead,
        premium = premium,
        image = image,
        externalLink = externalLink,
        videos = videos,
        goals = goals,
        time = time,
        articleSound = articleSound,
        shareImgSquare = shareImgSquare,
        shareImgRect = shareImgRect
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetArticleDetailQuery.GetArticle
  ) {
    // Only names and values are written here; the enclosing beginObject and endObject are not
    // emitted by this method.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("isRead")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("externalLink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalLink)
    writer.name("videos")
    // The wrapping order matches fromJson, so a list written here reads back with the same nesting
    // and null entries.
    ItemDetailsAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.videos)
    writer.name("goals")
    CategoryAdapter6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
    writer.name("time")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
    writer.name("articleSound")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleSound)
    writer.name("shareImgSquare")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareImgSquare)
    writer.name("shareImgRect")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareImgRect)
  }
}
