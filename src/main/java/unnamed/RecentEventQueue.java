package unnamed;

import java.util.PriorityQueue;
import java.util.Queue;

public class RecentEventQueue {
    public static int maxSize = 3;
    public static int maxAgeSeconds = 60 * 2;

    /**
     * Initial capacity only; the size limit is enforced in add.
     */
    public Queue<RankedEntry> entries = new PriorityQueue<>(maxSize);

    public RecentEventQueue() { }

    // Drops head entries that are more than maxAgeSeconds older than currentTime
    public void evictExpired(int currentTime) {
        // Ages are in the same unit as currentTime. With maxAgeSeconds 120 and currentTime 200, an
        // entry ranked 79 is dropped (121 > 120) but one ranked 80 is kept. Only the head is
        // examined.
        while (!entries.isEmpty() && entries.peek() != null && (currentTime - entries.peek().rank > maxAgeSeconds)) {
            entries.poll();
        }
    }

    /*
        Add object into queue, keeping at most maxSize entries
     */
    public void add(int code, int currentTime) {
        evictExpired(currentTime);

        RankedEntry rankedEntry = new RankedEntry(code, currentTime);
        // Removing first keeps a code from appearing twice and re-adds it with the new time.
        entries.remove(rankedEntry); // Remove in case it is already present.
        entries.add(rankedEntry);

        // Polls from the head until at most maxSize (3) entries remain.
        while (entries.size() > maxSize) {
            entries.poll();
        }
    }

    public int size() {
        return entries.size();
    }
}
