package com.autonavi.amapauto.protocol.model.client.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model: searchType, keywords, mylocLon, mylocLat, maxCount, dev, needClassify, needSort,
 * needRange, needCharge, needChildPoi, classify, sort, range, charge, requestType after the base
 * fields, in JSON and in a Parcel. Fields added in a later model version (up to 4) reach the
 * Parcel only when the data version is at least that version.
 */
public class SearchBaseModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SearchBaseModel> CREATOR = new Parcelable.Creator<SearchBaseModel>() {
        @Override
        public SearchBaseModel createFromParcel(Parcel in) {
            return new SearchBaseModel(in);
        }

        @Override
        public SearchBaseModel[] newArray(int size) {
            return new SearchBaseModel[size];
        }
    };

    public int searchType;
    public String keywords;
    public double mylocLon;
    public double mylocLat;
    public int maxCount;
    public int dev;
    public int needClassify;
    public int needSort;
    public int needRange;
    public int needCharge;
    public int needChildPoi;
    public String classify;
    public String sort;
    public String range;
    public String charge;
    public int requestType;

    public SearchBaseModel() {
    }

    public SearchBaseModel(int searchType, String keywords) {
        this.searchType = searchType;
        this.keywords = keywords;
    }

    public SearchBaseModel(Parcel in) {
        super(in);
        this.searchType = in.readInt();
        this.keywords = in.readString();
        this.mylocLon = in.readDouble();
        this.mylocLat = in.readDouble();
        this.maxCount = in.readInt();
        this.dev = in.readInt();
        if (getDataVersion() >= 1) {
            this.needClassify = in.readInt();
            this.needSort = in.readInt();
            this.needRange = in.readInt();
            this.needCharge = in.readInt();
            this.needChildPoi = in.readInt();
        }
        if (getDataVersion() >= 2) {
            this.classify = in.readString();
            this.sort = in.readString();
            this.range = in.readString();
            this.charge = in.readString();
        }
        if (getDataVersion() >= 3) {
            this.requestType = in.readInt();
        }
    }

    public int getSearchType() {
        return this.searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public double getMylocLon() {
        return this.mylocLon;
    }

    public void setMylocLon(double mylocLon) {
        this.mylocLon = mylocLon;
    }

    public double getMylocLat() {
        return this.mylocLat;
    }

    public void setMylocLat(double mylocLat) {
        this.mylocLat = mylocLat;
    }

    public int getMaxMount() {
        return this.maxCount;
    }

    public void setMaxMount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getDev() {
        return this.dev;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    public int getNeedClassify() {
        return this.needClassify;
    }

    public void setNeedClassify(int needClassify) {
        this.needClassify = needClassify;
    }

    public int getNeedSort() {
        return this.needSort;
    }

    public void setNeedSort(int needSort) {
        this.needSort = needSort;
    }

    public int getNeedRange() {
        return this.needRange;
    }

    public void setNeedRange(int needRange) {
        this.needRange = needRange;
    }

    public int getNeedCharge() {
        return this.needCharge;
    }

    public void setNeedCharge(int needCharge) {
        this.needCharge = needCharge;
    }

    public int getNeedChildPoi() {
        return this.needChildPoi;
    }

    public void setNeedChildPoi(int needChildPoi) {
        this.needChildPoi = needChildPoi;
    }

    public String getClassify() {
        return this.classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getSort() {
        return this.sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getRange() {
        return this.range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getCharge() {
        return this.charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public int getRequestType() {
        return this.requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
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
        dest.writeInt(this.searchType);
        dest.writeString(this.keywords);
        dest.writeDouble(this.mylocLon);
        dest.writeDouble(this.mylocLat);
        dest.writeInt(this.maxCount);
        dest.writeInt(this.dev);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.needClassify);
            dest.writeInt(this.needSort);
            dest.writeInt(this.needRange);
            dest.writeInt(this.needCharge);
            dest.writeInt(this.needChildPoi);
        }
        if (getDataVersion() >= 2) {
            dest.writeString(this.classify);
            dest.writeString(this.sort);
            dest.writeString(this.range);
            dest.writeString(this.charge);
        }
        if (getDataVersion() >= 3) {
            dest.writeInt(this.requestType);
        }
    }
}
