package updates

import app.challenge.ui.completeSessionTaskState
import app.challenge.ui.updateWaterSessionState
import app.valsario.detail.ValsaRioDetail
import ui.shared.state.ViewState

/** The mini challenge detail state with the task [taskId] completed. */
fun completeSessionTaskState(state: ViewState<ValsaRioDetail>, taskId: String) =
    state.completeSessionTaskState(taskId)

/** The mini challenge detail state with the water task [taskId] at [glass] glasses. */
fun updateWaterSessionState(state: ViewState<ValsaRioDetail>, taskId: String, glass: Int) =
    state.updateWaterSessionState(taskId, glass)
