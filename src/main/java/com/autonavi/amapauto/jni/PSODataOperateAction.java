/*
 * Carries one operation, made of an action code, a long key and an int array, across a Parcel in
 * one of two layouts chosen by ThreadLocalFlags.flag on the current thread. With the flag true,
 * writeToParcel reserves an int, writes the fields, then back-fills that int with the byte count
 * from the reserved int to the end. The Parcel constructor uses that count to jump past the whole
 * record. With the flag false or unset, the fields go out with no prefix, so writer and reader
 * must see the same flag value.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.ThreadLocalFlags;

public class PSODataOperateAction implements Parcelable {

    public int action;
    public int[] value;
    public long key;

    public PSODataOperateAction() {
    }

    public PSODataOperateAction(Parcel in) {
        if (ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get()) {
            // the size prefix counts from its own position
            int origPos = in.dataPosition();

            // A negative size makes the constructor return with every field at its default,
            // leaving the parcel just after the size int.
            int sz = in.readInt();
            if (sz < 0) {
                return;
            }
            // With the size int at position 100 and a stored size of 28, reading resumes at 128
            // however much readFromParcel consumed.
            int newPos = origPos + sz;
            int pos;
            try {
                readFromParcel(in, true, origPos, sz);
                pos = in.dataPosition();
            } catch (Throwable e) {
                // Moving to the record's end before rethrowing keeps the outer reader from being
                // left inside this record.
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

    /**
     * Reads action, key and value in the order writeToParcel writes them; the origin arguments
     * only feed the end-of-data check.
     */
    public void readFromParcel(Parcel in, boolean origin, int startPos, int dataSize) {
        action = in.readInt();
        key = in.readLong();

        value = in.createIntArray();


        if (origin) {
            int pos = in.dataPosition();
            int sz = pos - startPos;
            if (sz >= dataSize) {
                return;
            }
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

        dest.writeInt(action);
        dest.writeLong(key);
        dest.writeIntArray(value);

        if (withSize) {
            // For a two-element array the body is 4 + 8 + 12 = 24 bytes. With the prefix at 100
            // the end is 128, so 28 is written back at 100.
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

    public static final Creator<PSODataOperateAction> CREATOR = new Creator<PSODataOperateAction>() {
        @Override
        public PSODataOperateAction createFromParcel(Parcel in) {
            return new PSODataOperateAction(in);
        }

        @Override
        public PSODataOperateAction[] newArray(int size) {
            return new PSODataOperateAction[size];
        }
    };

    @Override
    public String toString() {
        return "PSODataOperateAction{" +
                "action=" + action +
                ", key=" + key +
                ", value=" + Arrays.toString(value) +
                '}';
    }
}
