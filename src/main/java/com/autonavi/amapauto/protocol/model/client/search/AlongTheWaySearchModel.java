package com.autonavi.amapauto.protocol.model.client.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30302 model: alongSearchType, requestType after the base fields, in JSON and in a
 * Parcel. Fields added in a later model version (up to 1) reach the Parcel only when the data
 * version is at least that version.
 */
public class AlongTheWaySearchModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<AlongTheWaySearchModel> CREATOR = new Parcelable.Creator<AlongTheWaySearchModel>() {
        @Override
        public AlongTheWaySearchModel createFromParcel(Parcel in) {
            return new AlongTheWaySearchModel(in);
        }

        @Override
        public AlongTheWaySearchModel[] newArray(int size) {
            return new AlongTheWaySearchModel[size];
        }
    };

    public int alongSearchType;
    public int requestType;

    public AlongTheWaySearchModel() {
        setProtocolID(30302);
    }

    public AlongTheWaySearchModel(int alongSearchType) {
        setProtocolID(30302);
        this.alongSearchType = alongSearchType;
    }

    public AlongTheWaySearchModel(Parcel in) {
        super(in);
        this.alongSearchType = in.readInt();
        if (getDataVersion() >= 1) {
            this.requestType = in.readInt();
        }
    }

    public int getAlongSearchType() {
        return this.alongSearchType;
    }

    public void setAlongSearchType(int alongSearchType) {
        this.alongSearchType = alongSearchType;
    }

    public int getRequestType() {
        return this.requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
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
        dest.writeInt(this.alongSearchType);
        if (getDataVersion() >= 1) {
            dest.writeInt(this.requestType);
        }
    }
}
