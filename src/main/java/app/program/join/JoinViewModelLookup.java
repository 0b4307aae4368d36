/*
 * Returns the program-join view-model class name from JoinViewModelName, passed through
 * Preconditions.require and cast back to String.
 */
package app.program.join;

import checks.Preconditions;

import modules.Module;

public abstract class JoinViewModelLookup implements Module {
	public static String resolveViewModelName() {
		return (String) Preconditions.require(JoinViewModelName.viewModelClassName());
	}
}
