package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30002 model: type after the base fields, in JSON and in a Parcel.
 */
public class ShowMyLocationModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ShowMyLocationModel> CREATOR = new Parcelable.Creator<ShowMyLocationModel>() {
        @Override
        public ShowMyLocationModel createFromParcel(Parcel in) {
            return new ShowMyLocationModel(in);
        }

        @Override
        public ShowMyLocationModel[] newArray(int size) {
            return new ShowMyLocationModel[size];
        }
    };

    public int type;

    public ShowMyLocationModel() {
        setProtocolID(30002);
    }

    public ShowMyLocationModel(int type) {
        setProtocolID(30002);
        this.type = type;
    }

    public ShowMyLocationModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public int getShowMyLocationType() {
        return this.type;
    }

    public void setShowMyLocationType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }
}
