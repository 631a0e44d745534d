/*
 * Append-only byte buffer: write copies a range into buffer after the first size bytes and grows
 * the array when needed, and toByteArray returns a copy trimmed to size. Both fields are public,
 * so outside code must keep size within buffer.length.
 */
package unnamed;

public final class GrowableBuffer {
    public byte[] buffer;
    public int size;

    public GrowableBuffer(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        buffer = new byte[capacity];
    }

    public final void ensureCapacity(int capacity) {
        // The array doubles, or grows to the exact need if that is larger: length 4 needing 6
        // grows to 8, and length 0 grows straight to the need.
        int newCapacity = buffer.length << 1;
        if (newCapacity < capacity) {
            newCapacity = capacity;
        }

        byte[] newBuffer = new byte[newCapacity];
        System.arraycopy(buffer, 0, newBuffer, 0, size);
        buffer = newBuffer;
    }

    public byte[] toByteArray() {
        byte[] trimmedCopy = new byte[size];
        if (size > 0) {
            System.arraycopy(buffer, 0, trimmedCopy, 0, size);
        }
        return trimmedCopy;
    }

    public void write(byte[] data, int offset, int length) {
        if (data == null) {
            return;
        }
        if ((offset < 0) || (offset > data.length) || (length < 0)
                || ((offset + length) < 0) || ((offset + length) > data.length)) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return;
        }
        int newSize = size + length;
        if (newSize > buffer.length) {
            ensureCapacity(newSize);
        }
        System.arraycopy(data, offset, buffer, size, length);
        size = newSize;
    }

    public int getSize() {
        return size;
    }
}
