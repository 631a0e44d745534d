/*
 * Keeps a short, time-bounded history of entries in two lists. New entries are appended to
 * pending, and trim expires old ones from the front or moves them into archived, so both lists are
 * expected in time order. Iterating trims against clientTime first, then yields archived entries
 * followed by pending ones. clientTime must be 0 or more before iteration, since trim throws
 * otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class NeighborList implements Iterable<NeighborEntry> {
    /**
     * These limits are static, so changing one affects every list. maxAge uses the same units as
     * getTime and clientTime.
     */
    public static int maxArchivedSize = 3;
    public static int maxPendingSize = 3;
    public static int maxAge = 240;
    /**
     * -1 marks clientTime as unset; trim refuses to run until it is 0 or more.
     */
    public int clientTime = -1;
    public LinkedList<NeighborEntry> archived = new LinkedList<>();
    public LinkedList<NeighborEntry> pending = new LinkedList<>();

    public static class HistoryIterator implements Iterator<NeighborEntry> {
        public NeighborList owner;
        public Iterator<NeighborEntry> primary;
        public Iterator<NeighborEntry> secondary;

        /**
         * Forward order yields archived and then pending, each oldest first. Backward order yields
         * pending and then archived, each newest first.
         */
        public HistoryIterator(NeighborList neighborList, boolean forward) {
            this.owner = neighborList;
            if (forward) {
                this.primary = NeighborList.getArchived(neighborList).iterator();
                this.secondary = NeighborList.getPending(this.owner).iterator();
                return;
            }
            this.secondary = NeighborList.getArchived(neighborList).descendingIterator();
            this.primary = NeighborList.getPending(this.owner).descendingIterator();
        }

        @Override
        public boolean hasNext() {
            return this.primary.hasNext() || this.secondary.hasNext();
        }

        @Override
        public NeighborEntry next() {
            if (this.primary.hasNext()) {
                return this.primary.next();
            }
            if (this.secondary.hasNext()) {
                return this.secondary.next();
            }
            // Returns null rather than throwing once both lists are exhausted.
            return null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public static LinkedList getArchived(NeighborList neighborList) {
        return neighborList.archived;
    }

    public static LinkedList getPending(NeighborList neighborList) {
        return neighborList.pending;
    }

    // Drops expired entries and moves pending entries into the archive, keeping the best entry per minute.
    public final void trim() {
        if (this.clientTime >= 0) {
            // Both expiry loops stop at the first recent entry, so they depend on each list being
            // in time order.
            while (!this.archived.isEmpty() && this.clientTime - this.archived.getFirst().getTime() > maxAge) {
                this.archived.removeFirst();
            }
            while (!this.pending.isEmpty() && this.clientTime - this.pending.getFirst().getTime() > maxAge) {
                this.pending.removeFirst();
            }
            LinkedList linkedList = new LinkedList();
            // Moves entries from the front that are older than 60, or that exceed maxPendingSize.
            // With clientTime 300 and pending times 100, 230, 250, 280 and 290, the entries at 100
            // and 230 move. 250 is not older than 60 and three entries remain, so moving stops
            // there.
            while (!this.pending.isEmpty() && (this.clientTime - this.pending.getFirst().getTime() > 60 || this.pending.size() > maxPendingSize)) {
                NeighborEntry entry = this.pending.removeFirst();
                // Within a minute bucket (time / 60) only the highest score survives, and on a tie
                // the earlier entry stays. Times 120 with score 5 and 150 with score 8 share
                // bucket 2, so the 150 entry replaces the 120 one.
                if (!linkedList.isEmpty() && ((NeighborEntry) linkedList.getLast()).getTime() / 60 == entry.getTime() / 60 && ((NeighborEntry) linkedList.getLast()).getScore() < entry.getScore()) {
                    linkedList.removeLast();
                }
                if (linkedList.isEmpty() || ((NeighborEntry) linkedList.getLast()).getTime() / 60 != entry.getTime() / 60) {
                    linkedList.add(entry);
                }
            }
            // A moved entry in the same minute as the newest archived entry replaces it only with
            // a strictly higher score; otherwise the moved entry is dropped.
            if (!this.archived.isEmpty() && !linkedList.isEmpty() && ((NeighborEntry) linkedList.getFirst()).getTime() / 60 == this.archived.getLast().getTime() / 60) {
                NeighborEntry neighborEntry = (NeighborEntry) linkedList.removeFirst();
                if (this.archived.getLast().getScore() < neighborEntry.getScore()) {
                    this.archived.removeLast();
                    this.archived.add(neighborEntry);
                }
            }
            this.archived.addAll(linkedList);
            // Keeps only the newest maxArchivedSize archived entries.
            while (this.archived.size() > maxArchivedSize) {
                this.archived.removeFirst();
            }
            return;
        }
        throw new IllegalStateException("clientTime is not initialized");
    }

    @Override
    public Iterator<NeighborEntry> iterator() {
        // Each new iteration trims first, so it changes both lists and throws if clientTime is
        // unset.
        trim();
        return new HistoryIterator(this, true);
    }

    public void add(NeighborEntry neighborEntry) {
        // Appended at the end without any check; trim assumes the list is in time order.
        this.pending.add(neighborEntry);
    }

    /**
     * Adds a point read back from an encoded context; it takes the list's clientTime and no score.
     */
    public void addPoint(LocationPoint point) {
        add(new NeighborEntry(point.getLongitude(), point.getLatitude(), point.getCategory(), point.getSpeed(), clientTime, 0));
    }
}
