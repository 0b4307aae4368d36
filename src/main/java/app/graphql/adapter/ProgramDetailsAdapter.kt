package app.graphql.adapter

import app.graphql.GetArticleDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ProgramDetailsAdapter : b_2<GetArticleDetailQuery.Article2> {
  /**
   * There are fourteen names, indices 0 to 13, and each index is a when branch in a(). For
   * example, index 8 "videos" fills videos and index 13 "shareImgRect" fills shareImgRect. Keep
   * the list and the branches in step.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "name", "en_name", "description", "isRead",
      "premium", "image", "externalLink", "videos", "goals", "time", "articleSound",
      "shareImgSquare", "shareImgRect")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetArticleDetailQuery.Article2 {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var description: String? = null
    var isRead: Boolean? = null
    var premium: Boolean? = null
    var image: String? = null
    var externalLink: String? = null
    var videos: List<GetArticleDetailQuery.ItemDetails?>? = null
    var goals: List<GetArticleDetailQuery.Category?>? = null
    var time: String? = null
    var articleSound: String? = null
    var shareImgSquare: String? = null
    var shareImgRect: String? = null

    while (true) {
      when (reader.T0(FIELD_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        // The wire name "en_name" differs from the property enName. Both a() and b() spell the
        // wire name, so renaming it on one side only breaks the round trip.
        2 -> enName = d_2.i.a(reader, customScalarAdapters)
        3 -> description = d_2.i.a(reader, customScalarAdapters)
        4 -> isRead = d_2.l.a(reader, customScalarAdapters)
        5 -> premium = d_2.l.a(reader, customScalarAdapters)
        6 -> image = d_2.i.a(reader, customScalarAdapters)
        7 -> externalLink = d_2.i.a(reader, customScalarAdapters)
        // videos and goals use the same nested wrapper chain and differ only in the element
        // adapter. b() repeats each chain exactly.
        8 -> videos =
            d_2.b(d_2.a(d_2.b(d_2.d(ItemDetailsAdapter2, false, 1, null)))).a(reader, customScalarAdapters)
        9 -> goals =
            d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter6, false, 1, null)))).a(reader, customScalarAdapters)
        10 -> time = d_2.i.a(reader, customScalarAdapters)
        11 -> articleSound = d_2.i.a(reader, customScalarAdapters)
        12 -> shareImgSquare = d_2.i.a(reader, customScalarAdapters)
        13 -> shareImgRect = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is forced non-null, so every property stays null when its name never arrived.
    return GetArticleDetailQuery.Article2(
        id = id,
        name = name,
        enName = enName,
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

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetArticleDetailQuery.Article2
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
    writer.q("isRead")
    d_2.l.b(writer, customScalarAdapters, value.isRead)
    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)
    writer.q("image")
    d_2.i.b(writer, customScalarAdapters, value.image)
    writer.q("externalLink")
    d_2.i.b(writer, customScalarAdapters, value.externalLink)
    writer.q("videos")
    d_2.b(d_2.a(d_2.b(d_2.d(ItemDetailsAdapter2, false, 1, null)))).b(writer, customScalarAdapters, value.videos)
    writer.q("goals")
    d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter6, false, 1, null)))).b(writer, customScalarAdapters, value.goals)
    writer.q("time")
    d_2.i.b(writer, customScalarAdapters, value.time)
    writer.q("articleSound")
    d_2.i.b(writer, customScalarAdapters, value.articleSound)
    writer.q("shareImgSquare")
    d_2.i.b(writer, customScalarAdapters, value.shareImgSquare)
    writer.q("shareImgRect")
    d_2.i.b(writer, customScalarAdapters, value.shareImgRect)
  }
}
