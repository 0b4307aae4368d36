package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object CanJoinMessageAdapter2 : b_2<GetSerialProgramDetailQuery.JoinStatus> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): GetSerialProgramDetailQuery.JoinStatus {
      var canJoin: Boolean? = null
      var message: String? = null
      while (true) {
        // Each branch number is the position of a key in RESPONSE_KEYS. Any other result ends the
        // loop, and a key seen twice keeps its last value.
        when (reader.T0(RESPONSE_KEYS)) {
          0 -> canJoin = d_2.l.a(reader, customScalarAdapters)
          1 -> message = d_2.i.a(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSerialProgramDetailQuery.JoinStatus(
        canJoin = canJoin,
        message = message
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetSerialProgramDetailQuery.JoinStatus
    ) {
      writer.q("canJoin")
      d_2.l.b(writer, customScalarAdapters, value.canJoin)
      writer.q("message")
      d_2.i.b(writer, customScalarAdapters, value.message)
    }

	/**
	 * This order must match the when branches in a.
	 */
	private val RESPONSE_KEYS = listOf("canJoin", "message")
}
