package unnamed;

import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

/**
 * Delivers buffered frames from every source of one session to the receiver, waking each time the
 * session signals that data is ready, until the session is ended.
 */
public class SessionThread extends Thread {
    public RtpSession session;
    public ProtocolDispatcher dispatcher;

    public SessionThread(RtpSession session, ProtocolDispatcher dispatcher) {
        this.session = session;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        while (true) {
            if (!this.session.ended) {
                // The whole drain runs under bufferLock, and await releases it while waiting, so
                // sources must fill their buffers under the same lock.
                this.session.bufferLock.lock();

                try {
                    try {
                        // If the wait is interrupted or fails, the exception is only logged and
                        // the drain still runs once. The wait is bounded: a signal given while
                        // this thread was draining finds no waiter, and its frames would else
                        // wait for the next packet.
                        this.session.dataReady.await(100, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        Logger.log("RTPSession", "AppCallerThread:" + e.getMessage(), new Object[0]);
                    }

                    Enumeration sources = this.session.sources.allElements();

                    while (sources.hasMoreElements()) {
                        SocketEndpoint source = (SocketEndpoint) sources.nextElement();

                        // Drain the source's buffered frames; unverified sources only when the session accepts them
                        boolean done;
                        for (done = false; !done && (!source.explicit || this.session.acceptUnverified) && source.listener != null && source.listener.count > 0; ) {
                            FrameBuffer frame = source.listener.take();
                            // A null frame stops this source even when size is still above zero,
                            // so a size that disagrees with the buffer cannot spin forever.
                            if (frame == null) {
                                done = true;
                            } else {
                                this.dispatcher.bindProtocol(frame, source);
                            }
                        }
                    }
                } finally {
                    this.session.bufferLock.unlock();
                }

                continue;
            }

            return;
        }
    }
}
