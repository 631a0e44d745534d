package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by ArrivePoiResidualEnergyAction.
 */
public class RspArrivePOIResidualEnegryModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspArrivePOIResidualEnegryModel> CREATOR = new Parcelable.Creator<RspArrivePOIResidualEnegryModel>() {
        @Override
        public RspArrivePOIResidualEnegryModel createFromParcel(Parcel in) {
            return new RspArrivePOIResidualEnegryModel(in);
        }

        @Override
        public RspArrivePOIResidualEnegryModel[] newArray(int size) {
            return new RspArrivePOIResidualEnegryModel[size];
        }
    };

    public int arrivePOIResidualEnegry;

    public RspArrivePOIResidualEnegryModel() {
    }

    public RspArrivePOIResidualEnegryModel(Parcel in) {
        super(in);
        this.arrivePOIResidualEnegry = in.readInt();
    }

    public int getArrivePOIResidualEnegry() {
        return this.arrivePOIResidualEnegry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.arrivePOIResidualEnegry);
    }
}
