package app.graphql.adapter

import app.graphql.GetProgramJoinDescriptionQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object ProductInfoAdapter: b_2<GetProgramJoinDescriptionQuery.GetProgram> {
  /**
   * Branch numbers in a follow this order, so inserting a key shifts every later branch.
   */
  private val PRODUCT_INFO_KEYS = listOf("id", "name", "en_name", "product", "isSeries",
      "joinProgramDescription")

  override fun a(reader: f_2, customScalarAdapters: k_2): GetProgramJoinDescriptionQuery.GetProgram {
    var id: String? = null
    var name: String? = null
    // The wire key is en_name; its value is passed to the enName property.
    var englishName: String? = null
    var product: GetProgramJoinDescriptionQuery.Product? = null
    var isSeries: Boolean? = null
    var description: String? = null
    while (true) {
      when (reader.T0(PRODUCT_INFO_KEYS)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> englishName = d_2.i.a(reader, customScalarAdapters)
        3 -> product = d_2.b(d_2.d(IdentifierAdapter, false, 1, null)).a(reader, customScalarAdapters)
        4 -> isSeries = d_2.l.a(reader, customScalarAdapters)
        5 -> description = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is optional, so a missing key leaves that property null instead of failing.
    return GetProgramJoinDescriptionQuery.GetProgram(
      id = id,
      name = name,
      enName = englishName,
      product = product,
      isSeries = isSeries,
      joinProgramDescription = description
    )
  }

  /**
   * Writes all six keys on every call, in the same order and with the same wrappers used when
   * reading.
   */
  override fun b(writer: g_2, customScalarAdapters: k_2, value: GetProgramJoinDescriptionQuery.GetProgram) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("product")
    d_2.b(d_2.d(IdentifierAdapter, false, 1, null)).b(writer, customScalarAdapters, value.product)
    writer.q("isSeries")
    d_2.l.b(writer, customScalarAdapters, value.isSeries)
    writer.q("joinProgramDescription")
    d_2.i.b(writer, customScalarAdapters, value.joinProgramDescription)
  }
}
