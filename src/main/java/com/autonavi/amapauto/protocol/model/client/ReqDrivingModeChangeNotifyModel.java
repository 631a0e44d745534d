package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80036 model: drivemodeState after the base fields, in JSON and in a Parcel.
 */
public class ReqDrivingModeChangeNotifyModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqDrivingModeChangeNotifyModel> CREATOR = new Parcelable.Creator<ReqDrivingModeChangeNotifyModel>() {
        @Override
        public ReqDrivingModeChangeNotifyModel createFromParcel(Parcel in) {
            return new ReqDrivingModeChangeNotifyModel(in);
        }

        @Override
        public ReqDrivingModeChangeNotifyModel[] newArray(int size) {
            return new ReqDrivingModeChangeNotifyModel[size];
        }
    };

    public int drivemodeState;

    public ReqDrivingModeChangeNotifyModel() {
        setProtocolID(80036);
    }

    public ReqDrivingModeChangeNotifyModel(Parcel in) {
        super(in);
        this.drivemodeState = in.readInt();
    }

    public int getDrivemodeState() {
        return this.drivemodeState;
    }

    public void setDrivemodeState(int drivemodeState) {
        this.drivemodeState = drivemodeState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.drivemodeState);
    }
}
