/*
 * Declares state lookup, dispatch to socket endpoints, and frame-buffer binding.
 */
package unnamed;

public interface ProtocolDispatcher {
    int getState(int param);

    void dispatchActions(int param, SocketEndpoint[] actionsRef);

    void bindProtocol(FrameBuffer frameBuffer, SocketEndpoint endpoint);
}
