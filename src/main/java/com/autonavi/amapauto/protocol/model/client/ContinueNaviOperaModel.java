package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30423 model: operaSelect after the base fields, in JSON and in a Parcel.
 */
public class ContinueNaviOperaModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ContinueNaviOperaModel> CREATOR = new Parcelable.Creator<ContinueNaviOperaModel>() {
        @Override
        public ContinueNaviOperaModel createFromParcel(Parcel in) {
            return new ContinueNaviOperaModel(in);
        }

        @Override
        public ContinueNaviOperaModel[] newArray(int size) {
            return new ContinueNaviOperaModel[size];
        }
    };

    public int operaSelect;

    public ContinueNaviOperaModel() {
        setProtocolID(30423);
    }

    public ContinueNaviOperaModel(Parcel in) {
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
