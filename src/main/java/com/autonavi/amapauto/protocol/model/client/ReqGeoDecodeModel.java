package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80160 model: geolatRequst, geolonRequst after the base fields, in JSON and in a Parcel.
 */
public class ReqGeoDecodeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGeoDecodeModel> CREATOR = new Parcelable.Creator<ReqGeoDecodeModel>() {
        @Override
        public ReqGeoDecodeModel createFromParcel(Parcel in) {
            return new ReqGeoDecodeModel(in);
        }

        @Override
        public ReqGeoDecodeModel[] newArray(int size) {
            return new ReqGeoDecodeModel[size];
        }
    };

    public double geolatRequst;
    public double geolonRequst;

    public ReqGeoDecodeModel() {
        setProtocolID(80160);
    }

    public ReqGeoDecodeModel(Parcel in) {
        super(in);
        this.geolatRequst = in.readDouble();
        this.geolonRequst = in.readDouble();
    }

    public double getGeolatRequst() {
        return this.geolatRequst;
    }

    public void setGeolatRequst(double geolatRequst) {
        this.geolatRequst = geolatRequst;
    }

    public double getGeolonRequst() {
        return this.geolonRequst;
    }

    public void setGeolonRequst(double geolonRequst) {
        this.geolonRequst = geolonRequst;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.geolatRequst);
        dest.writeDouble(this.geolonRequst);
    }
}
