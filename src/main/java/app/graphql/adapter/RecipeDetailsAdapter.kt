package app.graphql.adapter

import app.graphql.GetRecipeListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object RecipeDetailsAdapter: b_2<GetRecipeListQuery.GetRecipeList> {
  /**
   * Branch numbers in a follow this order, so index 7 is goals and 8 is description.
   */
  private val RECIPE_DETAILS_KEYS = listOf("id", "name", "en_name", "image", "servings", "time",
      "premium", "goals", "description")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetRecipeListQuery.GetRecipeList {
    var id: String? = null
    var name: String? = null
    var englishName: String? = null
    var image: String? = null
    // servings and time are held as String?, not as numbers.
    var servings: String? = null
    var time: String? = null
    var premium: Boolean? = null
    var goals: List<GetRecipeListQuery.Goal?>? = null
    var description: String? = null
    while (true) {
      when (reader.T0(RECIPE_DETAILS_KEYS)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> englishName = d_2.i.a(reader, customScalarAdapters)
        3 -> image = d_2.i.a(reader, customScalarAdapters)
        4 -> servings = d_2.i.a(reader, customScalarAdapters)
        5 -> time = d_2.i.a(reader, customScalarAdapters)
        6 -> premium = d_2.l.a(reader, customScalarAdapters)
        // goals is the only list field; the same wrapper chain is repeated in b and must stay
        // identical.
        7 -> goals = d_2.b(d_2.a(d_2.b(d_2.d(LocalizedNameAdapter5, false, 1, null)))).a(reader,
            customScalarAdapters)
        8 -> description = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All fields are optional; a key missing from the response leaves its property null.
    return GetRecipeListQuery.GetRecipeList(
      id = id,
      name = name,
      en_name = englishName,
      image = image,
      servings = servings,
      time = time,
      premium = premium,
      goals = goals,
      description = description
    )
  }

  /**
   * Keys are written in the same order as RECIPE_DETAILS_KEYS.
   */
  override fun b(writer: g_2, customScalarAdapters: k_2, value: GetRecipeListQuery.GetRecipeList) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.en_name)
    writer.q("image")
    d_2.i.b(writer, customScalarAdapters,
        value.image)
    writer.q("servings")
    d_2.i.b(writer, customScalarAdapters, value.servings)
    writer.q("time")
    d_2.i.b(writer, customScalarAdapters, value.time)
    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)
    writer.q("goals")
    d_2.b(d_2.a(d_2.b(d_2.d(LocalizedNameAdapter5, false, 1, null)))).b(writer, customScalarAdapters, value.goals)
    writer.q("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
  }
}
