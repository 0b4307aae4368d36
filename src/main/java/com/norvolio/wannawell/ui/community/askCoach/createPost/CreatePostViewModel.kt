/*
 * Keeps the whole create-post form as one immutable PostCreation in a MutableStateFlow, exposed
 * read-only through getState. Each setter replaces the value with a copy. submitPost marks the
 * state loading, sends the post through AccountApi on viewModelScope and stores Success or Error
 * as shareState for the fragment to react to.
 */
package com.norvolio.wannawell.ui.community.askCoach.createPost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiclient.AccountApi
import app.bottomsheet.UiState
import app.extensions.orEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class CreatePostViewModel @Inject constructor(
    private val communityRepository: AccountApi,
) : ViewModel() {

    private val uiState = MutableStateFlow(PostCreation.default())

    fun getState(): StateFlow<PostCreation> = uiState

    fun setCommunityId(communityId: String) {
        uiState.value = uiState.value.copy(communityId = communityId)
    }

    fun setPrivacy(isPrivate: Boolean) {
        uiState.value = uiState.value.copy(
            isPrivate = isPrivate,
        )
    }

    fun setDescription(description: String) {
        // Skips the copy when the text is unchanged, which happens when the fragment echoes back a
        // description it just rendered.
        if (description == uiState.value.description) return
        uiState.value = uiState.value.copy(
            description = description,
        )
    }

    fun submitPost() {
        // Taps are ignored while the form fails canSubmit.
        if (!uiState.value.canSubmit()) return
        uiState.value = uiState.value.copy(
            shareState = UiState.Loading,
        )
        viewModelScope.launch {
            // Read after the Loading copy, so each result below only swaps shareState on this
            // snapshot.
            val state = uiState.value
            val result = communityRepository.createPost(
                state.communityId,
                state.description.trim(),
                state.isPrivate,
            )
            result.onSuccess {
                uiState.value = state.copy(
                    shareState = UiState.Success(Unit),
                )
            }
            result.onFailure {
                // The exception message becomes the Error text, passed through orEmpty in case it
                // is null.
                uiState.value = state.copy(
                    shareState = UiState.Error(it.message.orEmpty()),
                )
            }
        }
    }
}
