/*
 * Holds the leaderboard screen's state: two nullable rank flows that stay null until the activity
 * calls updateRanks, the repository's top-record streams, and two paged record lists, one general
 * and one corporate. Each paged list comes from a Pager whose factory asks its Provider for a new
 * PagingSource whenever the Pager needs one, for example after the previous source is invalidated.
 * cachedIn keeps loaded pages in viewModelScope, so later collectors, such as a page recreated
 * after rotation, reuse them until the view model is cleared.
 */
package com.norvolio.wannawell.ui.profile.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.LeaderBoardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
internal class LeaderBoardViewModel @Inject constructor(
    @Named("general") private val leaderBoardPagingProvider: Provider<PagingSource<Int, LeaderBoardRecord>>,
    @Named("corporate") private val leaderBoardCorporatePagingProvider: Provider<PagingSource<Int, LeaderBoardCorporateRecord>>,
    leaderBoardRepository: LeaderBoardRepository,
) : ViewModel() {

    private val _userRank = MutableStateFlow<Int?>(null)
    val userRank = _userRank.asStateFlow()

    private val _corporateRank = MutableStateFlow<Int?>(null)
    val corporateRank = _corporateRank.asStateFlow()

    val generalRankings = leaderBoardRepository.topLeaderBoardRecords()
    val corporateRankings = leaderBoardRepository.topLeaderBoardCorporateRecords()

    /**
     * Loads 30 records per page, and cachedIn turns this into one shared flow rather than a new
     * load per collector.
     */
    var generalPagingData = Pager(
        config = PagingConfig(pageSize = 30),
        pagingSourceFactory = { leaderBoardPagingProvider.get() }
    ).flow.cachedIn(viewModelScope)
        private set

    var corporatePagingData = Pager(
        config = PagingConfig(pageSize = 30),
        pagingSourceFactory = { leaderBoardCorporatePagingProvider.get() }
    ).flow.cachedIn(viewModelScope)
        private set

    fun updateRanks(newUserRank: Int?, newCorporateRank: Int?) {
        _userRank.value = newUserRank
        _corporateRank.value = newCorporateRank
    }

    // The flows under the accessor names the leaderboard pages call.
    @JvmName("generalPagingData") fun getGeneralPagingData() = generalPagingData
    @JvmName("corporatePagingData") fun getCorporatePagingData() = corporatePagingData
    @JvmName("generalRankings") fun getGeneralRankings() = generalRankings
    @JvmName("corporateRankings") fun getCorporateRankings() = corporateRankings
    @JvmName("userRankFlow") fun getUserRank() = userRank
    @JvmName("corporateRankFlow") fun getCorporateRank() = corporateRank
}
