package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80081 model: option, type after the base fields, in JSON and in a Parcel.
 */
public class ReqNoticeOperateModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqNoticeOperateModel> CREATOR = new Parcelable.Creator<ReqNoticeOperateModel>() {
        @Override
        public ReqNoticeOperateModel createFromParcel(Parcel in) {
            return new ReqNoticeOperateModel(in);
        }

        @Override
        public ReqNoticeOperateModel[] newArray(int size) {
            return new ReqNoticeOperateModel[size];
        }
    };

    public int option;
    public int type;

    public ReqNoticeOperateModel() {
        setProtocolID(80081);
    }

    public ReqNoticeOperateModel(int option, int type) {
        setProtocolID(80081);
        this.option = option;
        this.type = type;
    }

    public ReqNoticeOperateModel(Parcel in) {
        super(in);
        this.option = in.readInt();
        this.type = in.readInt();
    }

    public int getOption() {
        return this.option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.option);
        dest.writeInt(this.type);
    }
}
