package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80082 model: playSoundText after the base fields, in JSON and in a Parcel.
 */
public class ReqTTStextforAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqTTStextforAutoModel> CREATOR = new Parcelable.Creator<ReqTTStextforAutoModel>() {
        @Override
        public ReqTTStextforAutoModel createFromParcel(Parcel in) {
            return new ReqTTStextforAutoModel(in);
        }

        @Override
        public ReqTTStextforAutoModel[] newArray(int size) {
            return new ReqTTStextforAutoModel[size];
        }
    };

    public String playSoundText;

    public ReqTTStextforAutoModel() {
        setProtocolID(80082);
    }

    public ReqTTStextforAutoModel(Parcel in) {
        super(in);
        this.playSoundText = in.readString();
    }

    public String getPlaySoundText() {
        return this.playSoundText;
    }

    public void setPlaySoundText(String playSoundText) {
        this.playSoundText = playSoundText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.playSoundText);
    }
}
