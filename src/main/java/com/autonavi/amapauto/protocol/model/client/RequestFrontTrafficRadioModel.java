package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30408 model: iFrontDistance, isThirdparty, ttsBroadcast after the base fields, in JSON
 * and in a Parcel. Fields added in a later model version (up to 1) reach the Parcel only when the
 * data version is at least that version.
 */
public class RequestFrontTrafficRadioModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestFrontTrafficRadioModel> CREATOR = new Parcelable.Creator<RequestFrontTrafficRadioModel>() {
        @Override
        public RequestFrontTrafficRadioModel createFromParcel(Parcel in) {
            return new RequestFrontTrafficRadioModel(in);
        }

        @Override
        public RequestFrontTrafficRadioModel[] newArray(int size) {
            return new RequestFrontTrafficRadioModel[size];
        }
    };

    public int iFrontDistance;
    public boolean isThirdparty;
    public int ttsBroadcast;

    public RequestFrontTrafficRadioModel() {
        setProtocolID(30408);
    }

    public RequestFrontTrafficRadioModel(Parcel in) {
        super(in);
        this.iFrontDistance = in.readInt();
        this.isThirdparty = in.readByte() != 0;
        if (getDataVersion() >= 1) {
            this.ttsBroadcast = in.readInt();
        }
    }

    public int getiFrontDistance() {
        return this.iFrontDistance;
    }

    public void setiFrontDistance(int iFrontDistance) {
        this.iFrontDistance = iFrontDistance;
    }

    public boolean isThirdparty() {
        return this.isThirdparty;
    }

    public void setThirdparty(boolean isThirdparty) {
        this.isThirdparty = isThirdparty;
    }

    public int getTtsBroadcast() {
        return this.ttsBroadcast;
    }

    public void setTtsBroadcast(int ttsBroadcast) {
        this.ttsBroadcast = ttsBroadcast;
    }

    @Override
    public int getModelVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.iFrontDistance);
        dest.writeByte((byte) (this.isThirdparty ? 1 : 0));
        if (getDataVersion() >= 1) {
            dest.writeInt(this.ttsBroadcast);
        }
    }
}
