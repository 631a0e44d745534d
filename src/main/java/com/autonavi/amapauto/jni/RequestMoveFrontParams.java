/*
 * Parcelable request to bring a screen forward. It carries a request id, a logical screen code in
 * displayId, and an optional Android display id in rawDisplayId.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestMoveFrontParams implements Parcelable {
    public static final Parcelable.Creator<RequestMoveFrontParams> CREATOR = new Parcelable.Creator<RequestMoveFrontParams>() {
        @Override
        public RequestMoveFrontParams createFromParcel(Parcel param1Parcel) {
            return new RequestMoveFrontParams(param1Parcel);
        }

        @Override
        public RequestMoveFrontParams[] newArray(int param1Int) {
            return new RequestMoveFrontParams[param1Int];
        }
    };

    public int displayId;

    /**
     * Read only for the co-driver screen; zero or a negative value falls back to a default
     * display.
     */
    public int rawDisplayId;

    public int requestId;

    public String toString() {
        return "RequestMoveFrontParams{requestId=" +
                this.requestId + ", displayId=" + this.displayId + ", rawDisplayId=" + this.rawDisplayId + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // Writes three ints in the order requestId, displayId, rawDisplayId. This matches the
        // Parcel constructor below, and both sides must keep that order.
        paramParcel.writeInt(this.requestId);
        paramParcel.writeInt(this.displayId);
        paramParcel.writeInt(this.rawDisplayId);
    }

    public RequestMoveFrontParams() {}

    public RequestMoveFrontParams(Parcel paramParcel) {
        this.requestId = paramParcel.readInt();
        this.displayId = paramParcel.readInt();
        this.rawDisplayId = paramParcel.readInt();
    }
}
