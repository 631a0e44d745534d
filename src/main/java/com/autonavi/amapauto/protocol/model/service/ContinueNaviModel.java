package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 30422, used by ContinueNaviMessageAction and ProtocolDistributeManager.
 */
public class ContinueNaviModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ContinueNaviModel> CREATOR = new Parcelable.Creator<ContinueNaviModel>() {
        @Override
        public ContinueNaviModel createFromParcel(Parcel in) {
            return new ContinueNaviModel(in);
        }

        @Override
        public ContinueNaviModel[] newArray(int size) {
            return new ContinueNaviModel[size];
        }
    };

    public int type;
    public String content;
    public boolean isShow;
    public boolean isTop;
    public int msgType;
    public String message;

    public ContinueNaviModel() {
        setProtocolID(30422);
    }

    public ContinueNaviModel(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.content = in.readString();
        this.isShow = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.msgType = in.readInt();
        this.message = in.readString();
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsShow() {
        return this.isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsTop() {
        return this.isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMessage(String message) {
        this.message = message;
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
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeByte((byte) (this.isShow ? 1 : 0));
        dest.writeByte((byte) (this.isTop ? 1 : 0));
        dest.writeInt(this.msgType);
        dest.writeString(this.message);
    }
}
