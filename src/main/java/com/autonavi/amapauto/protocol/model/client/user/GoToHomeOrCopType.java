package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30010 model: mGoToPageType after the base fields, in JSON and in a Parcel.
 */
public class GoToHomeOrCopType extends ProtocolBaseModel {
    public static final Parcelable.Creator<GoToHomeOrCopType> CREATOR = new Parcelable.Creator<GoToHomeOrCopType>() {
        @Override
        public GoToHomeOrCopType createFromParcel(Parcel in) {
            return new GoToHomeOrCopType(in);
        }

        @Override
        public GoToHomeOrCopType[] newArray(int size) {
            return new GoToHomeOrCopType[size];
        }
    };

    public int mGoToPageType;

    public GoToHomeOrCopType() {
        setProtocolID(30010);
    }

    public GoToHomeOrCopType(int mGoToPageType) {
        setProtocolID(30010);
        this.mGoToPageType = mGoToPageType;
    }

    public GoToHomeOrCopType(Parcel in) {
        super(in);
        this.mGoToPageType = in.readInt();
    }

    public int getmGoToPageType() {
        return this.mGoToPageType;
    }

    public void setmGoToPageType(int mGoToPageType) {
        this.mGoToPageType = mGoToPageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mGoToPageType);
    }
}
