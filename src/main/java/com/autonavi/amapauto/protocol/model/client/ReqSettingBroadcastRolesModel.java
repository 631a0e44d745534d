package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80085 model: voiceRole after the base fields, in JSON and in a Parcel.
 */
public class ReqSettingBroadcastRolesModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSettingBroadcastRolesModel> CREATOR = new Parcelable.Creator<ReqSettingBroadcastRolesModel>() {
        @Override
        public ReqSettingBroadcastRolesModel createFromParcel(Parcel in) {
            return new ReqSettingBroadcastRolesModel(in);
        }

        @Override
        public ReqSettingBroadcastRolesModel[] newArray(int size) {
            return new ReqSettingBroadcastRolesModel[size];
        }
    };

    public int voiceRole;

    public ReqSettingBroadcastRolesModel() {
        setProtocolID(80085);
    }

    public ReqSettingBroadcastRolesModel(Parcel in) {
        super(in);
        this.voiceRole = in.readInt();
    }

    public int getVoiceRole() {
        return this.voiceRole;
    }

    public void setVoiceRole(int voiceRole) {
        this.voiceRole = voiceRole;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.voiceRole);
    }
}
