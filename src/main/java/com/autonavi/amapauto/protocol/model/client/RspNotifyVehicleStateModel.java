package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80040 model: state, type after the base fields, in JSON and in a Parcel.
 */
public class RspNotifyVehicleStateModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspNotifyVehicleStateModel> CREATOR = new Parcelable.Creator<RspNotifyVehicleStateModel>() {
        @Override
        public RspNotifyVehicleStateModel createFromParcel(Parcel in) {
            return new RspNotifyVehicleStateModel(in);
        }

        @Override
        public RspNotifyVehicleStateModel[] newArray(int size) {
            return new RspNotifyVehicleStateModel[size];
        }
    };

    public int state;
    public int type;

    public RspNotifyVehicleStateModel() {
        setProtocolID(80040);
    }

    public RspNotifyVehicleStateModel(Parcel in) {
        super(in);
        this.state = in.readInt();
        this.type = in.readInt();
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
    }
}
