/*
 * Holds the state of one UDP session: the given DatagramSocket and RtpSession config, a running
 * flag set true, sequence -1, a start timestamp, and retry values of 200 and 1. start runs the
 * listener, which must be assigned first because the constructor leaves it null.
 */
package unnamed;

import java.net.DatagramSocket;
import java.net.MulticastSocket;

public class UdpSession {
    public WorkerThread listener;
    public DatagramSocket socket = null;
    public boolean running;
    public int sequence;
    public long startTime;
    public int retryInterval;
    public int retryCount;
    public RtpSession config;
    public MulticastSocket multicastSocket;

    public UdpSession(RtpSession config, DatagramSocket socket) {
        super();
        this.sequence = -1;
        this.startTime = System.currentTimeMillis();
        this.running = true;
        this.retryInterval = 200;
        this.retryCount = 1;
        this.multicastSocket = null;
        this.listener = null;
        this.socket = socket;
        this.config = config;
    }

    public void start() {
        this.listener.execute();
    }
}
