/*
 * Backs an article detail screen that loads an article and controls its audio. loadArticle puts
 * the result into a ViewState LiveData and hands any audio to audioSource. Playback goes through
 * the AudioStorage connection, which is observed, connected and subscribed during construction. A
 * connection event with auto-play pending starts the article's media. A Main-thread coroutine
 * polls playback state each second to publish an estimated position, and read-toggle results and
 * earned badges reach the screen through channels exposed as flows.
 */
package com.norvolio.wannawell.ui.library.article.detail

import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.ArticleDetail
import audio.AudioRepository
import audio.AudioStorage
import audio.AutoPlayWrapper
import audio.BooleanValue
import badge.events.BadgeAwarder
import events.ArticleDetailEvent.BadgeEarned
import com.apollographql.apollo3.exception.ApolloException
import app.notification.EventBus
import app.notification.createPublisher
import extensions.toNonNullString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.onboarding.wrapResult
import app.publish.PublishUseCase
import app.challenge6.ArticleRepository
import ui.shared.state.ViewState
import usersettings.UserSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ArticleDetailViewModel @Inject constructor(
    private val repository: ArticleRepository,
    private val toggleArticleReadUseCase: PublishUseCase,
    private val audioServiceConnection: AudioStorage,
    private val audioSource: AudioRepository,
    private val badgeEarnUseCase: BadgeAwarder,
    private val userRepository: UserSettingsRepository,
    private val eventBus: EventBus
) : ViewModel() {

    val connectionState = audioServiceConnection.connectionState()
    val nowPlaying = audioServiceConnection.nowPlaying
    val mediaMetadata = audioServiceConnection.mediaMetadata()
    val playbackState = audioServiceConnection.playbackState()

    /**
     * Has no value until loadArticle sets one, so articleId, articleText and articleMediaId read
     * null or empty until then.
     */
    private val _articleData by lazy { MutableLiveData<ViewState<ArticleDetail?>>() }
    /**
     * A default Channel is rendezvous, so send suspends until a collector of articleReadEvent
     * takes the value, and each value reaches only one collector.
     */
    private val articleReadEventChannel = Channel<Boolean>()
    val articleReadEvent = articleReadEventChannel.receiveAsFlow()

    private val _position = MutableLiveData<Long>()
    val position: LiveData<Long> = _position

    /**
     * Has no overrides; the same instance goes to subscribe and unsubscribe so the subscription
     * can be removed in onCleared.
     */
    private val subscriptionCallback by lazy {
        object : MediaBrowserCompat.SubscriptionCallback() {}
    }

    private val articleId: String?
        get() = _articleData.value?.data?.id

    val articleText: String
        get() = _articleData.value?.data?.name.toNonNullString()

    val userId: String
        get() = userRepository.getLanguage()

    val articleMediaId: String?
        get() = _articleData.value?.data?.audio?.id

    val articleData: LiveData<ViewState<ArticleDetail?>>
        get() = _articleData

    /**
     * Replaced on every setBrowserActive call and read only when a connection event arrives.
     */
    private var autoPlay = AutoPlayWrapper(BooleanValue.of(false))

    private val connectionObserver = Observer<AutoPlayWrapper<BooleanValue<Boolean>>> {
        onConnectionChanged(it)
    }

    private var updatePosTask: Job? = null

    private val disconnectChannel = Channel<BadgeEarned>()
    val actionEventHandler = disconnectChannel.receiveAsFlow()

    private val subscriber = createPublisher()

    companion object {
        private const val POSITION_UPDATE_INTERVAL_MILLIS = 1000L
    }

    /**
     * The observer is registered before setBrowserActive calls connect, so connection changes
     * caused by that call are observed.
     */
    init {
        connectionState.observeForever(connectionObserver)
        setBrowserActive()
    }

    fun earnBadge(id: String) {
        viewModelScope.launch {
            badgeEarnUseCase.recordBadge(id)
        }
    }

    /**
     * Does nothing when isRead already matches the loaded article, for example isRead true on an
     * article already read. With no article loaded the current value is null, so any request
     * publishes.
     */
    fun setArticleRead(id: String, isRead: Boolean) = viewModelScope.launch {
        val articleRead = articleData.value?.data?.isRead
        if (isRead == articleRead) return@launch
        val result = toggleArticleReadUseCase.publish(id)
        articleReadEventChannel.send(result)
    }

    /**
     * Runs the award at most once per ViewModel. Before an article loads, the elvis return leaves
     * the function early and articleDisplayed stays false, so a later call after loading still
     * awards. The first call with a loaded article launches the award and the bus event, then sets
     * the flag.
     */
    fun awardEarnedBadge() {
        if (!articleDisplayed) {
            val articleId = articleId ?: return
            viewModelScope.launch {
                val badge = badgeEarnUseCase.awardBadge(articleId)
                eventBus.emit(EventBus.Event.ArticleSelected(articleId, subscriber))
                if (badge != null) disconnectChannel.send(BadgeEarned(badge))
            }
        }
        articleDisplayed = true
    }

    /**
     * Set only by awardEarnedBadge.
     */
    var articleDisplayed = false
        private set

    // Starts playback of the article audio once connected, if auto-play is still pending.
    private fun onConnectionChanged(event: AutoPlayWrapper<BooleanValue<Boolean>>?) {
        // A null event or null content counts as disconnected.
        val connected = event?.peekContent()?.value ?: false
        // The && short-circuits, so getContentIfNotHandled is called only when connected.
        val shouldAutoPlay = connected && (autoPlay.getContentIfNotHandled()?.value ?: false)
        if (connected && shouldAutoPlay) {
            // With no article loaded yet, nothing is played.
            val mediaId = articleMediaId ?: return
            playOrPause(mediaId)
        }
    }

    /**
     * The default false means the call from init never auto-plays. Each call connects and
     * subscribes again, while startUpdatingPosition skips starting a second polling job.
     */
    fun setBrowserActive(active: Boolean = false) {
        autoPlay = AutoPlayWrapper(BooleanValue.of(active))

        with(audioServiceConnection) {
            connect()
            subscribe("com.lifeco.lifecoapp.modeprivate.audio.mediarootid", subscriptionCallback)
        }

        startUpdatingPosition()
    }

    fun pause() {
        playOrPause {
            audioServiceConnection.transportControls().pause()
        }
    }

    fun play() {
        playOrPause {
            audioServiceConnection.transportControls().play()
        }
    }

    fun seekTo(value: Long) {
        playOrPause {
            audioServiceConnection.transportControls().seekTo(value)
        }

    }

    /**
     * Commands are dropped without notice unless isPrepared is true.
     */
    private inline fun playOrPause(playOrPause: () -> Unit) {
        if (isPrepared()) {
            playOrPause()
        }
    }

    // Buffering, playing or paused.
    private fun isPrepared(): Boolean {
        val state = playbackState.value
        return state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING ||
                state.state == PlaybackStateCompat.STATE_PLAYING ||
                state.state == PlaybackStateCompat.STATE_PAUSED)
    }

    /**
     * Cancels position polling, which restarts only on a later setBrowserActive call.
     */
    fun stop() {
        playOrPause {
            audioServiceConnection.transportControls().stop()
            updatePosTask?.cancel()
        }
    }

    /**
     * Toggles when the requested media is the prepared current one, and otherwise starts it from
     * the beginning. For example, on a paused item whose actions include ACTION_PLAY_PAUSE but not
     * ACTION_PLAY, the second branch still calls play. An item that is already stopped with the
     * same ID falls to playFromMediaId.
     */
    fun playOrPause(mediaId: String) {
        val state = playbackState.value
        val prepared = state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING ||
                state.state == PlaybackStateCompat.STATE_PLAYING ||
                state.state == PlaybackStateCompat.STATE_PAUSED)
        if (prepared && mediaId == mediaMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            playbackState.value?.let { playback ->
                if (playback.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playback.state == PlaybackStateCompat.STATE_PLAYING
                ) {
                    audioServiceConnection.transportControls().pause()
                } else if ((playback.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                    ((playback.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                            playback.state == PlaybackStateCompat.STATE_PAUSED)
                ) {
                    audioServiceConnection.transportControls().play()
                }
            }
        } else {
            audioServiceConnection.transportControls().playFromMediaId(mediaId, null)
        }
    }

    /**
     * Emits Loading first. Audio is saved only for a successful result that has audio. Only
     * ApolloException is caught here; other exceptions propagate to viewModelScope.
     */
    fun loadArticle(id: String) = viewModelScope.launch {
        _articleData.value = ViewState.Loading()
        try {
            val result = repository.getArticle(id)
            if (result.isSuccess)
                result.getOrNull()?.audio?.let { audioSource.saveAudio(it) }
            _articleData.value = wrapResult(result)
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
            val errorMessage = "Error fetching characters"
            _articleData.value = ViewState.Error(errorMessage)
        }
    }

    /**
     * observeForever registrations are not bound to a lifecycle, so the observer must be removed
     * here or it keeps this ViewModel reachable.
     */
    override fun onCleared() {
        super.onCleared()
        runBlocking {
            audioSource.getMediaRoot()
        }
        connectionState.removeObserver(connectionObserver)
        audioServiceConnection.unsubscribe("com.lifeco.lifecoapp.modeprivate.audio.mediarootid", subscriptionCallback)
    }

    fun audioDisconnect() {
        audioServiceConnection.disconnect()
    }

    // The screen's names for the members above.
    val positionData get() = articleData
    val isLoaded get() = connectionState
    val eventFlow get() = articleReadEvent
    val actionFlow get() = actionEventHandler
    val mediaId get() = articleMediaId
    val isArticleRead get() = articleDisplayed
    fun play(autoPlay: Boolean) = setBrowserActive(autoPlay)
    fun playArticle(mediaId: String) = playOrPause(mediaId)
    fun earnBadgeForArticle(id: String) = earnBadge(id)
    fun disconnect() = audioDisconnect()
    fun onSeekStart() = pause()

    /**
     * While playing, the position is extrapolated from the last reported one. For example,
     * position 10000 reported 2000 ms ago at speed 1.0 gives 10000 + 2000 × 1.0 = 12000. In any
     * other state the stored position is returned unchanged.
     */
    private fun PlaybackStateCompat.getCurrentPosition(): Long {
        return if (state == PlaybackStateCompat.STATE_PLAYING) {
            val timeDelta =
                SystemClock.elapsedRealtime() - lastPositionUpdateTime
            (position + (timeDelta * playbackSpeed)).toLong()
        } else {
            position
        }
    }

    /**
     * Runs on Dispatchers.Main because LiveData.value may only be set on the main thread. The loop
     * ends only when stop cancels it or when viewModelScope is cancelled on clear. It posts only
     * non-null positions that differ from the last one, so observers see no repeated values.
     */
    private fun startUpdatingPosition() {
        if (updatePosTask?.isActive == true) return
        updatePosTask = viewModelScope.launch(Dispatchers.Main) {
            while (true) {
                val pos = playbackState.value?.getCurrentPosition()
                if (_position.value != pos && pos != null) _position.value = pos
                delay(POSITION_UPDATE_INTERVAL_MILLIS)
            }
        }
    }

}
