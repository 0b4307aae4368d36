/*
 * Supplies the fully qualified class name of the program-join view model as a string.
 */
package app.program.join;

public abstract class JoinViewModelName {
	public static String viewModelClassName() {
		return "com.norvolio.wannawell.ui.program.join.ProgramJoinTaskInspectViewModel";
	}
}
