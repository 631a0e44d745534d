/*
 * Holds the list of PSODataResultReturnWrapper results and parcels it with the same optional
 * framing as its elements. When the current thread's ThreadLocalFlags.flag is true, an int size
 * prefix is reserved, the list is written with writeTypedList, and the prefix is then back-filled.
 * Otherwise ParcelableUtil writes the list without a prefix. Reading mirrors this, and the Parcel
 * constructor finishes at the framed record's end. Elements check the same flag, so a framed list
 * contains framed elements.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.ParcelableUtil;
import unnamed.ThreadLocalFlags;

public class PSODataResultReturnList implements Parcelable {

    public List<PSODataResultReturnWrapper> returnResults;


    public PSODataResultReturnList() {
    }

    public PSODataResultReturnList(Parcel in) {
        if (ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get()) {
            // the size prefix counts from its own position
            int origPos = in.dataPosition();

            // A negative size leaves returnResults null.
            int sz = in.readInt();
            if (sz < 0) {
                return;
            }
            // A prefix at position 40 with a stored size of 60 sets the resume point to 100.
            int newPos = origPos + sz;
            int pos;
            try {
                readFromParcel(in, true, origPos, sz);
                pos = in.dataPosition();
            } catch (Throwable e) {
                in.setDataPosition(newPos);
                throw e;
            }
            // Whether readFromParcel stopped short of the recorded size or reached it, the
            // position ends at newPos, so unread bytes inside the record are skipped.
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

        if (origin) {
            // Each element follows a non-zero presence marker and is rebuilt through
            // PSODataResultReturnWrapper.CREATOR; a count of -1 yields a null list.
            returnResults = in.createTypedArrayList(PSODataResultReturnWrapper.CREATOR);

        } else {
            // Must match ParcelableUtil.writeList on the write side, because this layout has no
            // size to fall back on.
            returnResults = ParcelableUtil.readList(PSODataResultReturnWrapper.CREATOR, in);

        }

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
        if (withSize) {
            // An empty list writes only a count of 0, so the framed record is 8 bytes including
            // the prefix.
            dest.writeTypedList(returnResults);
        } else {
            ParcelableUtil.writeList(dest, returnResults);
        }

        if (withSize) {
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

    public static final Creator<PSODataResultReturnList> CREATOR = new Creator<PSODataResultReturnList>() {
        @Override
        public PSODataResultReturnList createFromParcel(Parcel in) {
            return new PSODataResultReturnList(in);
        }

        @Override
        public PSODataResultReturnList[] newArray(int size) {
            return new PSODataResultReturnList[size];
        }
    };

    @Override
    public String toString() {
        return "PSODataResultReturnList{" +
                "returnResults=" + returnResults +
                '}';
    }
}
