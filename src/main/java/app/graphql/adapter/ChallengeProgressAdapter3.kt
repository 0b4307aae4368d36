package app.graphql.adapter

import app.graphql.GetProgramProgressQuery.Program
import app.graphql.GetProgramProgressQuery.ProgramProgression
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChallengeProgressAdapter3 : b_2<ProgramProgression> {
  /**
   * Index order must match the when branches in a: 0 id, 1 status, 2 activeDay, 3 program.
   */
  private val RESPONSE_NAMES = listOf("id", "status", "activeDay", "program")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      ProgramProgression {
    var id: String? = null
    var status: String? = null
    var activeDay: Int? = null
    var program: Program? = null

    // A repeated key overwrites the earlier value; any result outside 0 to 3 ends the loop.
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> status = d_2.i.a(reader, customScalarAdapters)
        2 -> activeDay = d_2.k.a(reader, customScalarAdapters)
        3 -> program = d_2.b(d_2.d(TripSummaryAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return ProgramProgression(
        id = id,
        status = status,
        activeDay = activeDay,
        program = program
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: ProgramProgression
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)

    writer.q("status")
    d_2.i.b(writer, customScalarAdapters, value.status)

    writer.q("activeDay")
    d_2.k.b(writer, customScalarAdapters, value.activeDay)

    // Keep this adapter chain identical to the one in a, or the written and read shapes differ.
    writer.q("program")
    d_2.b(d_2.d(TripSummaryAdapter, false, 1, null)).b(writer, customScalarAdapters, value.program)
  }
}
