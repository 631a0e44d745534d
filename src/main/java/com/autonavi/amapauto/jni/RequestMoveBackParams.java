/*
 * Parcelable request naming a display to send to the background, with a request id that the reply
 * echoes.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestMoveBackParams implements Parcelable {
    public static final Parcelable.Creator<RequestMoveBackParams> CREATOR = new Parcelable.Creator<RequestMoveBackParams>() {
        @Override
        public RequestMoveBackParams createFromParcel(Parcel param1Parcel) {
            return new RequestMoveBackParams(param1Parcel);
        }

        @Override
        public RequestMoveBackParams[] newArray(int param1Int) {
            return new RequestMoveBackParams[param1Int];
        }
    };

    public int displayId;

    public int requestId;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // Fields go out as requestId, then displayId. The Parcel constructor reads them in the
        // same order, so the two must change together.
        paramParcel.writeInt(this.requestId);
        paramParcel.writeInt(this.displayId);
    }

    public RequestMoveBackParams() {}

    /**
     * There is no length header, so the parcel must already be positioned at the start of this
     * record.
     */
    public RequestMoveBackParams(Parcel paramParcel) {
        this.requestId = paramParcel.readInt();
        this.displayId = paramParcel.readInt();
    }
}
