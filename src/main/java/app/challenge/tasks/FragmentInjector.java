/*
 * Injection contract for ActiveTasksFragment; InjectableFragment calls it through a component cast
 * to this type.
 */
package app.challenge.tasks;

public interface FragmentInjector {
	void inject(ActiveTasksFragment fragment);
}
