/*
 * Plays the videos passed in the launching intent one after another in an ExoPlayer bound to the
 * layout's player view. The player is built in onStart, and in onResume if none exists, and it is
 * torn down in onStop. Before tearing it down, releasePlayer saves the current item index,
 * position and play-when-ready flag, so the next initializePlayer seeks back to the same spot. The
 * close button stops and releases the player, then passes control to the back-press dispatcher.
 * The video list is read from the VIDEO_LIST_EXTRA intent extra, first as a Parcelable list and
 * then as a Serializable one.
 */
package com.norvolio.wannawell.ui.video

import android.os.Bundle
import android.util.Log
import app.binding.VideoBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.norvolio.wannawell.base.BaseActivity
import com.norvolio.wannawell.domain.model.Video
import com.google.android.exoplayer2.Player.Listener as PlayerListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VideoActivity : Hilt_VideoActivity(), PlayerListener {
    private var player: ExoPlayer? = null
    override val screenName: String
        get() = "Video Page"

    /**
     * Playback state that releasePlayer saves and initializePlayer restores; it starts at the
     * first item, position zero, playing as soon as ready.
     */
    private var playWhenReady = true
    private var resumeWindowIndex = 0
    private var resumePosition = 0L

    private val binding by lazy(LazyThreadSafetyMode.NONE) { VideoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: videoList : ${getVideoList()}")
        onNewPageVisible(screenName)
        setupClickListeners()
    }


    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            player?.stop()
            releasePlayer()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // A player is built here only when none exists, so a resume right after onStart does not
        // build a second one.
        if (player == null) initializePlayer()
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    companion object {
        private const val TAG = "Video Page"
        const val VIDEO_LIST_EXTRA = "VIDEO_LIST_EXTRA"
    }

    private fun initializePlayer() {
        player =
            ExoPlayer.Builder(this)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.CONTENT_TYPE_MOVIE)
                        .setUsage(C.USAGE_MEDIA)
                        .build(),
                    /* handleAudioFocus= */ true
                )
                .setHandleAudioBecomingNoisy(true)
                .build()
                .also { exoPlayer ->
                    binding.videoPlayer.player = exoPlayer
                    addAllMediaItems(exoPlayer)
                    exoPlayer.playWhenReady = playWhenReady
                    exoPlayer.addListener(this)
                    // Seeking before prepare makes the new player start at the saved item and
                    // millisecond offset, for example item 2 at 15000 ms.
                    exoPlayer.seekTo(resumeWindowIndex, resumePosition)
                    exoPlayer.prepare()
                }
    }


    private fun releasePlayer() {
        player?.let {
            // State is read before release so that a later initializePlayer can resume from it.
            resumePosition = it.currentPosition
            resumeWindowIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.removeListener(this)
            it.release()
        }
        player = null
    }

    private fun addAllMediaItems(exoPlayer: ExoPlayer) {
        // Items with a null url are skipped, and a missing list adds nothing, leaving the player
        // with no media.
        getVideoList()?.map { item -> item.url?.let { url -> addMediaUrl(exoPlayer, url) } }
    }

    private fun addMediaUrl(exoPlayer: ExoPlayer, url: String) {
        exoPlayer.addMediaItem(MediaItem.fromUri(url))
    }

    // The list comes as a Parcelable list, or else as a Serializable one
    private fun getVideoList() = intent?.getParcelableArrayListExtra<Video>(VIDEO_LIST_EXTRA)
        ?: @Suppress("UNCHECKED_CAST")
        (intent?.getSerializableExtra(VIDEO_LIST_EXTRA) as? List<Video>)
}
