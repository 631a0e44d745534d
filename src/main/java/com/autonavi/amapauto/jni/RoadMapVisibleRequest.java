/*
 * Parcelable request telling native code whether a road map view of a given type is visible, and
 * at what size. Like RoadMapImgResponse, it has two wire forms chosen by the ThreadLocalFlags
 * flag. With the flag, a size header leads the record and visible is a full int. Without it there
 * is no header and visible is a single byte. Reader and writer must agree on the flag.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ThreadLocalFlags;

public class RoadMapVisibleRequest implements Parcelable {
    public static final Parcelable.Creator<RoadMapVisibleRequest> CREATOR = new Parcelable.Creator<RoadMapVisibleRequest>() {
        @Override
        public RoadMapVisibleRequest createFromParcel(Parcel param1Parcel) {
            return new RoadMapVisibleRequest(param1Parcel);
        }

        @Override
        public RoadMapVisibleRequest[] newArray(int param1Int) {
            return new RoadMapVisibleRequest[param1Int];
        }
    };
    public int height;

    public int type;

    public boolean visible;

    public int width;

    public int describeContents() {
        return 0;
    }

    /**
     * This reader ignores its start and size arguments and always reads all four fields; the
     * constructor does any skipping to the declared end.
     */
    public void readFromParcel(Parcel paramParcel, boolean paramBoolean, int paramInt1, int paramInt2) {
        boolean bool1, bool2;
        this.type = paramParcel.readInt();
        if (paramBoolean) {
            // The framed form reads visible as an int, matching the writeInt used in that mode.
            if (paramParcel.readInt() != 0) {
                bool1 = true;
            } else {
                bool1 = false;
            }
            this.visible = bool1;
        } else {
            // The plain form reads a single byte, mirroring writeByte.
            if (paramParcel.readByte() != 0) {
                bool2 = true;
            } else {
                bool2 = false;
            }
            this.visible = bool2;
        }
        this.width = paramParcel.readInt();
        this.height = paramParcel.readInt();
    }

    public String toString() {
        return "RoadMapVisibleRequest{type=" + this.type + ", visible=" + this.visible + ", width=" + this.width + ", height=" + this.height + '}';
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        int i, j;
        Object object = ThreadLocalFlags.flag.get();
        // A null flag is treated as false.
        if (object != null && ThreadLocalFlags.flag.get().booleanValue()) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            // placeholder for the size header, filled in below
            j = paramParcel.dataPosition();
            paramParcel.writeInt(0);
        } else {
            j = 0;
        }
        paramParcel.writeInt(this.type);
        if (i != 0) {
            // The boolean's encoding depends on the mode: an int here, a byte below. Reading with
            // the wrong mode therefore misaligns width and height.
            paramParcel.writeInt(this.visible ? 1 : 0);
        } else {
            paramParcel.writeByte((byte)(this.visible ? 1 : 0));
        }
        paramParcel.writeInt(this.width);
        paramParcel.writeInt(this.height);
        if (i != 0) {
            i = paramParcel.dataPosition();
            paramParcel.setDataPosition(j);
            // Example: at offset 0 the framed record holds header, type, visible, width and
            // height, five ints, so 20 is written into the header.
            paramParcel.writeInt(i - j);
            paramParcel.setDataPosition(i);
        }
    }

    public RoadMapVisibleRequest() {}

    public RoadMapVisibleRequest(Parcel paramParcel) {
        boolean bool = false;
        if (ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get().booleanValue())
            bool = true;
        if (bool) {
            int i = paramParcel.dataPosition();
            int j = paramParcel.readInt();
            // A negative size returns with default fields and the position just after the header.
            if (j < 0)
                return;
            int k;
            try {
                readFromParcel(paramParcel, true, i, j);
                k = paramParcel.dataPosition();
            } catch (Throwable e) {
                // A failed read still moves the position to the declared end before the error is
                // rethrown.
                paramParcel.setDataPosition(i + j);
                throw e;
            }
            if (k - i >= j) {
                paramParcel.setDataPosition(i + j);
                return;
            }
            // The position ends at start plus declared size on every path, dropping any extra
            // bytes in the record.
            paramParcel.setDataPosition(i + j);
            return;
        }
        readFromParcel(paramParcel, false, 0, 0);
    }
}
