package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80127 model: isCancel, isStartNavi after the base fields, in JSON and in a Parcel.
 */
public class ReqChooseHomeAndCompanyInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqChooseHomeAndCompanyInfoModel> CREATOR = new Parcelable.Creator<ReqChooseHomeAndCompanyInfoModel>() {
        @Override
        public ReqChooseHomeAndCompanyInfoModel createFromParcel(Parcel in) {
            return new ReqChooseHomeAndCompanyInfoModel(in);
        }

        @Override
        public ReqChooseHomeAndCompanyInfoModel[] newArray(int size) {
            return new ReqChooseHomeAndCompanyInfoModel[size];
        }
    };

    public int isCancel;
    public int isStartNavi;

    public ReqChooseHomeAndCompanyInfoModel() {
        setProtocolID(80127);
    }

    public ReqChooseHomeAndCompanyInfoModel(Parcel in) {
        super(in);
        this.isCancel = in.readInt();
        this.isStartNavi = in.readInt();
    }

    public int getIsCancel() {
        return this.isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public int getIsStartNavi() {
        return this.isStartNavi;
    }

    public void setIsStartNavi(int isStartNavi) {
        this.isStartNavi = isStartNavi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isCancel);
        dest.writeInt(this.isStartNavi);
    }
}
