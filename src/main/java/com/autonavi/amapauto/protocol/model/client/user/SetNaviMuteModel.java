package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30006 model: actionType, operaType after the base fields, in JSON and in a Parcel.
 */
public class SetNaviMuteModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SetNaviMuteModel> CREATOR = new Parcelable.Creator<SetNaviMuteModel>() {
        @Override
        public SetNaviMuteModel createFromParcel(Parcel in) {
            return new SetNaviMuteModel(in);
        }

        @Override
        public SetNaviMuteModel[] newArray(int size) {
            return new SetNaviMuteModel[size];
        }
    };

    public int actionType;
    public int operaType;

    public SetNaviMuteModel() {
        setProtocolID(30006);
    }

    public SetNaviMuteModel(Parcel in) {
        super(in);
        this.actionType = in.readInt();
        this.operaType = in.readInt();
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getOperaType() {
        return this.operaType;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.actionType);
        dest.writeInt(this.operaType);
    }
}
