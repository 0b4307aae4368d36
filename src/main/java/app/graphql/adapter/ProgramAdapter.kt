package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Handles GetMyDaySuggestionsQuery.Recipe. Every field, id included, is nullable, so a response
 * missing any key still builds a Recipe.
 */
object ProgramAdapter : b_2<GetMyDaySuggestionsQuery.Recipe> {
	/**
	 * The order fixes the when branch numbers, so "en_name" is index 2 and fills enName.
	 */
	private val RESPONSE_KEYS = listOf("id", "name", "en_name", "image", "premium", "goals")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: GetMyDaySuggestionsQuery.Recipe) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): GetMyDaySuggestionsQuery.Recipe {
				var id: String? = null
				var name: String? = null
				var enName: String? = null
				var image: String? = null
				var premium: Boolean? = null
				var goals: List<GetMyDaySuggestionsQuery.NamedEntity4?>? = null

				while (true) {
					when (reader.T0(RESPONSE_KEYS)) {
						0 -> id = d_2.i.a(reader, customScalarAdapters)
						1 -> name = d_2.i.a(reader, customScalarAdapters)
						2 -> enName = d_2.i.a(reader, customScalarAdapters)
						3 -> image = d_2.i.a(reader, customScalarAdapters)
						4 -> premium = d_2.l.a(reader, customScalarAdapters)
						// goals is a nullable list of nullable NamedEntity4 entries. Read and
						// write build the same wrapper chain around NamedEntityAdapter4.
						5 -> goals = d_2.b(d_2.a(d_2.b(d_2.c(NamedEntityAdapter4, false)))).a(reader, customScalarAdapters)
						else -> break
					}
				}

				return GetMyDaySuggestionsQuery.Recipe(
					id = id,
					name = name,
					enName = enName,
					image = image,
					premium = premium,
					goals = goals
				)
	}

	/**
	 * All six keys are written unconditionally, in RESPONSE_KEYS order.
	 */
	fun write(writer: g_2, customScalarAdapters: k_2, value: GetMyDaySuggestionsQuery.Recipe) {
		writer.q("id") // field name:0
		d_2.i.b(writer, customScalarAdapters, value.id)
		writer.q("name") // field name:1
		d_2.i.b(writer, customScalarAdapters, value.name)
		writer.q("en_name") // field name:2
		d_2.i.b(writer, customScalarAdapters, value.enName)
		writer.q("image") // field name:3
		d_2.i.b(writer, customScalarAdapters, value.image)
		writer.q("premium") // field name:4
		d_2.l.b(writer, customScalarAdapters, value.premium)
		writer.q("goals") // field name:5
		d_2.b(d_2.a(d_2.b(d_2.c(NamedEntityAdapter4, false)))).b(writer, customScalarAdapters, value.goals)
	}
}
