package app.graphql.adapter

import app.graphql.GetOnboardedCategoriesQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CategoryAdapter5 : b_2<GetOnboardedCategoriesQuery.GetOnboardList> {
  /**
   * The JSON key is "en_name" while the property is enName. Both this list and the writer use the
   * snake_case key.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "description")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetOnboardedCategoriesQuery.GetOnboardList {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    var _image: String? = null
    var _description: String? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> _id = d_2.i.a(reader, customScalarAdapters)
        1 -> _name = d_2.i.a(reader, customScalarAdapters)
        2 -> _enName = d_2.i.a(reader, customScalarAdapters)
        3 -> _image = d_2.i.a(reader, customScalarAdapters)
        4 -> _description = d_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // No field is asserted, so a response with none of these keys still yields a GetOnboardList
    // with every field null.
    return GetOnboardedCategoriesQuery.GetOnboardList(
        id = _id,
        name = _name,
        enName = _enName,
        image = _image,
        description = _description
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetOnboardedCategoriesQuery.GetOnboardList,
  ) {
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
