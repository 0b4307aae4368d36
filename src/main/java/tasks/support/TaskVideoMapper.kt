package tasks.support

import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.model.Tasks

/**
 * Builds Video entity or null if no video present.
 */
fun Tasks.toVideo(): Video?
= if(video != null) Video(video, videoTitle, videoDescription, videoBanner) else null

object TaskVideoMapper {
    fun toVideo(tasks: Tasks): Video? = tasks.toVideo()
}
