package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80099 model: guideinfoOutput after the base fields, in JSON and in a Parcel.
 */
public class ReqGuideInfoOutputModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGuideInfoOutputModel> CREATOR = new Parcelable.Creator<ReqGuideInfoOutputModel>() {
        @Override
        public ReqGuideInfoOutputModel createFromParcel(Parcel in) {
            return new ReqGuideInfoOutputModel(in);
        }

        @Override
        public ReqGuideInfoOutputModel[] newArray(int size) {
            return new ReqGuideInfoOutputModel[size];
        }
    };

    public int guideinfoOutput;

    public ReqGuideInfoOutputModel() {
        setProtocolID(80099);
    }

    public ReqGuideInfoOutputModel(Parcel in) {
        super(in);
        this.guideinfoOutput = in.readInt();
    }

    public int getGuideinfoOutput() {
        return this.guideinfoOutput;
    }

    public void setGuideinfoOutput(int guideinfoOutput) {
        this.guideinfoOutput = guideinfoOutput;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.guideinfoOutput);
    }
}
