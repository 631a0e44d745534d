package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30436 model: enable after the base fields, in JSON and in a Parcel.
 */
public class TmcSegmentDispatchControlModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<TmcSegmentDispatchControlModel> CREATOR = new Parcelable.Creator<TmcSegmentDispatchControlModel>() {
        @Override
        public TmcSegmentDispatchControlModel createFromParcel(Parcel in) {
            return new TmcSegmentDispatchControlModel(in);
        }

        @Override
        public TmcSegmentDispatchControlModel[] newArray(int size) {
            return new TmcSegmentDispatchControlModel[size];
        }
    };

    public int enable;

    public TmcSegmentDispatchControlModel() {
        setProtocolID(30436);
    }

    public TmcSegmentDispatchControlModel(Parcel in) {
        super(in);
        this.enable = in.readInt();
    }

    public int getEnable() {
        return this.enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.enable);
    }
}
