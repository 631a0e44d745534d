package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30417 model: operaSelect after the base fields, in JSON and in a Parcel.
 */
public class ParkOperaModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ParkOperaModel> CREATOR = new Parcelable.Creator<ParkOperaModel>() {
        @Override
        public ParkOperaModel createFromParcel(Parcel in) {
            return new ParkOperaModel(in);
        }

        @Override
        public ParkOperaModel[] newArray(int size) {
            return new ParkOperaModel[size];
        }
    };

    public int operaSelect;

    public ParkOperaModel() {
        setProtocolID(30417);
    }

    public ParkOperaModel(Parcel in) {
        super(in);
        this.operaSelect = in.readInt();
    }

    public int getOperaSelect() {
        return this.operaSelect;
    }

    public void setOperaSelect(int operaSelect) {
        this.operaSelect = operaSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.operaSelect);
    }
}
