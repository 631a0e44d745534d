/*
 * Parcelable reply to a move-back request: the echoed request id and whether the move took effect.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseMoveBackParams implements Parcelable {
    public static final Parcelable.Creator<ResponseMoveBackParams> CREATOR = new Parcelable.Creator<ResponseMoveBackParams>() {
        @Override
        public ResponseMoveBackParams createFromParcel(Parcel param1Parcel) {
            return new ResponseMoveBackParams(param1Parcel);
        }

        @Override
        public ResponseMoveBackParams[] newArray(int param1Int) {
            return new ResponseMoveBackParams[param1Int];
        }
    };

    public int requestId;

    public boolean success;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeInt(this.requestId);
        // The boolean travels as one byte holding 1 or 0, right after the int request id.
        paramParcel.writeByte((byte)(this.success ? 1 : 0));
    }

    public ResponseMoveBackParams() {}

    public ResponseMoveBackParams(Parcel paramParcel) {
        this.requestId = paramParcel.readInt();
        boolean bool = false;
        // Any non-zero byte reads back as true, so a value written here round-trips unchanged.
        if (paramParcel.readByte() != 0)
            bool = true;
        this.success = bool;
    }
}
