/*
 * Starts VideoActivity with three videos, the middle one without a URL, and inspects the player it
 * sets up. Two media items with b at index 1 show that the entry without a URL is dropped. Had it
 * been kept as an empty slot, the count or the position would differ.
 */
package com.norvolio.wannawell.ui.video

import android.content.Intent
import com.google.android.exoplayer2.ui.PlayerView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.Video
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The video player's rule no job test takes: a video without a URL is left out (playing from a
 * playlist is LibraryJobsTest.playlistsOpenTheVideoPlayer).
 */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {

    private fun intentWith(videos: ArrayList<Video>) =
        Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)
            .putExtra(VideoActivity.VIDEO_LIST_EXTRA, videos)

    @Test
    fun leavesOutAVideoWithoutAUrl() {
        val videos = arrayListOf(
            Video("https://example.com/video/a.mp4", "A"),
            Video(null, "no url"),
            Video("https://example.com/video/b.mp4", "B")
        )
        // setup takes the activity through create, start and resume, so the player is attached
        // when it is read.
        val controller = Robolectric.buildActivity(VideoActivity::class.java, intentWith(videos)).setup()
        val activity = controller.get()

        val player = activity.findViewById<PlayerView>(R.id.video_player).player!!
        assertEquals(2, player.mediaItemCount)
        // b moves from index 2 to 1, so the order of the remaining videos is kept.
        assertEquals("https://example.com/video/b.mp4", player.getMediaItemAt(1).localConfiguration!!.uri.toString())
    }
}
