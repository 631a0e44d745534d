package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30404 model: selectType, isStartNavi after the base fields, in JSON and in a Parcel.
 * Fields added in a later model version (up to 1) reach the Parcel only when the data version is
 * at least that version.
 */
public class SelectRouteModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SelectRouteModel> CREATOR = new Parcelable.Creator<SelectRouteModel>() {
        @Override
        public SelectRouteModel createFromParcel(Parcel in) {
            return new SelectRouteModel(in);
        }

        @Override
        public SelectRouteModel[] newArray(int size) {
            return new SelectRouteModel[size];
        }
    };

    public int selectType;
    public int isStartNavi;

    public SelectRouteModel() {
        setProtocolID(30404);
    }

    public SelectRouteModel(Parcel in) {
        super(in);
        this.selectType = in.readInt();
        if (getDataVersion() >= 1) {
            this.isStartNavi = in.readInt();
        }
    }

    public int getSelectType() {
        return this.selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getIsStartNavi() {
        return this.isStartNavi;
    }

    public void setIsStartNavi(int isStartNavi) {
        this.isStartNavi = isStartNavi;
    }

    @Override
    public int getModelVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selectType);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.isStartNavi);
        }
    }
}
