package com.autonavi.amapauto.protocol.model.client.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Protocol 30301 model: location, radius, sortrule, displayID after the SearchBaseModel fields, in
 * JSON and in a Parcel. Fields added in a later model version (up to 4) reach the Parcel only when
 * the data version is at least that version.
 */
public class AroundSearchModel extends SearchBaseModel {
    public static final Parcelable.Creator<AroundSearchModel> CREATOR = new Parcelable.Creator<AroundSearchModel>() {
        @Override
        public AroundSearchModel createFromParcel(Parcel in) {
            return new AroundSearchModel(in);
        }

        @Override
        public AroundSearchModel[] newArray(int size) {
            return new AroundSearchModel[size];
        }
    };

    public String location;
    public int radius;
    public int sortrule;
    public int displayID;

    public AroundSearchModel() {
        setProtocolID(30301);
    }

    public AroundSearchModel(int searchType, String keywords) {
        super(searchType, keywords);
        setProtocolID(30301);
    }

    public AroundSearchModel(Parcel in) {
        super(in);
        this.location = in.readString();
        this.radius = in.readInt();
        this.sortrule = in.readInt();
        if (getDataVersion() >= 4) {
            this.displayID = in.readInt();
        }
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public int getDisplayID() {
        return this.displayID;
    }

    public void setDisplayID(int displayID) {
        this.displayID = displayID;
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
        dest.writeString(this.location);
        dest.writeInt(this.radius);
        dest.writeInt(this.sortrule);
        if (getDataVersion() >= 4) {
            dest.writeInt(this.displayID);
        }
    }
}
