/*
 * Wraps a list of PSODataOperateAction records for Parcel transfer. Like its elements, it decides
 * per call, from ThreadLocalFlags.flag, whether to frame itself with a back-filled size prefix.
 * With the flag true, the list goes through Parcel's typed-list methods. Each element's
 * writeToParcel and Parcel constructor check the same thread-local flag, so every element carries
 * its own size prefix inside the list's frame. With the flag false, ParcelableUtil.writeList and
 * readList handle the list, and both sides must use that pair.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.ParcelableUtil;
import unnamed.ThreadLocalFlags;

public class PSODataOperateActionList implements Parcelable {

    public List<PSODataOperateAction> actions;


    public PSODataOperateActionList() {
    }

    public PSODataOperateActionList(Parcel in) {
        if (ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get()) {
            // the size prefix counts from its own position
            int origPos = in.dataPosition();

            // A negative size leaves actions null and stops right after the prefix.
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

        if (origin) {
            // createTypedArrayList reads a count, and -1 gives a null list. Then, for each
            // element, it reads a presence int and, when that is non-zero, calls
            // PSODataOperateAction.CREATOR, which applies the element-level framing.
            actions = in.createTypedArrayList(PSODataOperateAction.CREATOR);

        } else {
            // Must mirror ParcelableUtil.writeList on the write side, since no size prefix guards
            // this layout.
            actions = ParcelableUtil.readList(PSODataOperateAction.CREATOR, in);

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
            // writeTypedList writes -1 for a null list and a 0 marker for each null element, which
            // createTypedArrayList reads back as null entries.
            dest.writeTypedList(actions);
        } else {
            ParcelableUtil.writeList(dest, actions);
        }

        if (withSize) {
            // The stored size covers the prefix, the count and every element's bytes, so the
            // reader can skip the whole list in one jump.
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

    public static final Creator<PSODataOperateActionList> CREATOR = new Creator<PSODataOperateActionList>() {
        @Override
        public PSODataOperateActionList createFromParcel(Parcel in) {
            return new PSODataOperateActionList(in);
        }

        @Override
        public PSODataOperateActionList[] newArray(int size) {
            return new PSODataOperateActionList[size];
        }
    };

    @Override
    public String toString() {
        return "PSODataOperateActionList{" +
                "pSODataOperateActionList=" + actions +
                '}';
    }
}
