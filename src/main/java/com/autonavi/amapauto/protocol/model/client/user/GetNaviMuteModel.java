package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30008 model: type after the base fields, in JSON and in a Parcel.
 */
public class GetNaviMuteModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<GetNaviMuteModel> CREATOR = new Parcelable.Creator<GetNaviMuteModel>() {
        @Override
        public GetNaviMuteModel createFromParcel(Parcel in) {
            return new GetNaviMuteModel(in);
        }

        @Override
        public GetNaviMuteModel[] newArray(int size) {
            return new GetNaviMuteModel[size];
        }
    };

    public int type;

    public GetNaviMuteModel() {
        setProtocolID(30008);
    }

    public GetNaviMuteModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }
}
