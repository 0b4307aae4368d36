package app.article

import audio.AudioInfo
import goal.Goal

/**
 * audio and shareImages may be null; goals and videos are always lists.
 */
data class ArticleDetail(
    val id: String,
    val name: String,
    val nameEn: String,
    val description: String,
    val image: String,
    val isRead: Boolean,
    val goals: List<Goal>,
    val videos: List<String>,
    val audio: AudioInfo?,
    val shareImages: List<String>?,
    val time: String,
)
