/*
 * Drives the campaign screen for a received key. It fetches the campaign into a LiveData of
 * ViewState and sends the key to the repository. A successful send restores the user's premium
 * status.
 */
package com.norvolio.wannawell.ui.campain

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import campaign.Campaign
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.onboarding.wrapResult
import app.media.UserPreferences
import app.profile.UserPremiumUseCase
import quiz.CampaignRepository
import ui.shared.state.ViewState

@HiltViewModel
class CampaignViewModel @Inject constructor(
    private val campaignRepository: CampaignRepository,
    private val wannawellPreferences: UserPreferences,
    private val userPremiumUseCase: UserPremiumUseCase,

) : ViewModel() {

    private val mutableState = MutableLiveData<ViewState<Campaign>>()
    val state: LiveData<ViewState<Campaign>> = mutableState

    private fun fetchCampaign(key: String) {
        viewModelScope.launch {
            // Loading is set directly but the result is posted, so observers see Loading first and
            // the result on a later main-thread pass.
            mutableState.value = ViewState.Loading()
            mutableState.postValue(
                wrapResult(
                    result = campaignRepository.getCampaign(key)
                )
            )
            // Runs after the fetch completes, overwriting the stored campaign key.
            wannawellPreferences.setCampaignKey("")
        }
    }

    fun onCampaignKeyReceived(campaignKey: String) {
        viewModelScope.launch {
            // fetchCampaign launches its own coroutine and returns at once, so the fetch and the
            // send run concurrently.
            fetchCampaign(campaignKey)
            val result = campaignRepository.sendCampaignKey(campaignKey)
            Log.e("CampaignViewModel", "onCampaignKeyReceived: sendResult key-$campaignKey, result-$result")
            result.onSuccess {
                userPremiumUseCase.restoreUserPremiumStatus()
            }
        }
    }
}
