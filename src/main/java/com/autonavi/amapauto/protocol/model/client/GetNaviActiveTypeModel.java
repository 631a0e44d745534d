package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model with no fields of its own beyond the base fields.
 */
public class GetNaviActiveTypeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<GetNaviActiveTypeModel> CREATOR = new Parcelable.Creator<GetNaviActiveTypeModel>() {
        @Override
        public GetNaviActiveTypeModel createFromParcel(Parcel in) {
            return new GetNaviActiveTypeModel(in);
        }

        @Override
        public GetNaviActiveTypeModel[] newArray(int size) {
            return new GetNaviActiveTypeModel[size];
        }
    };

    public GetNaviActiveTypeModel() {
    }

    public GetNaviActiveTypeModel(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
