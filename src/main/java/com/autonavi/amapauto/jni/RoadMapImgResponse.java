/*
 * Parcelable holding a road map image from native code: a type that selects the receiver, the
 * image bytes, and their width and height. When the thread-local flag in ThreadLocalFlags is set,
 * the record starts with an int giving its total size, so a reader can land on the record's end
 * whatever it managed to parse. Without the flag the fields follow one another with no header.
 * Writer and reader must run with the same flag value.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.ThreadLocalFlags;

public class RoadMapImgResponse implements Parcelable {
    public static final Parcelable.Creator<RoadMapImgResponse> CREATOR = new Parcelable.Creator<RoadMapImgResponse>() {
        @Override
        public RoadMapImgResponse createFromParcel(Parcel param1Parcel) {
            return new RoadMapImgResponse(param1Parcel);
        }

        @Override
        public RoadMapImgResponse[] newArray(int param1Int) {
            return new RoadMapImgResponse[param1Int];
        }
    };
    public int height;

    public byte[] roadmap;

    public int type;

    public int width;

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel paramParcel, boolean paramBoolean, int paramInt1, int paramInt2) {
        this.type = paramParcel.readInt();
        // createByteArray reads a length-prefixed array, matching writeByteArray on the write
        // side.
        this.roadmap = paramParcel.createByteArray();
        // with a size header, stop once the declared size has been read
        if (paramBoolean && paramParcel.dataPosition() - paramInt1 >= paramInt2)
            return;
        this.width = paramParcel.readInt();
        this.height = paramParcel.readInt();
    }

    public String toString() {
        return "RoadMapImgResponse{type=" + this.type + ", roadmap=" + Arrays.toString(this.roadmap) + ", width=" + this.width + ", height=" + this.height + '}';
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        int i, j;
        Object object = ThreadLocalFlags.flag.get();
        // A null flag counts as false.
        if (object != null && ThreadLocalFlags.flag.get().booleanValue()) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            // placeholder for the size header, filled in below
            j = paramParcel.dataPosition();
            // The header counts itself: the value stored is the distance from the header's own
            // start to the end of the record.
            paramParcel.writeInt(0);
        } else {
            j = 0;
        }
        paramParcel.writeInt(this.type);
        paramParcel.writeByteArray(this.roadmap);
        paramParcel.writeInt(this.width);
        paramParcel.writeInt(this.height);
        if (i != 0) {
            int k = paramParcel.dataPosition();
            paramParcel.setDataPosition(j);
            // Example: starting at offset 0 with a 3-byte image, the record is header 4 + type 4 +
            // array length 4 + 3 bytes padded to 4 + width 4 + height 4, so 24 is written into the
            // header.
            paramParcel.writeInt(k - j);
            // Moving back to the end lets later writes follow this record instead of overwriting
            // it.
            paramParcel.setDataPosition(k);
        }
    }

    public RoadMapImgResponse() {}

    public RoadMapImgResponse(Parcel paramParcel) {
        boolean bool = false;
        if (ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get().booleanValue())
            bool = true;
        if (bool) {
            int i = paramParcel.dataPosition();
            int j = paramParcel.readInt();
            // A negative size leaves every field at its default, with the position just past the
            // header.
            if (j < 0)
                return;
            int k;
            try {
                readFromParcel(paramParcel, true, i, j);
                k = paramParcel.dataPosition();
            } catch (Throwable e) {
                // On a read failure the position still jumps to the declared end before the error
                // is rethrown, which keeps the parcel aligned for the data that follows.
                paramParcel.setDataPosition(i + j);
                throw e;
            }
            if (k - i >= j) {
                paramParcel.setDataPosition(i + j);
                return;
            }
            // Both outcomes end at start plus declared size, skipping any bytes beyond the fields
            // read here.
            paramParcel.setDataPosition(i + j);
            return;
        }
        readFromParcel(paramParcel, false, 0, 0);
    }
}
