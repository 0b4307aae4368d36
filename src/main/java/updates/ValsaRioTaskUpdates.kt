package updates

import app.challenge.ui.completeSessionTaskState
import app.challenge.ui.updateWaterSessionState
import app.valsario.detail.ValsaRioDetail
import ui.shared.state.ViewState

/** The mini challenge detail [state] with task [taskId] completed. */
fun completeSessionTaskState(state: ViewState<ValsaRioDetail>, taskId: String): ViewState<ValsaRioDetail> =
    state.completeSessionTaskState(taskId)

/** The mini challenge detail [state] with water task [taskId] at [glass] glasses. */
fun updateWaterSessionState(state: ViewState<ValsaRioDetail>, taskId: String, glass: Int): ViewState<ValsaRioDetail> =
    state.updateWaterSessionState(taskId, glass)
