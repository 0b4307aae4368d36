/*
 * Saves a badge bitmap to the cache through ShareImageSaver and reports the resulting URI as a
 * one-shot event. The screen calls saveImageToCache and collects eventsFlow, and each URI reaches
 * a single collector.
 */
package com.norvolio.wannawell.ui.profile.badge

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ShareImageSaver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.types.ImageSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BadgeUnlockViewModel @Inject constructor(
    private val saveImageToCacheUseCase: ShareImageSaver,
): ViewModel() {

    private val _events: Channel<ImageSource.Uri> = Channel<ImageSource.Uri>()
    val eventsFlow = _events.receiveAsFlow()

    fun saveImageToCache(bitmap: Bitmap) {
        viewModelScope.launch {
            val result = saveImageToCacheUseCase.saveBitmap(bitmap)
            // A failed save sends nothing, so the screen gets neither a URI nor an error.
            if(result.isSuccess) {
                val uri = result.getOrThrow()
                _events.send(ImageSource.Uri(uri))
            }
        }
    }
}
