/*
 * Abstract subclass of ResultHolder2 that adds no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractRequest extends ResultHolder2 {
}
