package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30003 model: trafficText after the base fields, in JSON and in a Parcel.
 */
public class ShowTrafficModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ShowTrafficModel> CREATOR = new Parcelable.Creator<ShowTrafficModel>() {
        @Override
        public ShowTrafficModel createFromParcel(Parcel in) {
            return new ShowTrafficModel(in);
        }

        @Override
        public ShowTrafficModel[] newArray(int size) {
            return new ShowTrafficModel[size];
        }
    };

    public String trafficText;

    public ShowTrafficModel() {
        setProtocolID(30003);
    }

    public ShowTrafficModel(String trafficText) {
        setProtocolID(30003);
        this.trafficText = trafficText;
    }

    public ShowTrafficModel(Parcel in) {
        super(in);
        this.trafficText = in.readString();
    }

    public String getTrafficText() {
        return this.trafficText;
    }

    public void setTrafficText(String trafficText) {
        this.trafficText = trafficText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.trafficText);
    }
}
