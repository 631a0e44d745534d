/*
 * Pairs an int return code with an optional PSODataResultWrapper and parcels both. The current
 * thread's ThreadLocalFlags.flag selects the layout. When it is true, a back-filled size int
 * frames the record, and the nested result follows an explicit 1/0 presence int and is written by
 * calling its writeToParcel directly. When it is false, ParcelableUtil writes and reads the nested
 * object. The nested wrapper checks the same flag, so in framed mode it adds its own size prefix
 * inside this record.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableUtil;
import unnamed.ThreadLocalFlags;

public class PSODataResultReturnWrapper implements Parcelable {

    public int returnCode;
    public PSODataResultWrapper returnResult;

    public PSODataResultReturnWrapper() {
    }

    public PSODataResultReturnWrapper(Parcel in) {
        if (ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get()) {
            // the size prefix counts from its own position
            int origPos = in.dataPosition();

            // A negative size leaves returnCode at 0 and returnResult null.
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

    /**
     * Reads returnCode first in both modes, matching the write order. There is no end-of-data
     * check here, so the constructor's jump to newPos is what skips any trailing bytes.
     */
    public void readFromParcel(Parcel in, boolean origin, int startPos, int dataSize) {
        returnCode = in.readInt();

        if (origin) {
            boolean gen;
            // A zero marker means the writer had no result, so returnResult becomes null.
            gen = in.readInt() != 0;
            if (gen) {
                // Going through the CREATOR re-enters the PSODataResultWrapper constructor, which
                // reads the nested size prefix itself.
                returnResult = PSODataResultWrapper.CREATOR.createFromParcel(in);
            } else {
                returnResult = null;
            }
        } else {
            returnResult = ParcelableUtil.readParcelable(PSODataResultWrapper.CREATOR, in);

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
        dest.writeInt(returnCode);

        if (withSize) {
            // The 1/0 marker must match the readInt check when reading; without it, a null result
            // could not be told apart from a present one.
            if (returnResult != null) {
                dest.writeInt(1);
                returnResult.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        } else {
            ParcelableUtil.writeParcelable(dest, returnResult);
        }

        if (withSize) {
            // A code plus a result holding [5] with defaultValue true takes 4 (prefix) + 4 (code)
            // + 4 (marker) + 16 (nested prefix, length, element, flag) = 28 bytes.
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

    public static final Creator<PSODataResultReturnWrapper> CREATOR = new Creator<PSODataResultReturnWrapper>() {
        @Override
        public PSODataResultReturnWrapper createFromParcel(Parcel in) {
            return new PSODataResultReturnWrapper(in);
        }

        @Override
        public PSODataResultReturnWrapper[] newArray(int size) {
            return new PSODataResultReturnWrapper[size];
        }
    };

    @Override
    public String toString() {
        return "PSODataResultReturnWrapper{" +
                "returnCode=" + returnCode +
                ", returnResult=" + returnResult +
                '}';
    }
}
