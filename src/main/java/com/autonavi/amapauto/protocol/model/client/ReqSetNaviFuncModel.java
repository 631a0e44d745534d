package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80168 model: setNavifunc after the base fields, in JSON and in a Parcel.
 */
public class ReqSetNaviFuncModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSetNaviFuncModel> CREATOR = new Parcelable.Creator<ReqSetNaviFuncModel>() {
        @Override
        public ReqSetNaviFuncModel createFromParcel(Parcel in) {
            return new ReqSetNaviFuncModel(in);
        }

        @Override
        public ReqSetNaviFuncModel[] newArray(int size) {
            return new ReqSetNaviFuncModel[size];
        }
    };

    public int setNavifunc;

    public ReqSetNaviFuncModel() {
        setProtocolID(80168);
    }

    public ReqSetNaviFuncModel(Parcel in) {
        super(in);
        this.setNavifunc = in.readInt();
    }

    public int getSetNavifunc() {
        return this.setNavifunc;
    }

    public void setSetNavifunc(int setNavifunc) {
        this.setNavifunc = setNavifunc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.setNavifunc);
    }
}
