/*
 * Static thread-safe FIFO of NAL byte arrays. Null or empty arrays are dropped, and polling an
 * empty queue returns null.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NalDataQueue {
    public static final Queue<byte[]> queue = new ConcurrentLinkedQueue<>();

    public static byte[] pollNalData() {
        return queue.poll();
    }

    public static void offerNalData(byte[] data) {
        if (data != null && data.length > 0) {
            queue.add(data);
        }
    }
}
