/*
 * Loads notifications through the injected remote API and publishes each stage as a ViewState on
 * one LiveData, which the UI observes via getLiveData. It also passes post label lookups and
 * challenge progress checks straight through to two injected helpers. fetchNotifications must be
 * called to produce any state.
 */
package com.norvolio.wannawell.ui.home.notification

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.graphql.GetNotificationsQuery
import app.network2.RemoteApi
import app.onboarding.ResultUtils
import app.sync.PostLoader
import challenges.ChallengeSync
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.content.Tier as ChallengeType
import ui.shared.state.ViewState

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val profileRepository : RemoteApi,
    private val topicUseCase: PostLoader,
    private val challengeProgressUseCase: ChallengeSync,
) : ViewModel() {

    /**
     * The backing store is created on first use, and the UI only ever gets it as read-only
     * LiveData.
     */
    private val liveData: MutableLiveData<ViewState<Any?>> by lazy { MutableLiveData() }
    private fun getMutableLiveData(): MutableLiveData<ViewState<Any?>> = liveData

    fun getPostTopic(communityPost: GetNotificationsQuery.CommunityPost) =
        topicUseCase.getPostLabel(communityPost)

    fun getLiveData() :LiveData<ViewState<Any?>> = getMutableLiveData()

    fun checkChallengeProgress(challengeId: String, challengeType: ChallengeType): Boolean =
        challengeProgressUseCase.checkProgress(challengeId, challengeType)

    /**
     * Each call launches a new coroutine without cancelling earlier ones. Setting value here works
     * because viewModelScope runs on the main thread.
     */
    fun fetchNotifications(): Job  = viewModelScope.launch {
        getMutableLiveData().value = ViewState.Loading()
        try {
            val response = profileRepository.fetchNotifications()
            getMutableLiveData().value =
                ResultUtils.wrapResult(response)
        } catch (networkError: ApolloException) {
            Log.d("NotificationsViewModel", "Failure",networkError )
            getMutableLiveData().value = ViewState.Error("Error fetching characters")
        }
    }
}
