/*
 * Keeps key/value entries in a doubly linked list in insertion order, with linear key lookup, and
 * allows the map to change while it is being iterated. Each iterator it hands out is recorded in a
 * WeakHashMap as a RemoveListener, so iterators that are no longer referenced can drop out once
 * collected. remove() tells each recorded iterator about the entry before unlinking it, so the
 * iterator can move its cursor while the entry's links are still intact. Ascending and descending
 * iterators stop at the end entry seen when they were created. ForwardIterator follows live links,
 * so it also reaches entries appended later.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterationSafeMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * First (eldest) entry. It and tail are null together exactly when the map is empty.
     */
    public Entry<K, V> head;
    public Entry<K, V> tail;
    /**
     * Only the keys are used, as a weak set of live iterators. The Boolean value is never read.
     */
    public WeakHashMap<RemoveListener<K, V>, Boolean> iterators = new WeakHashMap();
    /**
     * Kept in step by addLast and remove, so size() reads it instead of walking the list.
     */
    public int count = 0;

    public IterationSafeMap() {
    }

    /**
     * Walks from head, calling the stored key's equals with k. Returns the first match, or null
     * when the key is absent or the map is empty.
     */
    public Entry<K, V> findEntry(K k) {
        Entry<K, V> head = this.head;

        while(head != null && !head.key.equals(k)) {
            head = head.next;
        }
        return head;
    }

    /**
     * When the key is present, returns its value and leaves the entry untouched. Otherwise appends
     * key=v at the tail and returns null, so null means the value was just inserted.
     */
    public V getOrPut(K key, V v) {
        IterationSafeMap.Entry<K, V> entry = this.findEntry(key);
        if (entry != null) {
            return entry.value;
        } else {
            this.addLast(key, v);
            return null;
        }
    }

    /**
     * Registered like the other iterators so that remove() can move its cursor.
     */
    public IterationSafeMap<K, V>.ForwardIterator forwardIterator() {
        ForwardIterator iterator = new ForwardIterator();
        this.iterators.put(iterator, false);
        return iterator;
    }

    public Map.Entry<K, V> newest() {
        return this.tail;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof IterationSafeMap)) {
            return false;
        } else {
            // Compares sizes first, then walks both maps in order, so maps holding the same
            // entries in a different order are not equal.
            IterationSafeMap other = (IterationSafeMap)obj;
            if (this.size() != other.size()) {
                return false;
            } else {
                Iterator i1 = this.iterator();
                Iterator i2 = other.iterator();

                while (i1.hasNext() && i2.hasNext()) {
                    Object o1 = i1.next();
                    Object o2 = i2.next();
                    if (o1 == null && o2 != null || o1 != null && !o1.equals(o2)) {
                        return false;
                    }
                }

                return !i1.hasNext() && !i2.hasNext();
            }
        }
    }

    /**
     * Sums the entry hashes (each is key hash XOR value hash), so the result does not depend on
     * entry order.
     */
    public int hashCode() {
        int h = 0;

        Object obj;
        for(Iterator i = this.iterator(); i.hasNext(); h += obj.hashCode()) {
            obj = i.next();
        }

        return h;
    }

    /**
     * Captures head and tail now. Entries appended after this call lie past the iterator's end and
     * are not visited. On an empty map both are null and hasNext() is false at once.
     */
    public Iterator<Map.Entry<K, V>> iterator() {
        IterationSafeMap.AscendingIterator<K, V> iterator = new IterationSafeMap.AscendingIterator(this.head, this.tail);
        this.iterators.put(iterator, false);
        return iterator;
    }

    public V remove(K k) {
        IterationSafeMap.Entry<K, V> toRemove = this.findEntry(k);
        if (toRemove == null) {
            return null;
        } else {
            // Listeners run before the links change, so an iterator can still read the removed
            // entry's previous and next links to pick its new position.
            --this.count;
            if (!this.iterators.isEmpty()) {
                for (IterationSafeMap.RemoveListener<K, V> iter : this.iterators.keySet()) {
                    iter.onEntryRemoved(toRemove);
                }
            }

            if (toRemove.previous != null) {
                toRemove.previous.next = toRemove.next;
            } else {
                this.head = toRemove.next;
            }

            if (toRemove.next != null) {
                toRemove.next.previous = toRemove.previous;
            } else {
                this.tail = toRemove.previous;
            }

            // Once unlinked, the removed entry holds no links back into the list.
            toRemove.next = null;
            toRemove.previous = null;
            return toRemove.value;
        }
    }

    public int size() {
        return this.count;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        Iterator it = this.iterator();
        while (it.hasNext()) {
            builder.append(((IterationSafeMap.Entry)it.next()).toString());
            if (it.hasNext()) {
                builder.append(", ");
            }
        }

        return builder.append("]").toString();
    }

    /**
     * Does not look for an existing key. Called directly with a key that is already present, it
     * adds a second entry, and findEntry keeps returning the first one.
     */
    public IterationSafeMap.Entry<K, V> addLast(K key, V v) {
        IterationSafeMap.Entry<K, V> newEntry = new IterationSafeMap.Entry(key, v);
        ++this.count;
        if (this.tail == null) {
            this.head = newEntry;
            this.tail = newEntry;
            return newEntry;
        } else {
            this.tail.next = newEntry;
            newEntry.previous = this.tail;
            this.tail = newEntry;
            return newEntry;
        }
    }

    public Map.Entry<K, V> eldest() {
        return this.head;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        IterationSafeMap.DescendingIterator<K, V> iterator = new IterationSafeMap.DescendingIterator(this.tail, this.head);
        this.iterators.put(iterator, false);
        return iterator;
    }

    public static class Entry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Entry<K, V> next;
        public Entry<K, V> previous;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return this.key;
        }

        public V getValue() {
            return this.value;
        }

        /**
         * Entries are immutable. To change a value, remove the key and add it again, which moves
         * it to the tail.
         */
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof IterationSafeMap.Entry)) {
                return false;
            } else {
                IterationSafeMap.Entry<?, ?> entry = (IterationSafeMap.Entry)obj;
                return this.key.equals(entry.key) && this.value.equals(entry.value);
            }
        }

        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }
    }

    public interface RemoveListener<K, V> {
        void onEntryRemoved(IterationSafeMap.Entry<K, V> entry);
    }

    public class ForwardIterator implements Iterator<Map.Entry<K, V>>, IterationSafeMap.RemoveListener<K, V> {
        public IterationSafeMap.Entry<K, V> current;
        public boolean atStart = true;

        public ForwardIterator() {
        }

        /**
         * Runs before unlinking, so current.previous is still valid. The cursor steps back one
         * entry, and the following next() reads that entry's updated next link. If the head was
         * removed, the iterator returns to the start state and restarts from the new head.
         */
        public void onEntryRemoved(IterationSafeMap.Entry<K, V> entry) {
            if (entry == this.current) {
                this.current = this.current.previous;
                this.atStart = this.current == null;
            }

        }

        public boolean hasNext() {
            if (this.atStart) {
                return IterationSafeMap.this.head != null;
            } else {
                // Reads live links, so an entry appended after the cursor reached the tail is
                // still reported.
                return this.current != null && this.current.next != null;
            }
        }

        public Map.Entry<K, V> next() {
            if (this.atStart) {
                this.atStart = false;
                this.current = IterationSafeMap.this.head;
            } else {
                // Once past the last entry, this yields null instead of throwing.
                this.current = this.current != null ? this.current.next : null;
            }

            return this.current;
        }
    }

    /**
     * Walks from tail toward head by swapping the roles of the two links.
     */
    public static class DescendingIterator<K, V> extends IterationSafeMap.LinkedIterator<K, V> {
        public DescendingIterator(IterationSafeMap.Entry<K, V> start, IterationSafeMap.Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        public IterationSafeMap.Entry<K, V> previousOf(IterationSafeMap.Entry<K, V> entry) {
            return entry.next;
        }

        public IterationSafeMap.Entry<K, V> nextOf(IterationSafeMap.Entry<K, V> entry) {
            return entry.previous;
        }
    }

    public static class AscendingIterator<K, V> extends IterationSafeMap.LinkedIterator<K, V> {
        public AscendingIterator(IterationSafeMap.Entry<K, V> start, IterationSafeMap.Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        public IterationSafeMap.Entry<K, V> previousOf(IterationSafeMap.Entry<K, V> entry) {
            return entry.previous;
        }

        public IterationSafeMap.Entry<K, V> nextOf(IterationSafeMap.Entry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Visits entries from next up to and including end. Both are fixed at construction and are
     * moved only by onEntryRemoved.
     */
    public abstract static class LinkedIterator<K, V> implements Iterator<Map.Entry<K, V>>, IterationSafeMap.RemoveListener<K, V> {
        public IterationSafeMap.Entry<K, V> end;
        public IterationSafeMap.Entry<K, V> next;

        public LinkedIterator(IterationSafeMap.Entry<K, V> start, IterationSafeMap.Entry<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.next = start;
        }

        /**
         * Example, ascending over A,B,C with next=B and end=C. Removing B sets next to C. Removing
         * C instead sets end to B, so once B is returned, advance() sees next==end and iteration
         * stops. If the removed entry is both next and end, iteration ends at once.
         */
        public void onEntryRemoved(IterationSafeMap.Entry<K, V> entry) {
            if (this.end == entry && entry == this.next) {
                this.next = null;
                this.end = null;
            }

            if (this.end == entry) {
                this.end = this.previousOf(this.end);
            }

            if (this.next == entry) {
                this.next = this.advance();
            }

        }

        public final IterationSafeMap.Entry<K, V> advance() {
            // Returns null when the entry just returned was the end, or when end has been cleared.
            return this.next != this.end && this.end != null ? this.nextOf(this.next) : null;
        }

        public abstract IterationSafeMap.Entry<K, V> previousOf(IterationSafeMap.Entry<K, V> entry);

        public abstract IterationSafeMap.Entry<K, V> nextOf(IterationSafeMap.Entry<K, V> entry);

        public boolean hasNext() {
            return this.next != null;
        }

        /**
         * Finds the following entry ahead of time, so hasNext() is only a null check.
         */
        public Map.Entry<K, V> next() {
            Map.Entry<K, V> result = this.next;
            this.next = this.advance();
            return result;
        }
    }
}
