package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ItemSummaryAdapter : b_2<GetSerialProgramDetailQuery.ValsaRio> {
  private val fieldNames = listOf("id", "name", "shortDescription")

  /**
   * id and name are required: `!!` throws NullPointerException when either is absent.
   * shortDescription may be missing and then stays null.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetSerialProgramDetailQuery.ValsaRio {
    var id: String? = null
    var name: String? = null
    var shortDescription: String? = null
    while (true) {
      // Branch numbers follow the order of fieldNames. Reordering that list without renumbering
      // the branches swaps the fields.
      when (reader.T0(fieldNames)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> name = d_2.a.a(reader, customScalarAdapters)
        2 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSerialProgramDetailQuery.ValsaRio(
        id = id!!,
        name = name!!,
        shortDescription = shortDescription
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetSerialProgramDetailQuery.ValsaRio
  ) {
    writeItemSummary(writer, customScalarAdapters, value)
  }

  /**
   * Keys are written in fieldNames order, and shortDescription is written even when it is null.
   */
  fun writeItemSummary(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: GetSerialProgramDetailQuery.ValsaRio,
  ) {
    `writer`.q("id")
    d_2.a.b(`writer`, customScalarAdapters, `value`.id)
    `writer`.q("name")
    d_2.a.b(`writer`, customScalarAdapters, `value`.name)
    `writer`.q("shortDescription")
    d_2.i.b(`writer`, customScalarAdapters, `value`.shortDescription)
  }
}
