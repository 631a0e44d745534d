package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30306 model: the page to open; pageType follows the base fields, and displayID is the
 * model's version 1 block.
 */
public class PageJumpModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<PageJumpModel> CREATOR = new Parcelable.Creator<PageJumpModel>() {
        @Override
        public PageJumpModel createFromParcel(Parcel in) {
            return new PageJumpModel(in);
        }

        @Override
        public PageJumpModel[] newArray(int size) {
            return new PageJumpModel[size];
        }
    };

    public int pageType;
    public int displayID;

    public PageJumpModel() {
        setProtocolID(30306);
    }

    public PageJumpModel(Parcel in) {
        super(in);
        this.pageType = in.readInt();
        if (getDataVersion() >= 1) {
            this.displayID = in.readInt();
        }
    }

    public int getPageType() {
        return this.pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getDisplayID() {
        return this.displayID;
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
        dest.writeInt(this.pageType);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.displayID);
        }
    }
}
