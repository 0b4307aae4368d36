/*
 * Converts a community post from the community post query to and from JSON. fromJson reads up to
 * eleven fields in any order into nullable locals and passes nested values to their own adapters:
 * IdOnlyAdapter2 for likes, IdNameImageAdapter for board, UserProfileAdapter4 for owner and
 * CommentAdapter for comments. toJson writes all eleven keys in the same order as RESPONSE_NAMES
 * and emits JSON null for null values.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostAdapter2 : Adapter<CommunityPostQuery.Post> {
  /**
   * Each name's position is its branch number in the when below, so adding a field means appending
   * it here and adding a matching branch and constructor argument.
   */
  private val RESPONSE_NAMES = listOf("id", "content", "image", "published", "video", "videoThumbnail", "likes", "board", "owner", "comments", "createdAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPostQuery.Post {
    var id: String? = null
    var content: String? = null
    var image: String? = null
    // Every local starts null and stays null unless its key is read, so the post reflects whatever
    // subset of fields the response contains.
    var published: Boolean? = null
    var video: String? = null
    var videoThumbnail: String? = null
    var likes: List<CommunityPostQuery.Like2>? = null
    var board: CommunityPostQuery.Board? = null
    var owner: CommunityPostQuery.Owner? = null
    var comments: List<CommunityPostQuery.Comment>? = null
    var createdAt: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> published = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> video = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> videoThumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Read as nullable lists of non-null objects, so a JSON null array gives null rather than
        // an empty list.
        6 -> likes = IdOnlyAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
        7 -> board = IdNameImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> owner = UserProfileAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        // Each element of the JSON array is read as an object by CommentAdapter, so three comment
        // objects give a three-item list.
        9 -> comments = CommentAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        10 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is checked, so a post object holding only "id" still builds, with every other
    // property null.
    return CommunityPostQuery.Post(
        id = id,
        content = content,
        image = image,
        published = published,
        video = video,
        videoThumbnail = videoThumbnail,
        likes = likes,
        board = board,
        owner = owner,
        comments = comments,
        createdAt = createdAt
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityPostQuery.Post) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("content")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("published")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.published)

    writer.name("video")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.video)

    writer.name("videoThumbnail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoThumbnail)

    writer.name("likes")
    IdOnlyAdapter2.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.likes)

    writer.name("board")
    IdNameImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.board)

    writer.name("owner")
    UserProfileAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.owner)

    writer.name("comments")
    // On output the comments list also accepts null elements, writing each one as JSON null and
    // the rest as objects.
    CommentAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.comments)

    writer.name("createdAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }
}
