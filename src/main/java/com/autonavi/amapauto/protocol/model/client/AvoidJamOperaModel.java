package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30419 model: operaSelect after the base fields, in JSON and in a Parcel.
 */
public class AvoidJamOperaModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<AvoidJamOperaModel> CREATOR = new Parcelable.Creator<AvoidJamOperaModel>() {
        @Override
        public AvoidJamOperaModel createFromParcel(Parcel in) {
            return new AvoidJamOperaModel(in);
        }

        @Override
        public AvoidJamOperaModel[] newArray(int size) {
            return new AvoidJamOperaModel[size];
        }
    };

    public int operaSelect;

    public AvoidJamOperaModel() {
        setProtocolID(30419);
    }

    public AvoidJamOperaModel(Parcel in) {
        super(in);
        this.operaSelect = in.readInt();
    }

    public int getOperaSelect() {
        return this.operaSelect;
    }

    public void setOperaSelect(int operaSelect) {
        this.operaSelect = operaSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.operaSelect);
    }
}
