package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30016 model: naviCruiseType, isSuccess, operaType after the base fields, in JSON and in
 * a Parcel.
 */
public class CruisePlayTypeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<CruisePlayTypeModel> CREATOR = new Parcelable.Creator<CruisePlayTypeModel>() {
        @Override
        public CruisePlayTypeModel createFromParcel(Parcel in) {
            return new CruisePlayTypeModel(in);
        }

        @Override
        public CruisePlayTypeModel[] newArray(int size) {
            return new CruisePlayTypeModel[size];
        }
    };

    public int naviCruiseType;
    public int isSuccess;
    public int operaType;

    public CruisePlayTypeModel() {
        setProtocolID(30016);
    }

    public CruisePlayTypeModel(int naviCruiseType) {
        setProtocolID(30016);
        this.naviCruiseType = naviCruiseType;
    }

    public CruisePlayTypeModel(Parcel in) {
        super(in);
        this.naviCruiseType = in.readInt();
        this.isSuccess = in.readInt();
        this.operaType = in.readInt();
    }

    public int getNaviCruiseType() {
        return this.naviCruiseType;
    }

    public void setNaviCruiseType(int naviCruiseType) {
        this.naviCruiseType = naviCruiseType;
    }

    public int getIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getOperaType() {
        return this.operaType;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.naviCruiseType);
        dest.writeInt(this.isSuccess);
        dest.writeInt(this.operaType);
    }
}
