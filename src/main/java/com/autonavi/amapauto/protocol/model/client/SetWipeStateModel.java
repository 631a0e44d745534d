package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30431 model: resultcode, wipeState, operaSelect, msg after the base fields, in JSON and
 * in a Parcel.
 */
public class SetWipeStateModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<SetWipeStateModel> CREATOR = new Parcelable.Creator<SetWipeStateModel>() {
        @Override
        public SetWipeStateModel createFromParcel(Parcel in) {
            return new SetWipeStateModel(in);
        }

        @Override
        public SetWipeStateModel[] newArray(int size) {
            return new SetWipeStateModel[size];
        }
    };

    public int resultcode;
    public int wipeState;
    public int operaSelect;
    public String msg;

    public SetWipeStateModel() {
        setProtocolID(30431);
    }

    public SetWipeStateModel(Parcel in) {
        super(in);
        this.resultcode = in.readInt();
        this.wipeState = in.readInt();
        this.operaSelect = in.readInt();
        this.msg = in.readString();
    }

    public int getResultcode() {
        return this.resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public int getWipeState() {
        return this.wipeState;
    }

    public void setWipeState(int wipeState) {
        this.wipeState = wipeState;
    }

    public int getOperaSelect() {
        return this.operaSelect;
    }

    public void setOperaSelect(int operaSelect) {
        this.operaSelect = operaSelect;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.resultcode);
        dest.writeInt(this.wipeState);
        dest.writeInt(this.operaSelect);
        dest.writeString(this.msg);
    }
}
