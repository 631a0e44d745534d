package com.autonavi.amapauto.protocol.model.client.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Protocol 30300 model: city, sortrule, isRecommend after the SearchBaseModel fields, in JSON and
 * in a Parcel. Fields added in a later model version (up to 4) reach the Parcel only when the data
 * version is at least that version.
 */
public class KeyWordSearchModel extends SearchBaseModel {
    public static final Parcelable.Creator<KeyWordSearchModel> CREATOR = new Parcelable.Creator<KeyWordSearchModel>() {
        @Override
        public KeyWordSearchModel createFromParcel(Parcel in) {
            return new KeyWordSearchModel(in);
        }

        @Override
        public KeyWordSearchModel[] newArray(int size) {
            return new KeyWordSearchModel[size];
        }
    };

    public String city;
    public int sortrule;
    public boolean isRecommend;

    public KeyWordSearchModel() {
        setProtocolID(30300);
    }

    public KeyWordSearchModel(int searchType, String keywords) {
        super(searchType, keywords);
        setProtocolID(30300);
    }

    public KeyWordSearchModel(Parcel in) {
        super(in);
        this.city = in.readString();
        this.sortrule = in.readInt();
        if (getDataVersion() >= 4) {
            this.isRecommend = in.readByte() != 0;
        }
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSortrule() {
        return this.sortrule;
    }

    public void setSortrule(int sortrule) {
        this.sortrule = sortrule;
    }

    public boolean getIsRecommend() {
        return this.isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    @Override
    public int getModelVersion() {
        return 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.city);
        dest.writeInt(this.sortrule);
        if (getDataVersion() >= 4) {
            dest.writeByte((byte) (this.isRecommend ? 1 : 0));
        }
    }
}
