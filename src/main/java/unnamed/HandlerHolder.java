/*
 * Holds a process-wide StateChecker, DefaultStateChecker by default, in a replaceable public
 * field.
 */
package unnamed;

public class HandlerHolder {
    public static StateChecker handler = new DefaultStateChecker();

    public static StateChecker getHandler() {
        return handler;
    }
}
