package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30011 model: naviBroadcastType after the base fields, in JSON and in a Parcel.
 */
public class ReportNaviModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReportNaviModel> CREATOR = new Parcelable.Creator<ReportNaviModel>() {
        @Override
        public ReportNaviModel createFromParcel(Parcel in) {
            return new ReportNaviModel(in);
        }

        @Override
        public ReportNaviModel[] newArray(int size) {
            return new ReportNaviModel[size];
        }
    };

    public int naviBroadcastType;

    public ReportNaviModel() {
        setProtocolID(30011);
    }

    public ReportNaviModel(Parcel in) {
        super(in);
        this.naviBroadcastType = in.readInt();
    }

    public int getNaviBroadcastType() {
        return this.naviBroadcastType;
    }

    public void setNaviBroadcastType(int naviBroadcastType) {
        this.naviBroadcastType = naviBroadcastType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.naviBroadcastType);
    }
}
