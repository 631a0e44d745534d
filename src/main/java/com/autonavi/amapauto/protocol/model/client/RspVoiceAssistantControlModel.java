package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80087 model: voiceControlAvoidTrafficJam, voiceControlNameType, voiceControlPark after
 * the base fields, in JSON and in a Parcel.
 */
public class RspVoiceAssistantControlModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspVoiceAssistantControlModel> CREATOR = new Parcelable.Creator<RspVoiceAssistantControlModel>() {
        @Override
        public RspVoiceAssistantControlModel createFromParcel(Parcel in) {
            return new RspVoiceAssistantControlModel(in);
        }

        @Override
        public RspVoiceAssistantControlModel[] newArray(int size) {
            return new RspVoiceAssistantControlModel[size];
        }
    };

    public int voiceControlAvoidTrafficJam;
    public int voiceControlNameType;
    public int voiceControlPark;

    public RspVoiceAssistantControlModel() {
        setProtocolID(80087);
    }

    public RspVoiceAssistantControlModel(Parcel in) {
        super(in);
        this.voiceControlAvoidTrafficJam = in.readInt();
        this.voiceControlNameType = in.readInt();
        this.voiceControlPark = in.readInt();
    }

    public int getVoiceControlAvoidTrafficJam() {
        return this.voiceControlAvoidTrafficJam;
    }

    public void setVoiceControlAvoidTrafficJam(int voiceControlAvoidTrafficJam) {
        this.voiceControlAvoidTrafficJam = voiceControlAvoidTrafficJam;
    }

    public int getVoiceControlNameType() {
        return this.voiceControlNameType;
    }

    public void setVoiceControlNameType(int voiceControlNameType) {
        this.voiceControlNameType = voiceControlNameType;
    }

    public int getVoiceControlPark() {
        return this.voiceControlPark;
    }

    public void setVoiceControlPark(int voiceControlPark) {
        this.voiceControlPark = voiceControlPark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.voiceControlAvoidTrafficJam);
        dest.writeInt(this.voiceControlNameType);
        dest.writeInt(this.voiceControlPark);
    }
}
