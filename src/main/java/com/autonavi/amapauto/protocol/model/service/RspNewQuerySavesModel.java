package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.NewFavoriteData;

import java.util.List;

/**
 * Protocol model, used by NewQuerySavesAction.
 */
public class RspNewQuerySavesModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspNewQuerySavesModel> CREATOR = new Parcelable.Creator<RspNewQuerySavesModel>() {
        @Override
        public RspNewQuerySavesModel createFromParcel(Parcel in) {
            return new RspNewQuerySavesModel(in);
        }

        @Override
        public RspNewQuerySavesModel[] newArray(int size) {
            return new RspNewQuerySavesModel[size];
        }
    };

    public List<NewFavoriteData> newFavoriteData;

    public RspNewQuerySavesModel() {
    }

    public RspNewQuerySavesModel(Parcel in) {
        super(in);
        this.newFavoriteData = in.createTypedArrayList(NewFavoriteData.CREATOR);
    }

    public List<NewFavoriteData> getNewFavoriteData() {
        return this.newFavoriteData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.newFavoriteData);
    }
}
