package com.norvolio.wannawell.ui.profile.leaderboard

import leaderboard.LeaderBoardUiModel

/** A row of the general leaderboard. */
typealias LeaderBoardRecord = LeaderBoardUiModel

/** A row of the corporate leaderboard. */
typealias LeaderBoardCorporateRecord = LeaderBoardUiModel
