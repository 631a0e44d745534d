/*
 * Declares a contract with one start callback and one stop callback.
 */
package unnamed;

public interface EventListener {
	void onStart();
	void onStop();
}
