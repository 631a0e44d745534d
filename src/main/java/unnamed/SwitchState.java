/*
 * Global flag, false until set; initialize does nothing.
 */
package unnamed;

public class SwitchState {
    public static boolean enabled = false;

    public static void initialize() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
