package com.norvolio.wannawell.ui.profile

import app.bottomsheet.UiState
import app.mood.DailyMoodUseCase
import app.mood.model.DailyMood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Today's mood is the one the week row lets the user set. */
fun DailyMood.isRealTimeActive(): Boolean = realTimeActive

/** Whether each mood save reached the backend. */
fun DailyMoodUseCase.getMoodEventsFlow(): Flow<Boolean> = moodEventsFlow.map { it is UiState.SuccessState }
