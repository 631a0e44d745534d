/*
 * Hands out increasing int ids from a static counter that starts at 100000, and exposes a static
 * EventCallback field through getInstance.
 */
package unnamed;

public class IdSequence {
    public static int counter = 100000;
    public static EventCallback instance;

    public static EventCallback getInstance() {
        return instance;
    }

    public static int nextId() {
        return counter++;
    }
}
