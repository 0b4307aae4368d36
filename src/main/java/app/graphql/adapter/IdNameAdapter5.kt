package app.graphql.adapter

import app.graphql.GetProgramProgressShortListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdNameAdapter5 : b_2<GetProgramProgressShortListQuery.ProgramTaskGroup> {
  private val RESPONSE_NAMES = listOf("id", "name")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetProgramProgressShortListQuery.ProgramTaskGroup {
    var id: String? = null
    var name: String? = null
    while (true) {
      // Branches 0 and 1 follow the order of RESPONSE_NAMES. Any other result ends the loop.
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is forced with "!!", so a missing "id" or "name" gives null instead of
    // throwing.
    return GetProgramProgressShortListQuery.ProgramTaskGroup(id = id, name = name)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetProgramProgressShortListQuery.ProgramTaskGroup,
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
  }
}
