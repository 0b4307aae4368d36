package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object PostAdapter : b_2<CommunityBoardPostsQuery.Post> {
	/**
	 * Positions here fix the branch numbers below. Reordering this list without renumbering the
	 * when branches assigns values to the wrong fields.
	 */
	private val RESPONSE_KEYS = listOf("likes", "id", "image", "video", "videoThumbnail", "content", "createdAt", "owner", "isPrivate")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: CommunityBoardPostsQuery.Post) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): CommunityBoardPostsQuery.Post {
				var likes: List<CommunityBoardPostsQuery.Like?>? = null
				var id: String? = null
				var image: String? = null
				var video: String? = null
				var videoThumbnail: String? = null
				var content: String? = null
				var createdAt: String? = null
				var owner: CommunityBoardPostsQuery.Owner? = null
				var isPrivate: Boolean? = null

				while (true) {
					when (reader.T0(RESPONSE_KEYS)) {
						0 -> likes = d_2.b(d_2.a(d_2.b(d_2.c(LikeAdapter, false)))).a(reader, customScalarAdapters)
						1 -> id = d_2.i.a(reader, customScalarAdapters)
						2 -> image = d_2.i.a(reader, customScalarAdapters)
						3 -> video = d_2.i.a(reader, customScalarAdapters)
						4 -> videoThumbnail = d_2.i.a(reader, customScalarAdapters)
						5 -> content = d_2.i.a(reader, customScalarAdapters)
						6 -> createdAt = d_2.i.a(reader, customScalarAdapters)
						7 -> owner = d_2.b(d_2.c(OwnerAdapter, false)).a(reader, customScalarAdapters)
						8 -> isPrivate = d_2.f.a(reader, customScalarAdapters)
						else -> break
					}
				}

				// Every field but isPrivate may stay null. isPrivate uses !!, so a response
				// lacking it throws NullPointerException here instead of building a Post.
				return CommunityBoardPostsQuery.Post(
					likes = likes,
					id = id,
					image = image,
					video = video,
					videoThumbnail = videoThumbnail,
					content = content,
					createdAt = createdAt,
					owner = owner,
					isPrivate = isPrivate!!
				)
	}

	/**
	 * Emits every key unconditionally, in RESPONSE_KEYS order. A new field must be added here, to
	 * RESPONSE_KEYS and to the read branches together.
	 */
	fun write(writer: g_2, customScalarAdapters: k_2, value: CommunityBoardPostsQuery.Post) {
		writer.q("likes") // prop:0
		d_2.b(d_2.a(d_2.b(d_2.c(LikeAdapter, false)))).b(writer, customScalarAdapters, value.likes)
		writer.q("id") // field name:1
		d_2.i.b(writer, customScalarAdapters, value.id)
		writer.q("image") // field name:2
		d_2.i.b(writer, customScalarAdapters, value.image)
		writer.q("video") // field name:3
		d_2.i.b(writer, customScalarAdapters, value.video)
		writer.q("videoThumbnail") // field name:4
		d_2.i.b(writer, customScalarAdapters, value.videoThumbnail)
		writer.q("content") // field name:5
		d_2.i.b(writer, customScalarAdapters, value.content)
		writer.q("createdAt") // field name:6
		d_2.i.b(writer, customScalarAdapters, value.createdAt)
		writer.q("owner") // field name:7
		d_2.b(d_2.c(OwnerAdapter, false)).b(writer, customScalarAdapters, value.owner)
		writer.q("isPrivate") // field name:8
		d_2.f.b(writer, customScalarAdapters, value.isPrivate)
	}
}
