/*
 * Saves a shared challenge image through ShareImageSaver and hands the saved result to the UI as a
 * one-shot BadgeEvent.
 */
package com.norvolio.wannawell.ui.congrat

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.BadgeEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.core.ShareImageSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ShareCompletedChallengeViewModel @Inject constructor(
    private val saveImageToCacheUseCase: ShareImageSaver,
) : ViewModel() {

    /**
     * Unbuffered channel: send suspends until a collector of events takes the value, and
     * receiveAsFlow gives each event to only one collector.
     */
    private val mutableEvents = Channel<BadgeEvent>()
    internal val events: Flow<BadgeEvent> = mutableEvents.receiveAsFlow()

    internal fun saveImage(bitmap: Bitmap) {
        viewModelScope.launch {
            saveImageToCacheUseCase.saveBitmap(bitmap).onSuccess {
                mutableEvents.send(BadgeEvent.SaveBadgeImage(it))
            }.onFailure {
                // On failure only a log line is written, and no event reaches the UI.
                Log.e("ShareCompletedChallenge", "save image failed. Cause : $it")
            }
        }
    }

    companion object
}
