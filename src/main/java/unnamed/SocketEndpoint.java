package unnamed;

import java.net.InetSocketAddress;

/**
 * Per-endpoint address, session and traffic statistics; a constructor leaves every unknown field
 * at null, -1 or 0.
 */
public class SocketEndpoint {

    public InetSocketAddress primaryAddress;
    public InetSocketAddress secondaryAddress;
    public InetSocketAddress remoteAddress;
    public InetSocketAddress localAddress;
    public SegmentBuffer listener;
    public String path;
    public String user;
    public String token;
    public String description;
    public String label;
    public String host;
    public String name;
    public String tag;
    public boolean explicit;
    public int firstSample;
    public int peakValue;
    public int packetCount;
    public double smoothedRtt;
    public double averageDelay;
    public long resetCount;
    public long sampleCount;
    public long totalBytes;
    public long sessionId;
    public long lastTimestamp;
    public long offset;
    public long deadline;
    public long lastSampleTime;

    public SocketEndpoint() {
        this.explicit = false;
        this.primaryAddress = null;
        this.secondaryAddress = null;
        this.remoteAddress = null;
        this.localAddress = null;
        this.sessionId = -1;
        this.name = null;
        this.host = null;
        this.label = null;
        this.tag = null;
        this.path = null;
        this.user = null;
        this.token = null;
        this.description = null;
        this.firstSample = -1;
        this.peakValue = 0;
        this.resetCount = 0;
        this.sampleCount = 0;
        this.totalBytes = 0;
        this.packetCount = 0;
        // -1 marks "no value yet", though recordSample adds to it directly once a previous sample
        // exists.
        this.smoothedRtt = -1.0;
        this.lastTimestamp = 0;
        this.averageDelay = -1.0;
        this.deadline = -1;
        this.offset = 0;
        this.listener = null;
        this.lastSampleTime = -1;
    }

    /**
     * A port of zero or below, or an address that throws while being built, leaves that address
     * null.
     */
    public SocketEndpoint(String str, int i2, int i3) {
        this();
        if (i2 > 0) {
            try {
                this.primaryAddress = new InetSocketAddress(str, i2);
            } catch (Exception ignored) {
            }
        }
        if (i3 > 0) {
            try {
                this.secondaryAddress = new InetSocketAddress(str, i3);
            } catch (Exception ignored) {
            }
        }
    }

    public SocketEndpoint(InetSocketAddress address, InetSocketAddress address2, long sessionId) {
        this();
        this.remoteAddress = address;
        this.localAddress = address2;
        this.sessionId = sessionId;
        this.explicit = true;
    }

    public String getName() {
        return this.name;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    /**
     * Counts one frame of the given byte length and tracks sequence peak, resets and a smoothed
     * timing difference.
     */
    public void recordSample(int length, InputFrame frame) {
        int level = frame.getSequenceNumber();
        if (this.firstSample < 0) {
            this.firstSample = level;
        }
        this.totalBytes += length;
        this.packetCount += 1;
        this.sampleCount += 1;
        long now = System.currentTimeMillis();
        if (this.peakValue < level) {
            this.peakValue = level;
        } else if (level - this.peakValue < -100) {
            this.peakValue = level;
            this.resetCount += 1;
        }
        // Skipped on the first sample, since there is no earlier local time to compare against.
        if (this.lastSampleTime > 0) {
            long diff = frame.getTimestamp() - now - (this.lastTimestamp - this.lastSampleTime);
            if (diff < 0) diff *= -1;
            // Smoothing with weight 1/16, e.g. from 0 with diff 160 the value becomes 10.
            this.smoothedRtt += (diff - this.smoothedRtt) / 16;
        }
        this.lastSampleTime = now;
        this.lastTimestamp = frame.getTimestamp();
    }
}
