/*
 * Packs four boolean switches into bits 1, 2, 4 and 8 of a single short, each set or cleared on
 * its own, and exposes the combined number through getFlags and toString.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class StatusFlags {

    public short flags = 0;

    public short getFlags() {
        return flags;
    }

    public void setFlag1(boolean z) {
        if (z) {
            flags= (short) (flags | 1);
        } else {
            // Masking with -2, which is every bit except the lowest, clears bit 1 and keeps the
            // others; for example, 11 becomes 10.
            flags= (short) (flags & -2);
        }
    }

    public boolean isFlag1() {
        return (flags & 1) != 0;
    }

    public void setFlag2(boolean z) {
        if (z) {
            flags= (short) (flags | 2);
        } else {
            flags= (short) (flags & -3);
        }
    }

    public void setFlag4(boolean z) {
        if (z) {
            flags= (short) (flags | 4);
        } else {
            flags= (short) (flags & -5);
        }
    }

    public void setFlag8(boolean z) {
        if (z) {
            flags= (short) (flags | 8);
        } else {
            flags= (short) (flags & -9);
        }
    }

    public boolean isFlag8() {
        return (flags & 8) != 0;
    }

    /**
     * fastjson skips this getter when serializing, so the constant version is left out of the
     * output.
     */
    @JSONField(serialize = false)
    public int getVersion() {
        return 2;
    }

    @Override
    public String toString() {
        return String.valueOf(flags);
    }
}
