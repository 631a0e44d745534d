/*
 * Parcelable reply to a move-front request: the echoed request id and whether an activity was
 * started.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseMoveFrontParams implements Parcelable {
    public static final Parcelable.Creator<ResponseMoveFrontParams> CREATOR = new Parcelable.Creator<ResponseMoveFrontParams>() {
        @Override
        public ResponseMoveFrontParams createFromParcel(Parcel param1Parcel) {
            return new ResponseMoveFrontParams(param1Parcel);
        }

        @Override
        public ResponseMoveFrontParams[] newArray(int param1Int) {
            return new ResponseMoveFrontParams[param1Int];
        }
    };

    public int requestId;

    public boolean success;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeInt(this.requestId);
        // success is written as a single byte, 1 for true and 0 for false, following the request
        // id.
        paramParcel.writeByte((byte)(this.success ? 1 : 0));
    }

    public ResponseMoveFrontParams() {}

    public ResponseMoveFrontParams(Parcel paramParcel) {
        this.requestId = paramParcel.readInt();
        boolean bool = false;
        // A non-zero byte is read as true, mirroring the write above.
        if (paramParcel.readByte() != 0)
            bool = true;
        this.success = bool;
    }
}
