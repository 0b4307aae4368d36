package app.graphql.adapter

import app.graphql.GetMealTypeListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object IdNameAdapter8 : b_2<GetMealTypeListQuery.RecipeMealType> {
  /**
   * Order matters: in the when below, index 0 is id and index 1 is name.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "name")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      GetMealTypeListQuery.RecipeMealType {
    var id: String? = null
    var name: String? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is required, so either may be null when its key is absent.
    return GetMealTypeListQuery.RecipeMealType(
      id = id,
      name = name
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetMealTypeListQuery.RecipeMealType,
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
  }
}
