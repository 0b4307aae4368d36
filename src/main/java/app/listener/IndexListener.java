/*
 * Callback that receives an int index when it changes.
 */
package app.listener;

public interface IndexListener {
	void onIndexChanged(int index);
}
