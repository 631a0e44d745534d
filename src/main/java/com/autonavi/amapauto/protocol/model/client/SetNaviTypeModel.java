package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30432 model: naviType, cruiseType, exitAR after the base fields, in JSON and in a
 * Parcel. Fields added in a later model version (up to 1) reach the Parcel only when the data
 * version is at least that version.
 */
public class SetNaviTypeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SetNaviTypeModel> CREATOR = new Parcelable.Creator<SetNaviTypeModel>() {
        @Override
        public SetNaviTypeModel createFromParcel(Parcel in) {
            return new SetNaviTypeModel(in);
        }

        @Override
        public SetNaviTypeModel[] newArray(int size) {
            return new SetNaviTypeModel[size];
        }
    };

    public int naviType;
    public int cruiseType;
    public int exitAR;

    public SetNaviTypeModel() {
        setProtocolID(30432);
    }

    public SetNaviTypeModel(Parcel in) {
        super(in);
        this.naviType = in.readInt();
        this.cruiseType = in.readInt();
        if (getDataVersion() >= 1) {
            this.exitAR = in.readInt();
        }
    }

    public int getNaviType() {
        return this.naviType;
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }

    public int getCruiseType() {
        return this.cruiseType;
    }

    public void setCruiseType(int cruiseType) {
        this.cruiseType = cruiseType;
    }

    public int getExitAR() {
        return this.exitAR;
    }

    public void setExitAR(int exitAR) {
        this.exitAR = exitAR;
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
        dest.writeInt(this.naviType);
        dest.writeInt(this.cruiseType);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.exitAR);
        }
    }
}
