package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30420 model: operaType after the base fields, in JSON and in a Parcel.
 */
public class OilLowRemindOperaModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<OilLowRemindOperaModel> CREATOR = new Parcelable.Creator<OilLowRemindOperaModel>() {
        @Override
        public OilLowRemindOperaModel createFromParcel(Parcel in) {
            return new OilLowRemindOperaModel(in);
        }

        @Override
        public OilLowRemindOperaModel[] newArray(int size) {
            return new OilLowRemindOperaModel[size];
        }
    };

    public int operaType;

    public OilLowRemindOperaModel() {
        setProtocolID(30420);
    }

    public OilLowRemindOperaModel(Parcel in) {
        super(in);
        this.operaType = in.readInt();
    }

    public int getOperaType() {
        return this.operaType;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.operaType);
    }
}
