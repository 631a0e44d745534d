/*
 * Response model extending ProtocolBaseModel that holds a PoiResult through its accessors, while
 * all parceling goes through the base class.
 */
package com.autonavi.amapauto.protocol.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class RspAlongWaySearchData extends ProtocolBaseModel {

    /**
     * CREATOR routes unparceling to the Parcel constructor, which hands the whole parcel to the
     * base-class constructor.
     */
    public static final Parcelable.Creator<RspAlongWaySearchData> CREATOR = new Parcelable.Creator<RspAlongWaySearchData>() {
        public RspAlongWaySearchData createFromParcel(Parcel source) {
            return new RspAlongWaySearchData(source);
        }

        public RspAlongWaySearchData[] newArray(int size) {
            return new RspAlongWaySearchData[size];
        }
    };
    public PoiResult poiResult;


    public RspAlongWaySearchData() {
    }


    public void setPoiResult(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public RspAlongWaySearchData(Parcel in) {
        super(in);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
