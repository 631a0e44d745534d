/*
 * Holds an int array result and a boolean, parcelled in two layouts picked by the current thread's
 * ThreadLocalFlags.flag. In framed mode, a back-filled size int precedes the array and the boolean
 * is stored as a full int. In plain mode there is no prefix and the boolean goes out as a byte.
 * When reading in framed mode, the bytes consumed are compared against the stored size, so a
 * record that ends after the array is read without touching the next record's bytes.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.ThreadLocalFlags;

public class PSODataResultWrapper implements Parcelable {
    public int[] value;
    public boolean defaultValue;

    public PSODataResultWrapper() {
    }

    public PSODataResultWrapper(Parcel in) {
        if (ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get()) {
            // the size prefix counts from its own position
            int origPos = in.dataPosition();

            // A negative size leaves value null and defaultValue false.
            int sz = in.readInt();
            if (sz < 0) {
                return;
            }
            int newPos = origPos + sz;
            int pos;
            try {
                readFromParcel(in, true, origPos, sz);
                pos = in.dataPosition();
            } catch (Throwable e) {
                in.setDataPosition(newPos);
                throw e;
            }
            if (pos - origPos >= sz) {
                in.setDataPosition(newPos);
                return;
            }

            in.setDataPosition(newPos);

        } else {
            readFromParcel(in, false, 0, 0);
        }
    }

    public void readFromParcel(Parcel in, boolean origin, int startPos, int dataSize) {
        // createIntArray reads a length and then that many ints; a length of -1 gives null.
        value = in.createIntArray();

        // older data may end before the flag
        if (origin && in.dataPosition() - startPos >= dataSize) {
            // A record holding only [1, 2] has size 4 + 4 + 8 = 16. After the array, 16 bytes are
            // consumed, so the check returns and defaultValue keeps its current value, false on a
            // newly built object.
            return;
        }

        if (origin) {
            // Any non-zero int reads as true.
            defaultValue = in.readInt() != 0;
        } else {
            defaultValue = in.readByte() != 0;
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        boolean withSize = ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get();
        int startPos = 0;
        if (withSize) {
            startPos = dest.dataPosition();
            // placeholder for the size, filled in below
            dest.writeInt(0);
        }
        dest.writeIntArray(value);

        // The boolean is an int in framed mode and a byte otherwise, and the reader must use the
        // same width or the following bytes shift.
        if (withSize) {
            dest.writeInt(defaultValue ? 1 : 0);
        } else {
            dest.writeByte((byte) (defaultValue ? 1 : 0));
        }

        if (withSize) {
            // With [1, 2] and defaultValue set, the end is 20 bytes past startPos (prefix, length,
            // two ints, flag), and 20 goes into the prefix.
            int i = dest.dataPosition();
            dest.setDataPosition(startPos);
            dest.writeInt(i - startPos);
            dest.setDataPosition(i);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PSODataResultWrapper> CREATOR = new Creator<PSODataResultWrapper>() {
        @Override
        public PSODataResultWrapper createFromParcel(Parcel in) {
            return new PSODataResultWrapper(in);
        }

        @Override
        public PSODataResultWrapper[] newArray(int size) {
            return new PSODataResultWrapper[size];
        }
    };

    @Override
    public String toString() {
        return "PSODataResultWrapper{" +
                "value=" + Arrays.toString(value) +
                ", defaultValue=" + defaultValue +
                '}';
    }
}
