package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery.HealthProblem
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CategoryAdapter3 : b_2<HealthProblem> {
  /**
   * Positions here are the branch numbers below; reordering this list without the branches reads
   * values into the wrong variables.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "description")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      HealthProblem {
    var id: String? = null
    var name: String? = null
    var description: String? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> description = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws if no non-null id was read; name and description may stay null.
    return HealthProblem(
        id = id!!,
        name = name,
        description = description
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: HealthProblem
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)

    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)

    writer.q("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
  }
}
