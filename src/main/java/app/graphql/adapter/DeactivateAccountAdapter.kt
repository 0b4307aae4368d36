package app.graphql.adapter

import app.graphql.DeactivateAccountMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads the "deactivateAccount" Boolean of the mutation's Data. A missing key leaves it null
 * rather than throwing, so callers must handle null.
 */
object DeactivateAccountAdapter : b_2<DeactivateAccountMutation.Data> {
	private val RESPONSE_KEYS = listOf("deactivateAccount")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: DeactivateAccountMutation.Data) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): DeactivateAccountMutation.Data {
				var deactivateAccount: Boolean? = null

				while (true) {
					// Only index 0 is expected, and anything else stops reading.
					when (reader.T0(RESPONSE_KEYS)) {
						0 -> deactivateAccount = d_2.l.a(reader, customScalarAdapters)
						else -> break
					}
				}

				return DeactivateAccountMutation.Data(
					deactivateAccount = deactivateAccount
				)
	}

	fun write(writer: g_2, customScalarAdapters: k_2, value: DeactivateAccountMutation.Data) {
		writer.q("deactivateAccount")
		d_2.l.b(writer, customScalarAdapters, value.deactivateAccount)
	}
}
