package unnamed;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds endpoints by sessionId. When session.idOnly is false, type-0 items wait in queue until a
 * typed item with a matching address fills them in.
 */
public class LinkTable {
    public RtpSession session = null;
    public LinkedList<SocketEndpoint> queue = new LinkedList<>();
    public ConcurrentHashMap<Long, SocketEndpoint> entries = new ConcurrentHashMap<>();

    public LinkTable(RtpSession session) {
        this.session = session;
    }

    public int addItem(int type, SocketEndpoint item) {
        // session must be set before any add. idOnly selects strict keyed insertion; otherwise
        // items are merged against the pending queue.
        return this.session.idOnly ? this.insertUnique(type, item) : this.mergeItem(type, item);
    }

    /**
     * Returns -1 for type 0, -2 when the sessionId is already stored, and 0 after storing.
     * Existing entries are never replaced here.
     */
    public final int insertUnique(int type, SocketEndpoint item) {
        if (type == 0) {
            return -1;
        } else if (this.entries.containsKey(item.sessionId)) {
            return -2;
        } else {
            this.entries.put(item.sessionId, item);
            return 0;
        }
    }

    /**
     * Always returns 0, whether the item was queued, merged into a pending entry or stored
     * directly.
     */
    public final int mergeItem(int type, SocketEndpoint item) {
        if (type == 0) {
            // Reuse a known explicit entry whose addresses match, then queue it
            Enumeration<SocketEndpoint> elements = entries.elements();
            boolean searching = true;

            while (searching && elements.hasMoreElements()) {
                SocketEndpoint existing = elements.nextElement();
                // Only the first matching explicit entry is reused. It takes the incoming
                // addresses, loses its explicit flag and is announced with event 5.
                if (existing.explicit && (existing.localAddress.getAddress().equals(item.secondaryAddress.getAddress()) || existing.remoteAddress.getAddress().equals(item.primaryAddress.getAddress()))) {
                    existing.primaryAddress = item.primaryAddress;
                    existing.secondaryAddress = item.secondaryAddress;
                    existing.explicit = false;
                    SocketEndpoint[] updated = {existing};
                    this.session.dispatcher.dispatchActions(5, updated);
                    item = existing;
                    searching = false;
                }
            }

            // The queued object is the reused entry when one matched, otherwise the incoming item.
            // Nothing is removed from the queue here.
            this.queue.add(item);
        } else {
            // Complete a queued entry whose address matches the incoming one
            for (SocketEndpoint pending : this.queue) {
                // && binds tighter than ||, so type 1 compares remote with primary and type 2
                // compares local with secondary. Any other type never matches.
                if (type == 1 && item.remoteAddress.getAddress().equals(pending.primaryAddress.getAddress())
                        || type == 2 && item.localAddress.getAddress().equals(pending.secondaryAddress.getAddress())) {
                    pending.remoteAddress = item.remoteAddress;
                    pending.localAddress = item.localAddress;
                    pending.sessionId = item.sessionId;
                    pending.name = item.name;
                    pending.host = item.host;
                    pending.path = item.path;
                    pending.tag = item.tag;
                    pending.label = item.label;
                    pending.token = item.token;
                    pending.user = item.user;
                    pending.description = item.description;
                    // The pending entry is keyed by the copied sessionId and stays in the queue,
                    // so a later typed item can match it again.
                    this.entries.put(pending.sessionId, pending);
                    SocketEndpoint[] updated = {pending};
                    this.session.dispatcher.dispatchActions(5, updated);
                    return 0;
                }
            }

            // With no queued match, the item is stored as is and replaces any entry with the same
            // sessionId.
            this.entries.put(item.sessionId, item);
        }

        return 0;
    }

    public Iterator<SocketEndpoint> pendingIterator() {
        // Returns null in idOnly mode, so callers must check before iterating.
        return !this.session.idOnly ? this.queue.iterator() : null;
    }

    public SocketEndpoint findById(long id) {
        // Returns null when no entry has this id.
        return this.entries.get(id);
    }


    public Enumeration<SocketEndpoint> allElements() {
        return this.entries.elements();
    }


}
