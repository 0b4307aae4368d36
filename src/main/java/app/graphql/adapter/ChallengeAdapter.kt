package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChallengeAdapter : b_2<GetValsaRioDetailQuery.GetValsaRio> {
	/**
	 * There are twelve keys, and the index of each here is its branch number below, so inserting a
	 * key means renumbering every later branch.
	 */
	private val RESPONSE_KEYS = listOf("id", "bannerImage", "shortDescription", "description", "name", "en_name", "tasks", "videos", "premium", "benefits", "improvementAreas", "totalHealthyCoins")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: GetValsaRioDetailQuery.GetValsaRio) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): GetValsaRioDetailQuery.GetValsaRio {
				var id: String? = null
				var bannerImage: String? = null
				var shortDescription: String? = null
				var description: String? = null
				var name: String? = null
				var enName: String? = null
				var tasks: List<Any?>? = null
				var videos: List<GetValsaRioDetailQuery.LinkCard?>? = null
				var premium: Boolean? = null
				var benefits: List<GetValsaRioDetailQuery.Benefit?>? = null
				var improvementAreas: List<GetValsaRioDetailQuery.ImprovementArea?>? = null
				// totalHealthyCoins is held as String?, not a number, so any arithmetic needs
				// parsing first.
				var totalHealthyCoins: String? = null

				while (true) {
					when (reader.T0(RESPONSE_KEYS)) {
						// id and name are read with d_2.a and the other strings with d_2.i. These
						// two are also the ones forced with !! below.
						0 -> id = d_2.a.a(reader, customScalarAdapters)
						1 -> bannerImage = d_2.i.a(reader, customScalarAdapters)
						2 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
						3 -> description = d_2.i.a(reader, customScalarAdapters)
						4 -> name = d_2.a.a(reader, customScalarAdapters)
						5 -> enName = d_2.i.a(reader, customScalarAdapters)
						// tasks is List<Any?>?, so its entries are not mapped to a model type and
						// need a cast before typed use.
						6 -> tasks = d_2.b(d_2.a(d_2.m)).a(reader, customScalarAdapters)
						7 -> videos = d_2.b(d_2.a(d_2.b(d_2.c(LinkCardAdapter, false)))).a(reader, customScalarAdapters)
						8 -> premium = d_2.l.a(reader, customScalarAdapters)
						9 -> benefits = d_2.b(d_2.a(d_2.b(d_2.c(DescribedItemAdapter2, false)))).a(reader, customScalarAdapters)
						10 -> improvementAreas = d_2.b(d_2.a(d_2.b(d_2.c(NamedItemAdapter, false)))).a(reader, customScalarAdapters)
						11 -> totalHealthyCoins = d_2.i.a(reader, customScalarAdapters)
						else -> break
					}
				}

				// id and name use !!, so a response lacking either throws NullPointerException.
				// The other ten fields may stay null.
				return GetValsaRioDetailQuery.GetValsaRio(
					id = id!!,
					bannerImage = bannerImage,
					shortDescription = shortDescription,
					description = description,
					name = name!!,
					enName = enName,
					tasks = tasks,
					videos = videos,
					premium = premium,
					benefits = benefits,
					improvementAreas = improvementAreas,
					totalHealthyCoins = totalHealthyCoins
				)
	}

	/**
	 * Writes all twelve keys unconditionally in RESPONSE_KEYS order, using the same adapter per
	 * field as the reader.
	 */
	fun write(writer: g_2, customScalarAdapters: k_2, value: GetValsaRioDetailQuery.GetValsaRio) {
		writer.q("id") // field name:0
		d_2.a.b(writer, customScalarAdapters, value.id)
		writer.q("bannerImage") // field name:1
		d_2.i.b(writer, customScalarAdapters, value.bannerImage)
		writer.q("shortDescription") // field name:2
		d_2.i.b(writer, customScalarAdapters, value.shortDescription)
		writer.q("description") // field name:3
		d_2.i.b(writer, customScalarAdapters, value.description)
		writer.q("name") // field name:4
		d_2.a.b(writer, customScalarAdapters, value.name)
		writer.q("en_name") // field name:5
		d_2.i.b(writer, customScalarAdapters, value.enName)
		writer.q("tasks") // field name:6
		d_2.b(d_2.a(d_2.m)).b(writer, customScalarAdapters, value.tasks)
		writer.q("videos") // field name:7
		d_2.b(d_2.a(d_2.b(d_2.c(LinkCardAdapter, false)))).b(writer, customScalarAdapters, value.videos)
		writer.q("premium") // field name:8
		d_2.l.b(writer, customScalarAdapters, value.premium)
		writer.q("benefits") // field name:9
		d_2.b(d_2.a(d_2.b(d_2.c(DescribedItemAdapter2, false)))).b(writer, customScalarAdapters, value.benefits)
		writer.q("improvementAreas") // field name:10
		d_2.b(d_2.a(d_2.b(d_2.c(NamedItemAdapter, false)))).b(writer, customScalarAdapters, value.improvementAreas)
		writer.q("totalHealthyCoins") // field name:11
		d_2.i.b(writer, customScalarAdapters, value.totalHealthyCoins)
	}
}
