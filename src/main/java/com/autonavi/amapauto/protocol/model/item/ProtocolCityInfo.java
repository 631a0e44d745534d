/*
 * Wraps one via-city name on top of ProtocolBaseModel and carries it through Android parcels.
 * writeToParcel emits the base fields and then the name, and the Parcel constructor reads them
 * back in that order. With model version 0, no field is gated by version.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * 途经城市信息
 */
public class ProtocolCityInfo extends ProtocolBaseModel {

    public static final Parcelable.Creator<ProtocolCityInfo> CREATOR = new Parcelable.Creator<ProtocolCityInfo>() {
        @Override
        public ProtocolCityInfo createFromParcel(Parcel parcel) {
            return new ProtocolCityInfo(parcel);
        }

        @Override
        public ProtocolCityInfo[] newArray(int size) {
            return new ProtocolCityInfo[size];
        }
    };

    public String getViaCityName() {
        return viaCityName;
    }

    // 途经城市
    public String viaCityName;

    @Override
    public int getModelVersion() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(viaCityName);
    }

    public void setViaCityName(String viaCityName) {
        this.viaCityName = viaCityName;
    }

    public ProtocolCityInfo() {

    }

    /**
     * This convenience constructor sets only the city name and leaves the base header fields
     * untouched.
     */
    public ProtocolCityInfo(String cityInfo) {
        this.viaCityName = cityInfo;
    }

    public ProtocolCityInfo(Parcel parcel) {
        super(parcel);
        viaCityName = parcel.readString();
    }
}
