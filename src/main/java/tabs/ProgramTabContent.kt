package tabs

import com.norvolio.wannawell.ui.program.active.ProgramTab

/** The tab shown on the active program page, with the program's id. */
data class ProgramTabContent(val tab: ProgramTab, val programId: String)
