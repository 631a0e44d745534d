package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80165 model: requestMapdownload after the base fields, in JSON and in a Parcel.
 */
public class ReqMapDownloadModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqMapDownloadModel> CREATOR = new Parcelable.Creator<ReqMapDownloadModel>() {
        @Override
        public ReqMapDownloadModel createFromParcel(Parcel in) {
            return new ReqMapDownloadModel(in);
        }

        @Override
        public ReqMapDownloadModel[] newArray(int size) {
            return new ReqMapDownloadModel[size];
        }
    };

    public String[] requestMapdownload;

    public ReqMapDownloadModel() {
        setProtocolID(80165);
    }

    public ReqMapDownloadModel(Parcel in) {
        super(in);
        this.requestMapdownload = in.createStringArray();
    }

    public String[] getRequestMapdownload() {
        return this.requestMapdownload;
    }

    public void setRequestMapdownload(String[] requestMapdownload) {
        this.requestMapdownload = requestMapdownload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(this.requestMapdownload);
    }
}
