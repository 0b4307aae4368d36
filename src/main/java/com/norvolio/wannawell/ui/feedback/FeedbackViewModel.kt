/*
 * Keeps the feedback text and the latest send result in two state flows and combines them into the
 * FeedbackState that FeedbackBottomSheet renders. Sending is allowed only while the text has
 * content and either nothing has been sent yet or the last attempt failed. send first publishes
 * Loading, then calls RemoteApi.sendFeedback with the current text and publishes the wrapped
 * result.
 */
package com.norvolio.wannawell.ui.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.hasText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.onboarding.wrapResult
import app.feedback.FeedbackState
import app.network2.RemoteApi
import ui.shared.state.ViewState
import ui.shared.state.isError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    private val profileRepository: RemoteApi
) : ViewModel() {

    /**
     * A null value means no send has been attempted yet. For example, with the text "hi", canSend
     * is true while this is null, false during Loading, true again after an Error and false after
     * a Success.
     */
    private val resultFlow: MutableStateFlow<ViewState<Unit>?> = MutableStateFlow(null)

    /**
     * Each assignment updates feedbackTextFlow, so canSendFlow and uiState are recomputed.
     */
    var feedbackText: String
        get() = feedbackTextFlow.value
        set(input: String) { feedbackTextFlow.update { input } }

    private val feedbackTextFlow = MutableStateFlow("")

    // Отправка возможна при непустом тексте, если ещё ничего не отправляли или прошлая попытка завершилась ошибкой
    private val canSendFlow: Flow<Boolean> = combine(
        feedbackTextFlow,
        resultFlow
    ) { textInput, sendState ->
        textInput.hasText() && (sendState == null || sendState.isError())
    }

    // --- Объединённый UI state ---
    val uiState: StateFlow<FeedbackState> = combine(
        canSendFlow,
        resultFlow
    ) { canSend, sendState ->
        FeedbackState(
            isFeedbackSendable = canSend,
            sendState = sendState
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FeedbackState())

    /**
     * Each call starts its own coroutine, but Loading disables the button, which blocks another
     * send from the sheet.
     */
    fun send(taskOwnerName: String) {
        viewModelScope.launch {
            // сначала показываем загрузку
            resultFlow.emit(ViewState.Loading())

            // The text is read after Loading is published, so anything typed during the request is
            // not included.
            val result = profileRepository.sendFeedback(
                userComment = feedbackTextFlow.value,
                taskOwnerName = taskOwnerName
            )

            resultFlow.emit(result.wrapResult())
        }
    }
}
