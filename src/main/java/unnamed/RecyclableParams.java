/*
 * Pools parameter objects. obtain takes the most recently recycled instance or creates a new one,
 * the chained setters fill it, and recycle zeroes every field and returns it to a static pool
 * capped at 50.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecyclableParams {
    public static List<RecyclableParams> pool = new ArrayList<>();
    public int columnIndex;
    public int count;
    public int depth;
    public int height;
    public int kind;
    public float scale;
    public int width;
    public int rowIndex;

    public static RecyclableParams obtain() {
        if (pool.isEmpty()) {
            return new RecyclableParams();
        }
        List<RecyclableParams> list = pool;
        return list.remove(list.size() - 1);
    }

    public RecyclableParams setKind(int kind) {
        this.kind = kind;
        return this;
    }

    public RecyclableParams setWidth(int width) {
        this.width = width;
        return this;
    }

    public RecyclableParams setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public RecyclableParams setHeight(int height) {
        this.height = height;
        return this;
    }

    public RecyclableParams setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
        return this;
    }

    public RecyclableParams setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
        return this;
    }

    public RecyclableParams setScale(float scale) {
        // Any scale under 1e-6, including zero and negative values, becomes 0.01; for example,
        // setScale(0) stores 0.01 while 0.5 is kept.
        if (((double) scale) < 1.0E-6d) {
            scale = 0.01f;
        }
        this.scale = scale;
        return this;
    }

    public void recycle() {
        // The contains check stops an instance that is already pooled from being added twice. Once
        // 50 are pooled, further recycled instances are not kept.
        if (!pool.contains(this)) {
            this.kind = 0;
            this.rowIndex = 0;
            this.columnIndex = 0;
            this.scale = 0.0f;
            this.width = 0;
            this.height = 0;
            this.depth = 0;
            this.count = 0;
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }

    public RecyclableParams setCount(int count) {
        this.count = count;
        return this;
    }
}
