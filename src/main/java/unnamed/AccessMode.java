/*
 * Enum of the two access flags, read and write, each carrying its one-byte code.
 */
package unnamed;

/**
 * 对访问权限 进行标志
 */
public enum AccessMode {

    /**
     * 可读 0  可写 1
     */
    CAN_READ((byte) 0),CAN_WRITE((byte) 1);

    public byte value;

    AccessMode(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
