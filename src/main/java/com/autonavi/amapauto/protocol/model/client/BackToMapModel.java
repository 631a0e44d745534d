package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30001 model: back to the main map; type follows the base fields, in JSON and in a
 * Parcel.
 */
public class BackToMapModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<BackToMapModel> CREATOR = new Parcelable.Creator<BackToMapModel>() {
        @Override
        public BackToMapModel createFromParcel(Parcel in) {
            return new BackToMapModel(in);
        }

        @Override
        public BackToMapModel[] newArray(int size) {
            return new BackToMapModel[size];
        }
    };

    public int type;

    public BackToMapModel() {
        setProtocolID(30001);
    }

    public BackToMapModel(int type) {
        setProtocolID(30001);
        this.type = type;
    }

    public BackToMapModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public int getType() {
        return this.type;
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
