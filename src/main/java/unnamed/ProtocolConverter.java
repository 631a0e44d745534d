/*
 * Converts an input of type T into a protocol action; P is unused here.
 */
package unnamed;

public interface ProtocolConverter<T, P> {
    BaseProtocolAction createAction(T t);
}
