/*
 * A checked exception that holds another exception as its cause.
 */
package unnamed;

public class WrappedException extends Exception {
    public WrappedException(Exception e) {
        super(e);
    }
}
