/*
 * Keeps the share screen's candidate images and the currently chosen one, and turns a rendered
 * bitmap into a cached image source that is delivered once to the UI. setShareableImages must run
 * first, because it stores the list and preselects its first entry, and the square and rectangle
 * selectors only search that stored list. Selection changes are published through state, while
 * saveImage works in viewModelScope and sends the saved Uri on events.
 */
package com.norvolio.wannawell.ui.library.article.detail.share

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ShareImageSaver
import com.norvolio.wannawell.domain.model.article.ShareImage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.types.ImageSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArticleShareViewModel @Inject constructor(
    private val saveImageToCacheUseCase: ShareImageSaver,
) : ViewModel() {

    private val shareableImages = MutableStateFlow<List<ShareImage>>(emptyList())

    private val selection = MutableStateFlow<ShareSelection?>(null)
    val state: StateFlow<ShareSelection?> = selection

    // One-shot events carrying the cached image's Uri
    private val eventChannel = Channel<ImageSource>()
    /**
     * A Channel with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the value, and receiveAsFlow hands each Uri to only one collector.
     */
    val events: Flow<ImageSource> = eventChannel.receiveAsFlow()

    fun saveImage(bitmap: Bitmap) {
        viewModelScope.launch {
            // On failure only a log line is written and no event is sent.
            saveImageToCacheUseCase.saveBitmap(bitmap)
                .onSuccess { uri -> eventChannel.send(ImageSource.Uri(uri)) }
                .onFailure { Log.e("ArticleShareViewModel", "save image failed. Cause : $it") }
        }
    }

    /**
     * If the list holds no square image, including before setShareableImages runs, the current
     * selection stays as it was.
     */
    fun selectSquare() {
        shareableImages.value
            .firstOrNull { it.isSquare }
            ?.let { square -> selection.value = ShareSelection.Square(square) }
    }

    fun selectRectangle() {
        shareableImages.value
            .firstOrNull { it.isRectangle }
            ?.let { rectangle -> selection.value = ShareSelection.Rectangle(rectangle) }
    }

    fun setShareableImages(shareableImages: List<ShareImage>) {
        this.shareableImages.value = shareableImages
        // 기본 사진 교체
        shareableImages.firstOrNull()?.let { shareImage ->
            selection.value = ShareSelection.from(shareImage)
        }
    }

    sealed class ShareSelection(val image: ShareImage) {

        companion object {
            fun from(shareImage: ShareImage): ShareSelection {
                return when (shareImage) {
                    is ShareImage.Square -> Square(shareImage)
                    is ShareImage.Rectangle -> Rectangle(shareImage)
                }
            }
        }

        class Square(shareImage: ShareImage) : ShareSelection(shareImage)
        class Rectangle(shareImage: ShareImage) : ShareSelection(shareImage)
    }
}
