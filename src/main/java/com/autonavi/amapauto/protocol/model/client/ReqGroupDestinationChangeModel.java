package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80153 model: operaSelect after the base fields, in JSON and in a Parcel.
 */
public class ReqGroupDestinationChangeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGroupDestinationChangeModel> CREATOR = new Parcelable.Creator<ReqGroupDestinationChangeModel>() {
        @Override
        public ReqGroupDestinationChangeModel createFromParcel(Parcel in) {
            return new ReqGroupDestinationChangeModel(in);
        }

        @Override
        public ReqGroupDestinationChangeModel[] newArray(int size) {
            return new ReqGroupDestinationChangeModel[size];
        }
    };

    public int operaSelect;

    public ReqGroupDestinationChangeModel() {
        setProtocolID(80153);
    }

    public ReqGroupDestinationChangeModel(Parcel in) {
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
