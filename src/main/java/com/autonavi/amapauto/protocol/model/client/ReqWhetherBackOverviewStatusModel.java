package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80077 model: autoBackNaviData after the base fields, in JSON and in a Parcel.
 */
public class ReqWhetherBackOverviewStatusModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqWhetherBackOverviewStatusModel> CREATOR = new Parcelable.Creator<ReqWhetherBackOverviewStatusModel>() {
        @Override
        public ReqWhetherBackOverviewStatusModel createFromParcel(Parcel in) {
            return new ReqWhetherBackOverviewStatusModel(in);
        }

        @Override
        public ReqWhetherBackOverviewStatusModel[] newArray(int size) {
            return new ReqWhetherBackOverviewStatusModel[size];
        }
    };

    public int autoBackNaviData;

    public ReqWhetherBackOverviewStatusModel() {
        setProtocolID(80077);
    }

    public ReqWhetherBackOverviewStatusModel(Parcel in) {
        super(in);
        this.autoBackNaviData = in.readInt();
    }

    public int getAutoBackNaviData() {
        return this.autoBackNaviData;
    }

    public void setAutoBackNaviData(int autoBackNaviData) {
        this.autoBackNaviData = autoBackNaviData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.autoBackNaviData);
    }
}
