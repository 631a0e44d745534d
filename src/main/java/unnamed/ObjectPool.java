/*
 * Hands out tagged slots from a list that grows lazily up to a fixed capacity, with every read and
 * change made under one lock object. acquire walks slot positions 0 to capacity−1, creating any
 * missing slot on the way, and picks slots by their integer tag. clear empties the list, so later
 * calls rebuild it from index 0. PooledItem holds the value, the tag and a timestamp set when the
 * slot is created.
 */
package unnamed;

import java.util.ArrayList;

public class ObjectPool<T> {
    public int capacity = 0;
    /**
     * Grows only inside acquire, one slot per missing index, so its size never exceeds capacity.
     */
    public ArrayList<PooledItem> items = null;
    public Object lock = new Object();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayList<>(capacity);
    }

    /**
     * A mode other than 1 returns the first slot whose tag equals mode, or null if none does. Mode
     * 1 scans every slot and returns the tag-1 slot with the largest timestamp, with ties going to
     * the earlier slot. Every other tag-1 slot, and any with timestamp 0, has its tag reset to 0;
     * e.g. tag-1 timestamps 100, 300, 200 leave only the 300 slot tagged and return it.
     */
    public PooledItem<T> acquire(int mode) {
        synchronized (this.lock) {
            PooledItem min = null;
            for (int i = 0; i < this.capacity; i++) {
                PooledItem item = null;
                if (i < this.items.size()) {
                    item = this.items.get(i);
                } else {
                    // New slots start with tag 0, so mode 0 can return a slot created by this very
                    // call.
                    PooledItem oi = new PooledItem();
                    this.items.add(oi);
                    item = oi;
                }
                if (item != null && PooledItem.getTagOf(item) == mode) {
                    if (mode != 1) {
                        return item;
                    }
                    if (PooledItem.getTimestampOf(item) == 0) {
                        PooledItem.setTagOf(item, 0);
                    } else {
                        if (min != null) {
                            if (PooledItem.getTimestampOf(min) >= PooledItem.getTimestampOf(item)) {
                                PooledItem.setTagOf(item, 0);
                                continue;
                            } else {
                                PooledItem.setTagOf(min, 0);
                            }
                        }
                        min = item;
                    }
                }
            }
            return min;
        }
    }

    public void clear() {
        synchronized (this.lock) {
            // Later acquire calls recreate slots with fresh timestamps and tag 0.
            this.items.clear();
        }
    }

    public static class PooledItem<T> {
        public T item = null;
        public int tag = 0;
        public long timestamp = System.currentTimeMillis();

        public static long getTimestampOf(PooledItem oi) {
            return oi.timestamp;
        }

        public static int getTagOf(PooledItem oi) {
            return oi.tag;
        }

        public static int setTagOf(PooledItem oi, int v) {
            oi.tag = v;
            return v;
        }

        public int getTag() {
            return this.tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public T getItem() {
            return this.item;
        }

        public void setItem(T item) {
            this.item = item;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
