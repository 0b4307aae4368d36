/*
 * Loads SolraRex lists for a chosen type and shows search results in their place while a search is
 * active. selectContentType stores the type and fills uiState. The pager runs requestContents with
 * the search text and the same stored type. combinedState switches between the paged output and
 * uiState based on the pager's pagedResults flag. After a purchase, onProgramUnlocked either
 * patches uiState in place or reloads it.
 */
package com.norvolio.wannawell.ui.guided

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge4.ProgramMeta
import app.content.Tier
import app.core.SearchViewModel
import app.extensions.mapIf
import app.selvolia.GetSolraRexPriceUseCase
import app.selvolia.SolraRexUseCase
import app.selvolia.PurchaseManager
import app.onboarding.wrapResult
import app.profile.HomepageViewModel
import challenges.ChallengeSync
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.PurchasesTransactionException
import solrarex.SolraRex
import solrarex.SolraRexProduct
import solrarex.SolraRexType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.isSuccess

@HiltViewModel
class SolraRexViewModel @Inject constructor(
    private val getSolraRexUseCase: SolraRexUseCase,
    private val getSolraRexPriceUseCase: GetSolraRexPriceUseCase,
    private val purchaseSolraRexUseCase: PurchaseManager,
    private val challengeProgressUseCase: ChallengeSync,
    private val profileAvatarUseCase: HomepageViewModel,
) : ViewModel() {
    private val avatarFlow = profileAvatarUseCase.combinedState

    // Single content state
    private val uiState = MutableStateFlow<ViewState<List<SolraRex>>>(ViewState.Loading())

    /**
     * This stays null until selectContentType runs. Both the pager lambda and reloadContents read
     * it, so neither returns content before a type is chosen.
     */
    private var contentType: SolraRexType? = null

    // Pagination and search
    private val contentPager =
        SearchViewModel(viewModelScope) { searchText ->
            val type = contentType ?: return@SearchViewModel Result.success(emptyList<SolraRex>())
            requestContents(type, searchText)
        }
    private val pagedContents = contentPager.resultingFlow
    private val pagingState = contentPager.searchTextState
    private val pagedResults = contentPager.pagedResults

    // Combined state
    private val combinedState = combine(pagedResults, uiState, pagedContents) { isSearching, uiState, paged ->
        if (isSearching) paged else uiState
    }

    private fun reloadContents() {
        contentType?.let { selectContentType(it) }
    }

    private suspend fun requestContents(type: SolraRexType, searchText: String? = null): Result<List<SolraRex>> {
        return getSolraRexUseCase.fetchGroups(type, searchText)
    }

    suspend fun getProgramPrice(product: SolraRexProduct) = getSolraRexPriceUseCase.getFormattedPrice(product)

    init {
        observeAvatar()
    }

    private fun observeAvatar() {
        viewModelScope.launch {
            profileAvatarUseCase.refreshIfNeeded()
        }
    }

    fun selectContentType(type: SolraRexType) {
        // The type is stored before the coroutine starts, so a reload or search issued right after
        // this call already sees the new type.
        contentType = type
        viewModelScope.launch {
            uiState.value = ViewState.Loading()
            val result = requestContents(type)
            uiState.value = result.wrapResult()
        }
    }

    // Getters
    fun getCombinedState() = combinedState

    fun getAvatarFlow() = avatarFlow

    fun getPagedContents() = pagedResults

    fun getPagingState() = pagingState

    fun isChallengeCompleted(challengeId: String, type: Tier) = challengeProgressUseCase.isChallengeAvailable(challengeId, type)

    fun hasMorePages() = contentPager.isSearching()

    fun onProgramUnlocked(program: ProgramMeta?) {
        // Refresh the program list or update the specific program's state

        val currentState = uiState.value

        // A state that is not a success has no list to patch, so the list for the stored type is
        // fetched again.
        if (!currentState.isSuccess) {
            Log.v(TAG, "onProgramUnLocked: current state is not success, refreshing guided contents.")
            reloadContents()
            return
        }

        // If it's success, find the program by its ID and update its 'hasBought' state
        val currentList = currentState.data.orEmpty()
        if (currentList.isEmpty()) {
            Log.v(TAG, "onProgramUnLocked: program not found in current list, refreshing guided contents.")
            reloadContents()
            return
        }

        // Example: with rows a, b and c and a program id of b, only row b is copied with hasBought
        // true. An id that matches no row falls through to a reload.
        val foundProgram = currentList.find { it.id == program?.id }
        if (foundProgram != null) {
            val updatedList = currentList.mapIf(
                predicate = { it.id == foundProgram.id },
                transform = { it.copy(hasBought = true) },
            )
            uiState.update {
                ViewState.Success(updatedList)
            }
            return
        }

        Log.v(TAG, "onProgramUnLocked: program not found in current list, refreshing guided contents.")
        reloadContents()
    }

    suspend fun purchaseContent(activity: Activity, product: SolraRexProduct, onCompleted: (PurchaseResult) -> Unit, onError: (PurchasesTransactionException) -> Unit) {
        try {
            val result = purchaseSolraRexUseCase.purchase(activity, product)
            // A null purchase result calls neither callback. Exceptions other than
            // PurchasesTransactionException go up to the caller.
            result?.let { onCompleted.invoke(it) }
        } catch (e: PurchasesTransactionException) {
            onError.invoke(e)
        }
    }

    fun onSearchTextChanged(searchText: String) {
        // Text shorter than three characters ends the search: "ab" clears it and combinedState
        // goes back to uiState. "abc" marks the pager as searching and passes the text on.
        if (searchText.length >= 3) {
            contentPager.markAsSearching(true)
            contentPager.onSearchTextChanged(searchText)
        } else {
            contentPager.clearSearch()
        }
    }

    companion object {
        private const val TAG = "SolraRexViewModel"
    }
}
