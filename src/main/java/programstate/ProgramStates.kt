package programstate

import app.challenge.ui.completeProgramTaskState
import com.norvolio.wannawell.domain.model.challenge.program.ActiveProgramDetail
import ui.shared.state.ViewState
import app.challenge.ui.updateWaterProgramTask as updateWater

/** The loaded program with task [taskId] completed; other states stay as they are. */
fun ViewState<ActiveProgramDetail>.completeProgramTask(taskId: String): ViewState<ActiveProgramDetail> =
    completeProgramTaskState(taskId)

/** The loaded program with [progress] glasses on water task [taskId]; other states stay as they are. */
fun ViewState<ActiveProgramDetail>.updateWaterProgramTask(taskId: String, progress: Int): ViewState<ActiveProgramDetail> =
    when (this) {
        is ViewState.Success -> ViewState.Success(value.updateWater(taskId, progress))
        is ViewState.Error -> ViewState.Error(message)
        is ViewState.Loading -> ViewState.Loading()
    }
