package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.HotWordInfo;

/**
 * Model of protocol 80170, used by ProtocolDistributeManager and RegistVrKeywordsAction.
 */
public class ReqRegistVRKeywordsModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqRegistVRKeywordsModel> CREATOR = new Parcelable.Creator<ReqRegistVRKeywordsModel>() {
        @Override
        public ReqRegistVRKeywordsModel createFromParcel(Parcel in) {
            return new ReqRegistVRKeywordsModel(in);
        }

        @Override
        public ReqRegistVRKeywordsModel[] newArray(int size) {
            return new ReqRegistVRKeywordsModel[size];
        }
    };

    public String[] keywords;
    public String pageId;
    public HotWordInfo[] data;

    public ReqRegistVRKeywordsModel() {
        setProtocolID(80170);
    }

    public ReqRegistVRKeywordsModel(Parcel in) {
        super(in);
        this.keywords = in.createStringArray();
        this.pageId = in.readString();
        this.data = in.createTypedArray(HotWordInfo.CREATOR);
    }

    public String[] getKeywords() {
        return this.keywords;
    }

    public String getPageId() {
        return this.pageId;
    }

    public HotWordInfo[] getData() {
        return this.data;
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
        dest.writeStringArray(this.keywords);
        dest.writeString(this.pageId);
        dest.writeTypedArray(this.data, flags);
    }
}
