package com.autonavi.amapauto.protocol.model.client.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30304 model: radius, sortrule, searchCenter, keyWord, maxCount after the base fields,
 * in JSON and in a Parcel.
 */
public class HomeCompanyAroundSearchModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<HomeCompanyAroundSearchModel> CREATOR = new Parcelable.Creator<HomeCompanyAroundSearchModel>() {
        @Override
        public HomeCompanyAroundSearchModel createFromParcel(Parcel in) {
            return new HomeCompanyAroundSearchModel(in);
        }

        @Override
        public HomeCompanyAroundSearchModel[] newArray(int size) {
            return new HomeCompanyAroundSearchModel[size];
        }
    };

    public int radius;
    public int sortrule;
    public int searchCenter;
    public String keyWord;
    public int maxCount;

    public HomeCompanyAroundSearchModel() {
        setProtocolID(30304);
    }

    public HomeCompanyAroundSearchModel(Parcel in) {
        super(in);
        this.radius = in.readInt();
        this.sortrule = in.readInt();
        this.searchCenter = in.readInt();
        this.keyWord = in.readString();
        this.maxCount = in.readInt();
    }

    public int getRadius() {
        return this.radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getSortrule() {
        return this.sortrule;
    }

    public void setSortrule(int sortrule) {
        this.sortrule = sortrule;
    }

    public int getSearchCenter() {
        return this.searchCenter;
    }

    public void setSearchCenter(int searchCenter) {
        this.searchCenter = searchCenter;
    }

    public String getKeyWord() {
        return this.keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.radius);
        dest.writeInt(this.sortrule);
        dest.writeInt(this.searchCenter);
        dest.writeString(this.keyWord);
        dest.writeInt(this.maxCount);
    }
}
