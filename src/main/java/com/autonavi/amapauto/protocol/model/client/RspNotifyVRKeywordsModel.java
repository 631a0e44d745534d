package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80171 model: keyword, pageId, id, func, value after the base fields, in JSON and in a
 * Parcel. Fields added in a later model version (up to 1) reach the Parcel only when the data
 * version is at least that version.
 */
public class RspNotifyVRKeywordsModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspNotifyVRKeywordsModel> CREATOR = new Parcelable.Creator<RspNotifyVRKeywordsModel>() {
        @Override
        public RspNotifyVRKeywordsModel createFromParcel(Parcel in) {
            return new RspNotifyVRKeywordsModel(in);
        }

        @Override
        public RspNotifyVRKeywordsModel[] newArray(int size) {
            return new RspNotifyVRKeywordsModel[size];
        }
    };

    public String keyword;
    public String pageId;
    public String id;
    public String func;
    public String value;

    public RspNotifyVRKeywordsModel() {
        setProtocolID(80171);
    }

    public RspNotifyVRKeywordsModel(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.pageId = in.readString();
        this.id = in.readString();
        this.func = in.readString();
        if (getDataVersion() >= 1) {
            this.value = in.readString();
        }
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPageId() {
        return this.pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFunc() {
        return this.func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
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
        dest.writeString(this.keyword);
        dest.writeString(this.pageId);
        dest.writeString(this.id);
        dest.writeString(this.func);
        if (getDataVersion() >= 1) {
            dest.writeString(this.value);
        }
    }
}
