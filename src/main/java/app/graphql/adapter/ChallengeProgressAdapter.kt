package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChallengeProgressAdapter : b_2<ArchivedLifeQuery.ValsaRioProgress> {
	private val RESPONSE_KEYS = listOf("valsaRio", "progress")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: ArchivedLifeQuery.ValsaRioProgress) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): ArchivedLifeQuery.ValsaRioProgress {
				var valsaRio: ArchivedLifeQuery.ValsaRioRef? = null
				var progress: Int? = null

				while (true) {
					when (reader.T0(RESPONSE_KEYS)) {
						// Read and write both pass true to d_2.c here, so change them together.
						0 -> valsaRio = d_2.c(ValsaRioRefAdapter, true).a(reader, customScalarAdapters)
						1 -> progress = d_2.b.a(reader, customScalarAdapters)
						else -> break
					}
				}

				// Both fields use !!, so a response missing either valsaRio or progress
				// throws NullPointerException instead of returning a partial object.
				return ArchivedLifeQuery.ValsaRioProgress(
					valsaRio = valsaRio!!,
					progress = progress!!
				)
	}

	fun write(writer: g_2, customScalarAdapters: k_2, value: ArchivedLifeQuery.ValsaRioProgress) {
		writer.q("valsaRio") // field name:0
		d_2.c(ValsaRioRefAdapter, true).b(writer, customScalarAdapters, value.valsaRio)
		writer.q("progress") // field name:1
		d_2.b.b(writer, customScalarAdapters, value.progress)
	}
}
