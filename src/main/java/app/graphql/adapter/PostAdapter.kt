/*
 * Converts a single post of CommunityBoardPostsQuery between JSON and Kotlin, covering its likes,
 * media strings, content, timestamp, owner and privacy flag. fromJson gathers the nine keys into
 * nullable locals in whatever order they arrive, then builds the Post, requiring only isPrivate to
 * be present. write emits all nine keys in RESPONSE_KEYS order. Each like is handled by IdAdapter9
 * and the owner by OwnerAdapter, both through the obj() wrapper.
 */
package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PostAdapter : Adapter<CommunityBoardPostsQuery.Post> {
	/**
	 * likes sits at index 0, ahead of id, and the when branches in fromJson follow this exact
	 * order.
	 */
	private val RESPONSE_KEYS = listOf("likes", "id", "image", "video", "videoThumbnail", "content", "createdAt", "owner", "isPrivate")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityBoardPostsQuery.Post) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityBoardPostsQuery.Post {
				var likes: List<CommunityBoardPostsQuery.Like>? = null
				var id: String? = null
				var image: String? = null
				var video: String? = null
				var videoThumbnail: String? = null
				var content: String? = null
				var createdAt: String? = null
				var owner: CommunityBoardPostsQuery.Owner? = null
				var isPrivate: Boolean? = null

				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						// The likes list may be null, but its elements are not wrapped in
						// nullable(), so each like is typed as non-null.
						0 -> likes = IdAdapter9.obj().list().nullable().fromJson(reader, customScalarAdapters)
						1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						3 -> video = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						4 -> videoThumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						5 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						// createdAt is kept as the raw string from the response; no date parsing
						// happens here.
						6 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						7 -> owner = OwnerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
						// isPrivate is the only field read with a non-null adapter; every other
						// field here accepts null.
						8 -> isPrivate = BooleanAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				// isPrivate!! throws NullPointerException when the key never appeared, so a post
				// without it cannot be built even if every other field is present.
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

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityBoardPostsQuery.Post) {
		writer.name("likes") // prop:0
		IdAdapter9.obj().list().nullable().toJson(writer, customScalarAdapters, value.likes)
		writer.name("id") // field name:1
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("image") // field name:2
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
		writer.name("video") // field name:3
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.video)
		writer.name("videoThumbnail") // field name:4
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoThumbnail)
		writer.name("content") // field name:5
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
		writer.name("createdAt") // field name:6
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
		writer.name("owner") // field name:7
		OwnerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
		writer.name("isPrivate") // field name:8
		BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
	}
}
