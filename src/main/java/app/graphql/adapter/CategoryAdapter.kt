package app.graphql.adapter

import app.graphql.GetRecipeTypeListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object CategoryAdapter : b_2<GetRecipeTypeListQuery.RecipeType2> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "description")

  /**
   * id uses the same adapter as the other four strings and has no !!, so an entry lacking "id"
   * still builds. With no fields at all, every property is null.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2): GetRecipeTypeListQuery.RecipeType2 {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    var description: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> enName = d_2.i.a(reader, customScalarAdapters)
        3 -> image = d_2.i.a(reader, customScalarAdapters)
        4 -> description = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetRecipeTypeListQuery.RecipeType2(
        id = id,
        name = name,
        enName = enName,
        image = image,
        description = description
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetRecipeTypeListQuery.RecipeType2
  ) {
    // Keys follow RESPONSE_NAMES order, and "en_name" maps to enName on both sides.
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("image")
    d_2.i.b(writer, customScalarAdapters, value.image)
    writer.q("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
  }
}
