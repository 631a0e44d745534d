/*
 * Implementors receive a Request2 and a Lifecycle.Event through handle.
 */
package unnamed;

public interface RequestHandler extends EventSource {
    void handle(Request2 request, Lifecycle.Event exception);
}
