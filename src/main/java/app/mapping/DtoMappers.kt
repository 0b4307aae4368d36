/*
 * Converts GraphQL query and mutation results for community boards, posts and comments into the
 * app's community domain models, replacing each missing value with an empty string, false or zero
 * so that no null reaches a model. The top-level mappers do the work, the DtoMappers object
 * forwards to them, and the private factory functions at the end take the named arguments and pass
 * them in order to the model constructors. Each mapper builds its Publisher the same way: a
 * display name from first name, last name and email, and the highlight flag from the owner's type.
 * Every timestamp is parsed in UTC, and board posts then store it as relative-time text.
 */
package app.mapping

import app.common.DateUtils
import app.common.displayName
import app.community.BoardPost
import app.community.ChallengeCategory
import app.community.Comment
import app.community.Community
import app.community.PostDetail
import app.community.PostType
import app.community.TypedCommunity
import app.extensions.orZero as intOrZero
import app.extensions.orEmpty
import app.extensions.orFalse
import app.graphql.CommunityBoardListQuery
import app.graphql.CommunityBoardPostsQuery
import app.graphql.CommunityPostQuery
import app.graphql.CreateCommunityCommentMutation
import app.graphql.ReplyCommunityCommentMutation
import app.model.CommunityType
import app.userrole.UserRole2
import com.norvolio.wannawell.domain.model.community.Publisher
import java.util.TimeZone

/**
 * These three extensions accept a null receiver and pass nulls on to displayName. Each generated
 * owner class is a distinct type, so each needs its own extension.
 */
fun CommunityPostQuery.Owner1?.authorDisplayName() =
    displayName(this?.firstName, this?.lastName, this?.email)

fun CommunityPostQuery.Owner2?.reviewerDisplayName() =
    displayName(this?.firstName, this?.lastName, this?.email)

fun CommunityPostQuery.Owner?.ownerDisplayName() =
    displayName(this?.firstName, this?.lastName, this?.email)

/**
 * A video needs both the video and the thumbnail URL, otherwise an image is tried. For example,
 * video set, thumbnail null and image set gives Image(image), and all three null gives Text.
 */
fun buildLinkTarget(video: String?, thumbnail: String?, image: String?): PostType = when {
    video != null && thumbnail != null -> PostType.Video(thumbnail, video)
    image != null -> PostType.Image(image)
    else -> PostType.Text
}

/**
 * canHighlight is true only when UserRole2.fromValue maps the owner type to a role whose
 * isModerator is true.
 */
private fun isValidUrl(url: String?) = UserRole2.fromValue(url).isModerator()

// --- Board post mappers ---

fun mapPosts(list: List<CommunityBoardPostsQuery.GetCommunityPost?>?) =
    list?.filterNotNull()?.map { item ->
        BoardPost(
            id = item.post?.postId.orEmpty(),
            publisher = Publisher(
                id = item.post?.owner?.ownerId.orEmpty(),
                name = displayName(
                    item.post?.owner?.firstName,
                    item.post?.owner?.lastName,
                    item.post?.owner?.email
                ),
                imageUrl = item.post?.owner?.profilePhoto.orEmpty(),
                canHighlight = isValidUrl(item.post?.owner?.type)
            ),
            date = DateUtils.parseDate(item.post?.createdAt.orEmpty(), zone = TimeZone.getTimeZone("UTC")),
            description = item.post?.content.orEmpty(),
            postType = buildLinkTarget(item.post?.video, item.post?.videoThumbnail, item.post?.image),
            isLiked = item.isLiked.orFalse(),
            likesCount = item.likesCount.intOrZero(),
            commentCount = item.commentCount.intOrZero(),
            isReported = item.isReported.orFalse(),
            isPrivate = item.post?.isPrivate.orFalse(),
        )
    } ?: emptyList()

// --- Comment mappers ---

fun CreateCommunityCommentMutation.Data.toDomainComment(): Comment {
    // A null payload still yields a Comment with an empty id and text, false flags and zero likes
    // rather than failing. The like count is the size of the likes list, not a server-side
    // counter.
    val c = createCommunityComment
    return Comment(
        id = c?.id.orEmpty(),
        publisher = Publisher(
            id = c?.owner?.id.orEmpty(),
            name = displayName(
                c?.owner?.firstName,
                c?.owner?.lastName,
                c?.owner?.email
            ),
            imageUrl = c?.owner?.profilePhoto.orEmpty(),
            canHighlight = isValidUrl(c?.owner?.type)
        ),
        date = DateUtils.parseDate(c?.createdAt.orEmpty(), timeZone = TimeZone.getTimeZone("UTC")),
        description = c?.comment.orEmpty(),
        replies = emptyList(),
        isLiked = c?.isLiked.orFalse(),
        likesCount = c?.likes?.size.intOrZero(),
        isReported = c?.isReported.orFalse(),
    )
}

