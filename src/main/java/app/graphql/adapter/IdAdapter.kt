package app.graphql.adapter

import app.graphql.ProgressProgramValsaRioMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Handles the lone "id" field. If the key never appears, id stays null and no error is raised.
 */
object IdAdapter : b_2<ProgressProgramValsaRioMutation.ProgressProgramValsaRio> {
	private val RESPONSE_KEYS = listOf("id")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: ProgressProgramValsaRioMutation.ProgressProgramValsaRio) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): ProgressProgramValsaRioMutation.ProgressProgramValsaRio {
				var id: String? = null

				while (true) {
					// Branch numbers index RESPONSE_KEYS, and any other result ends the loop.
					when (reader.T0(RESPONSE_KEYS)) {
						0 -> id = d_2.i.a(reader, customScalarAdapters)
						else -> break
					}
				}

				return ProgressProgramValsaRioMutation.ProgressProgramValsaRio(
					id = id
				)
	}

	fun write(writer: g_2, customScalarAdapters: k_2, value: ProgressProgramValsaRioMutation.ProgressProgramValsaRio) {
		writer.q("id")
		d_2.i.b(writer, customScalarAdapters, value.id)
	}
}
