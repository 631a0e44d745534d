package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80044 model: sourceApp after the base fields, in JSON and in a Parcel.
 */
public class ReqEnterAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqEnterAutoModel> CREATOR = new Parcelable.Creator<ReqEnterAutoModel>() {
        @Override
        public ReqEnterAutoModel createFromParcel(Parcel in) {
            return new ReqEnterAutoModel(in);
        }

        @Override
        public ReqEnterAutoModel[] newArray(int size) {
            return new ReqEnterAutoModel[size];
        }
    };

    public String sourceApp;

    public ReqEnterAutoModel() {
        setProtocolID(80044);
    }

    public ReqEnterAutoModel(Parcel in) {
        super(in);
        this.sourceApp = in.readString();
    }

    public String getSourceApp() {
        return this.sourceApp;
    }

    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sourceApp);
    }
}
