package app.graphql.adapter

import app.graphql.GetChallengeProgressQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChallengeAdapter3 : b_2<GetChallengeProgressQuery.ChallengeProgress> {
  /**
   * Branch numbers in a() index this list, from 0 for "id" up to 7 for "activeDay". Keep both in
   * step.
   */
  private val RESPONSE_NAMES = listOf("id", "startDate", "tasks", "availableToStart", "onCountLimit",
      "status", "challengeDays", "activeDay")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetChallengeProgressQuery.ChallengeProgress {
    var id: String? = null
    var startDate: String? = null
    // tasks is kept as Any? and read and written through d_2.m, so users of it must check its
    // runtime type.
    var tasks: Any? = null
    var availableToStart: Boolean? = null
    var onCountLimit: Boolean? = null
    var status: String? = null
    var challengeDays: Int? = null
    var activeDay: Int? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> startDate = d_2.i.a(reader, customScalarAdapters)
        2 -> tasks = d_2.m.a(reader, customScalarAdapters)
        3 -> availableToStart = d_2.l.a(reader, customScalarAdapters)
        4 -> onCountLimit = d_2.l.a(reader, customScalarAdapters)
        5 -> status = d_2.i.a(reader, customScalarAdapters)
        // challengeDays and activeDay are Int? via d_2.k. The booleans go through d_2.l and the
        // strings through d_2.i.
        6 -> challengeDays = d_2.k.a(reader, customScalarAdapters)
        7 -> activeDay = d_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is forced with "!!", so a response missing any key yields null for that field rather
    // than throwing here.
    return GetChallengeProgressQuery.ChallengeProgress(id = id, startDate = startDate, tasks = tasks,
        availableToStart = availableToStart, onCountLimit = onCountLimit, status = status,
        challengeDays = challengeDays, activeDay = activeDay)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetChallengeProgressQuery.ChallengeProgress,
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("startDate")
    d_2.i.b(writer, customScalarAdapters, value.startDate)
    writer.q("tasks")
    d_2.m.b(writer, customScalarAdapters, value.tasks)
    writer.q("availableToStart")
    d_2.l.b(writer, customScalarAdapters, value.availableToStart)
    writer.q("onCountLimit")
    d_2.l.b(writer, customScalarAdapters, value.onCountLimit)
    writer.q("status")
    d_2.i.b(writer, customScalarAdapters, value.status)
    writer.q("challengeDays")
    d_2.k.b(writer, customScalarAdapters, value.challengeDays)
    writer.q("activeDay")
    d_2.k.b(writer, customScalarAdapters, value.activeDay)
  }
}
