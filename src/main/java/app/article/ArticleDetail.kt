/*
 * Plain value holder for an article's full content, with no behaviour of its own.
 */
package app.article

import audio.AudioInfo
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.domain.model.article.ShareImage
import goal.Goal

/**
 * Callers must handle a missing audio and shareImages, because both may be null while videos and
 * goals are never null.
 */
data class ArticleDetail(
    val id: String,
    val name: String,
    val nameEn: String,
    val description: String,
    val image: String,
    val isRead: Boolean,
    val goals: List<Goal>,
    val videos: List<Video>,
    val audio: AudioInfo?,
    val shareImages: List<ShareImage>?,
    val time: String,
)
