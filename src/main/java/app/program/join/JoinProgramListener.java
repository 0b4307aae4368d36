/*
 * Contract with one method that receives a ProgramJoinTaskInspectFragment.
 */
package app.program.join;

import com.norvolio.wannawell.ui.program.join.ProgramJoinTaskInspectFragment;

public interface JoinProgramListener {
	void onProgramJoin(ProgramJoinTaskInspectFragment fragment);
}
