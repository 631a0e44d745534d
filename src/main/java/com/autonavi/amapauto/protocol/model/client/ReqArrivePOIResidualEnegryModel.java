package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80188 model: arrivePOILatitude, arrivePOILongitude after the base fields, in JSON and
 * in a Parcel.
 */
public class ReqArrivePOIResidualEnegryModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqArrivePOIResidualEnegryModel> CREATOR = new Parcelable.Creator<ReqArrivePOIResidualEnegryModel>() {
        @Override
        public ReqArrivePOIResidualEnegryModel createFromParcel(Parcel in) {
            return new ReqArrivePOIResidualEnegryModel(in);
        }

        @Override
        public ReqArrivePOIResidualEnegryModel[] newArray(int size) {
            return new ReqArrivePOIResidualEnegryModel[size];
        }
    };

    public double arrivePOILatitude;
    public double arrivePOILongitude;

    public ReqArrivePOIResidualEnegryModel() {
        setProtocolID(80188);
    }

    public ReqArrivePOIResidualEnegryModel(Parcel in) {
        super(in);
        this.arrivePOILatitude = in.readDouble();
        this.arrivePOILongitude = in.readDouble();
    }

    public double getArrivePOILatitude() {
        return this.arrivePOILatitude;
    }

    public void setArrivePOILatitude(double arrivePOILatitude) {
        this.arrivePOILatitude = arrivePOILatitude;
    }

    public double getArrivePOILongitude() {
        return this.arrivePOILongitude;
    }

    public void setArrivePOILongitude(double arrivePOILongitude) {
        this.arrivePOILongitude = arrivePOILongitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.arrivePOILatitude);
        dest.writeDouble(this.arrivePOILongitude);
    }
}