fun ReplyCommunityCommentMutation.ReplyCommunityCommentData.toDomainReply(): Comment {
    val r = replyCommunityComment
    return Comment(
        id = r?.id.orEmpty(),
        publisher = Publisher(
            id = r?.owner?.id.orEmpty(),
            name = displayName(
                r?.owner?.firstName,
                r?.owner?.lastName,
                r?.owner?.email
            ),
            imageUrl = r?.owner?.profilePhoto.orEmpty(),
            canHighlight = isValidUrl(r?.owner?.type)
        ),
        date = DateUtils.parseDate(r?.createdAt.orEmpty(), timeZone = TimeZone.getTimeZone("UTC")),
        description = r?.comment.orEmpty(),
        replies = emptyList(),
        isLiked = r?.isLiked.orFalse(),
        likesCount = r?.likes?.size.intOrZero(),
        isReported = false,
    )
}

/**
 * Maps a reply nested under a post's comment. Its owner is the Owner2 type, so the name comes from
 * reviewerDisplayName.
 */
private fun CommunityPostQuery.Reply.toDomainReply() = Comment(
    id = id.orEmpty(),
    publisher = Publisher(
        id = owner?.id.orEmpty(),
        name = owner.reviewerDisplayName(),
        imageUrl = owner?.profilePhoto.orEmpty(),
        canHighlight = isValidUrl(owner?.type)
    ),
    date = DateUtils.parseDate(createdAt.orEmpty(), timeZone = TimeZone.getTimeZone("UTC")),
    description = comment.orEmpty(),
    replies = emptyList(),
    isLiked = isLiked.orFalse(),
    likesCount = likes?.size.intOrZero(),
    isReported = false,
)

// --- Community list mappers ---

fun mapCommunities(list: List<CommunityBoardListQuery.GetCommunityBoard?>?) =
    list?.filterNotNull()
        ?.filter { it.board?.published == true }
        ?.distinctBy { it.board?.id }
        ?.map { item ->
            Community(
                id = item.board?.id.orEmpty(),
                name = item.board?.name.orEmpty(),
                enName = item.board?.enName ?: item.board?.name.orEmpty(),
                imageUrl = item.board?.image.orEmpty(),
            )
        }
        ?: emptyList()

/**
 * Only entries whose board is published survive, and distinctBy keeps the first entry per board
 * id, so all boards with a null id collapse into one.
 */
fun mapTypedCommunities(list: List<CommunityBoardListQuery.GetCommunityBoard?>?) =
    list?.filterNotNull()
        ?.filter { it.board?.published == true }
        ?.distinctBy { it.board?.id }
        ?.map { item ->
            val category = when {
                // Order sets precedence: corporate beats joined, and joined beats the community
                // type. For example, a joined Program board becomes Joined, and a board with no
                // flags and a null type becomes Featured.
                item.board?.corporate.orFalse() -> ChallengeCategory.Corporate
                item.joined.orFalse() -> ChallengeCategory.Joined
                item.board?.communityType == CommunityType.Program -> ChallengeCategory.Program
                item.board?.communityType == CommunityType.Other -> ChallengeCategory.Other
                else -> ChallengeCategory.Featured
            }
            // If enName is null the board's name is used, so enName is empty only when both are
            // missing.
            TypedCommunity(
                id = item.board?.id.orEmpty(),
                name = item.board?.name.orEmpty(),
                enName = item.board?.enName ?: item.board?.name.orEmpty(),
                imageUrl = item.board?.image.orEmpty(),
                category = category,
            )
        }
        ?: emptyList()

// --- Post detail mapper ---

fun CommunityPostQuery.GetCommunityPost?.toDomainPostDetail(): PostDetail {
    // The receiver may itself be null, which produces a PostDetail with empty fields, zero counts
    // and no comments.
    val p = this
    // The highlight fields come from the post's board, not from the post itself.
    return PostDetail(
        id = p?.post?.id.orEmpty(),
        publisher = Publisher(
            id = p?.post?.owner?.id.orEmpty(),
            name = p?.post?.owner.ownerDisplayName(),
            imageUrl = p?.post?.owner?.profilePhoto.orEmpty(),
            canHighlight = isValidUrl(p?.post?.owner?.type)
        ),
        date = DateUtils.parseDate(p?.post?.createdAt.orEmpty(), timeZone = TimeZone.getTimeZone("UTC")),
        description = p?.post?.content.orEmpty(),
        postType = buildLinkTarget(p?.post?.video, p?.post?.videoThumbnail, p?.post?.image),
        isLiked = p?.isLiked.orFalse(),
        likesCount = p?.likesCount.intOrZero(),
        isReported = p?.isReported.orFalse(),
        commentCount = p?.commentCount.intOrZero(),
        highlightDescription = p?.post?.board?.enName.orEmpty(),
        highlightImage = p?.post?.board?.image.orEmpty(),
        comments = p?.post?.comments?.filterNotNull()?.map { c ->
            Comment(
                id = c.id.orEmpty(),
                publisher = Publisher(
                    id = c.owner?.id.orEmpty(),
                    name = c.owner.authorDisplayName(),
                    imageUrl = c.owner?.profilePhoto.orEmpty(),
                    canHighlight = isValidUrl(c.owner?.type)
                ),
                date = DateUtils.parseDate(c.createdAt.orEmpty(), timeZone = TimeZone.getTimeZone("UTC")),
                description = c.comment.orEmpty(),
                replies = c.replies?.filterNotNull()?.map { it.toDomainReply() }.orEmpty(),
                isLiked = c.isLiked.orFalse(),
                likesCount = c.likes?.size.intOrZero(),
                isReported = c.isReported.orFalse(),
            )
        }.orEmpty()
    )
}

