package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80162 model: keyword, searchType after the base fields, in JSON and in a Parcel.
 */
public class ReqSearchAlongBySpecialPointModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSearchAlongBySpecialPointModel> CREATOR = new Parcelable.Creator<ReqSearchAlongBySpecialPointModel>() {
        @Override
        public ReqSearchAlongBySpecialPointModel createFromParcel(Parcel in) {
            return new ReqSearchAlongBySpecialPointModel(in);
        }

        @Override
        public ReqSearchAlongBySpecialPointModel[] newArray(int size) {
            return new ReqSearchAlongBySpecialPointModel[size];
        }
    };

    public String keyword;
    public int searchType;

    public ReqSearchAlongBySpecialPointModel() {
        setProtocolID(80162);
    }

    public ReqSearchAlongBySpecialPointModel(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.searchType = in.readInt();
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSearchType() {
        return this.searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeInt(this.searchType);
    }
}
