package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CategoryAdapter2 : b_2<GetActiveChallengeDetailQuery.Goal3> {
	/**
	 * Key "en_name" fills the enName property. The index order here must match the when branches.
	 */
	private val RESPONSE_KEYS = listOf("id", "name", "en_name")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: GetActiveChallengeDetailQuery.Goal3) = write(writer, customScalarAdapters, value)

	/**
	 * id is mandatory. A response without it throws NullPointerException at the !! below, while
	 * name and en_name may stay null.
	 */
	override fun a(reader: f_2, customScalarAdapters: k_2): GetActiveChallengeDetailQuery.Goal3 {
				var id: String? = null
				var name: String? = null
				var enName: String? = null

				while (true) {
					when (reader.T0(RESPONSE_KEYS)) {
						0 -> id = d_2.a.a(reader, customScalarAdapters)
						1 -> name = d_2.i.a(reader, customScalarAdapters)
						2 -> enName = d_2.i.a(reader, customScalarAdapters)
						else -> break
					}
				}

				return GetActiveChallengeDetailQuery.Goal3(
					id = id!!,
					name = name,
					enName = enName
				)
	}

	fun write(writer: g_2, customScalarAdapters: k_2, value: GetActiveChallengeDetailQuery.Goal3) {
		writer.q("id") // field name:0
		d_2.a.b(writer, customScalarAdapters, value.id)
		writer.q("name") // field name:1
		d_2.i.b(writer, customScalarAdapters, value.name)
		writer.q("en_name") // field name:2
		d_2.i.b(writer, customScalarAdapters, value.enName)
	}
}