/** The mappers above under the names ApiClient calls them by. */
object DtoMappers {
    /**
     * The members forward with the same arguments. The app.mapping prefix is needed because,
     * inside the object, an unqualified mapPosts would resolve to this member and recurse.
     */
    fun mapPosts(list: List<CommunityBoardPostsQuery.GetCommunityPost?>?) = app.mapping.mapPosts(list)

    /**
     * The only member whose name differs from the mapper it calls. Null entries among the comments
     * and their replies are dropped before mapping.
     */
    fun mapPostAndComments(post: CommunityPostQuery.GetCommunityPost?) = post.toDomainPostDetail()

    fun mapCommunities(list: List<CommunityBoardListQuery.GetCommunityBoard?>?) = app.mapping.mapCommunities(list)

    fun mapTypedCommunities(list: List<CommunityBoardListQuery.GetCommunityBoard?>?) = app.mapping.mapTypedCommunities(list)

    fun toDomainComment(data: CreateCommunityCommentMutation.Data) = data.toDomainComment()

    fun toDomainReply(data: ReplyCommunityCommentMutation.ReplyCommunityCommentData) = data.toDomainReply()
}

// The mappers above name the models' fields by other names; these build the models from them.
private fun Publisher(id: String, name: String, imageUrl: String, canHighlight: Boolean) =
    com.norvolio.wannawell.domain.model.community.Publisher(id, name, imageUrl, canHighlight)

/**
 * Unlike Comment and PostDetail, which keep the Date, BoardPost stores the DateUtils.timeAgo text
 * built from it.
 */
private fun BoardPost(
    id: String, publisher: Publisher, date: java.util.Date?, description: String, postType: PostType,
    isLiked: Boolean, likesCount: Int, commentCount: Int, isReported: Boolean, isPrivate: Boolean,
) = app.community.BoardPost(
    id, publisher, DateUtils.timeAgo(date), description, postType, isLiked, likesCount, commentCount, isReported, isPrivate,
)

private fun Comment(
    id: String, publisher: Publisher, date: java.util.Date?, description: String, replies: List<Comment>,
    isLiked: Boolean, likesCount: Int, isReported: Boolean,
) = app.community.Comment(id, publisher, date, description, replies, isLiked, likesCount, isReported)

private fun Community(id: String, name: String, enName: String, imageUrl: String) =
    app.community.Community(id, name, enName, imageUrl)

private fun TypedCommunity(id: String, name: String, enName: String, imageUrl: String, category: ChallengeCategory) =
    app.community.TypedCommunity(id, name, enName, imageUrl, category)

/**
 * The named order here differs from the constructor's: comments are passed before
 * highlightDescription and highlightImage.
 */
private fun PostDetail(
    id: String, publisher: Publisher, date: java.util.Date?, description: String, postType: PostType,
    isLiked: Boolean, likesCount: Int, isReported: Boolean, commentCount: Int,
    highlightDescription: String, highlightImage: String, comments: List<Comment>,
) = app.community.PostDetail(
    id, publisher, date, description, postType, isLiked, likesCount, isReported, commentCount, comments,
    highlightDescription, highlightImage,
)

/**
 * These properties expose the generated fields under the names the mappers use, for example
 * en_name as enName.
 */
private val CommunityBoardPostsQuery.Post.postId get() = id
private val CommunityBoardPostsQuery.Owner.ownerId get() = id
private val CommunityBoardListQuery.Board.enName get() = en_name
private val CommunityPostQuery.Board.enName get() = en_name

/**
 * Lets the mappers pass the zone as timeZone while DateUtils takes it as zone.
 */
private fun DateUtils.parseDate(date: String, timeZone: TimeZone?) = parseDate(date, zone = timeZone)
