/*
 * Holds the program-inspection screen's state. refreshProgram fetches an inspection into uiState.
 * dayItems derives the day strip from it and resets the selection to the first day, and selectDay
 * narrows selectedDayTasks to one day. loadProgram runs a sync separately and reports it only
 * through one-shot events.
 */
package com.norvolio.wannawell.ui.program.join

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.sync.ProgramsRepository
import app.program.model.DayTasks
import app.program.model.ProgramJoinInspection
import calendar.day.DayUIModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.filterSuccess

@HiltViewModel
class ProgramJoinTaskInspectViewModel @Inject constructor(
   private val programsRepository: ProgramsRepository
) : ViewModel() {

   private val uiStateMutable =
      MutableStateFlow<ViewState<ProgramJoinInspection>>(ViewState.Loading())
   val uiState: StateFlow<ViewState<ProgramJoinInspection>>
      get() = uiStateMutable
   private val selectedDay = MutableStateFlow<DayTasks?>(null)

   /**
    * This is a rendezvous channel, so each send suspends until a collector of events takes it.
    * Each event reaches a single collector.
    */
   private val eventChannel = Channel<ViewState<Unit>>()
   val events = eventChannel.receiveAsFlow()

   private fun selectFirstTask(programJoinInspection: ProgramJoinInspection) {
      selectedDay.value = programJoinInspection.daysTasksList.firstOrNull()
   }

   /**
    * The first-day reset runs inside onEach, so it happens only while something collects dayItems.
    * Each successful non-empty load resets the selection, and an empty day list emits nothing.
    */
   val dayItems: Flow<List<DayUIModel>> = combine(uiStateMutable.filterSuccess()
      .filter { it.daysTasksList.isNotEmpty() }
      .onEach { selectFirstTask(it) }, selectedDay) { inspection, day ->
      inspection.daysTasksList.mapIndexed { _, dayTasks ->
         DayUIModel(dayTasks.day, dayTasks == day)
      }
   }

   val selectedDayTasks =
      selectedDay.filterNotNull()
         .map { it.tasks }

   /**
    * Does nothing unless an inspection has loaded. If no day matches, the selection becomes null:
    * no day is marked, and selectedDayTasks emits nothing new.
    */
   fun selectDay(selectedDayUIModel: DayUIModel) {
      val state = uiStateMutable.value
      if (state is ViewState.Success) {
         val inspection = state.value
         selectedDay.value =
            inspection.daysTasksList.firstOrNull {
               it.day == selectedDayUIModel.day
            }
      }
   }

   /**
    * Sync results never change uiState. Callers see Loading, then Success or Error, through
    * events.
    */
   fun loadProgram(programId: String) {
      viewModelScope.launch {
         eventChannel.send(
            ViewState.Loading()
         )
         programsRepository.syncProgram(
            programId
         )
            .onSuccess {
               eventChannel.send(
                  ViewState.Success(
                     value = Unit
                  )
               )
            }
            .onFailure {
               eventChannel.send(ViewState.Error(it.message))
            }
      }
   }

   fun refreshProgram(programId: String) {
      viewModelScope.launch {
         // Loading is published first so that uiState shows progress until the fetch ends. On
         // failure, the error carries the throwable's message, which may be null.
         uiStateMutable.value = ViewState.Loading()
         programsRepository.fetchProgramInspection(
            programId = programId
         ).onSuccess {
            uiStateMutable.value = ViewState.Success(it)
         }.onFailure {
            uiStateMutable.value = ViewState.Error(it.message)
         }
      }
   }
}
