package app.graphql.adapter

import app.graphql.GetArticleListDiscoveryQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object ChallengeAdapter4 : b_2<GetArticleListDiscoveryQuery.GetArticleList> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): GetArticleListDiscoveryQuery.GetArticleList {
      var id: String? = null
      var name: String? = null
      var enName: String? = null
      var image: String? = null
      var time: String? = null
      var premium: Boolean? = null
      var goals: List<NamedEntity?>? = null
      while (true) {
        when (reader.T0(RESPONSE_KEYS)) {
          // Every field here is optional. A missing key leaves its value null and no !! check
          // runs, so an empty object yields a GetArticleList of all nulls.
          0 -> id = d_2.i.a(reader, customScalarAdapters)
          1 -> name = d_2.i.a(reader, customScalarAdapters)
          2 -> enName = d_2.i.a(reader, customScalarAdapters)
          3 -> image = d_2.i.a(reader, customScalarAdapters)
          4 -> time = d_2.i.a(reader, customScalarAdapters)
          5 -> premium = d_2.l.a(reader, customScalarAdapters)
          6 -> goals =
              d_2.b(d_2.a(d_2.b(d_2.d(NamedEntityAdapter3, false, 1, null)))).a(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetArticleListDiscoveryQuery.GetArticleList(
        id = id,
        name = name,
        enName = enName,
        image = image,
        time = time,
        premium = premium,
        goals = goals
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetArticleListDiscoveryQuery.GetArticleList
    ) {
      writer.q("id")
      d_2.i.b(writer, customScalarAdapters, value.id)
      writer.q("name")
      d_2.i.b(writer, customScalarAdapters, value.name)
      // The wire key is "en_name", not "enName". It must match entry 2 of RESPONSE_KEYS.
      writer.q("en_name")
      d_2.i.b(writer, customScalarAdapters, value.enName)
      writer.q("image")
      d_2.i.b(writer, customScalarAdapters, value.image)
      writer.q("time")
      d_2.i.b(writer, customScalarAdapters, value.time)
      writer.q("premium")
      d_2.l.b(writer, customScalarAdapters, value.premium)
      writer.q("goals")
      d_2.b(d_2.a(d_2.b(d_2.d(NamedEntityAdapter3, false, 1, null)))).b(writer, customScalarAdapters,
          value.goals)
    }

	/**
	 * Index order here drives the when branches 0 to 6. For example, "premium" at 5 is read into
	 * premium.
	 */
	private val RESPONSE_KEYS =
	    listOf("id", "name", "en_name", "image", "time", "premium", "goals")
}
