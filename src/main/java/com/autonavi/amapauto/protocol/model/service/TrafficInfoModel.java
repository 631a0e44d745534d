/*
 * A Parcelable protocol message that adds one string, trafficMessage, to what ProtocolBaseModel
 * carries. New instances are tagged with protocol ID 30003. The Parcel constructor restores the
 * base fields through super(in), then reads the string, in the same order that writeToParcel
 * writes them.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * 交通事件消息体
 */
public class TrafficInfoModel extends ProtocolBaseModel {
    // 交通事件信息
    public String trafficMessage = "";

    public TrafficInfoModel() {
        setProtocolID(30003);
    }

    public TrafficInfoModel(Parcel in) {
        super(in);
        // This must be read after super(in) because writeToParcel writes it after the base fields;
        // changing either order alone would misread the stream.
        trafficMessage = in.readString();
    }

    /**
     * Android's unmarshalling looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TrafficInfoModel> CREATOR = new Parcelable.Creator<TrafficInfoModel>() {
        @Override
        public TrafficInfoModel createFromParcel(Parcel in) {
            return new TrafficInfoModel(in);
        }

        @Override
        public TrafficInfoModel[] newArray(int size) {
            return new TrafficInfoModel[size];
        }
    };

    public String getTrafficMessage() {
        return trafficMessage;
    }

    public void setTrafficMessage(String trafficMessage) {
        this.trafficMessage = trafficMessage;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(trafficMessage);
    }
}
