package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by ManeuverIconDispatchAction.
 */
public class IconRoadInfo extends ProtocolBaseModel {
    public static final Parcelable.Creator<IconRoadInfo> CREATOR = new Parcelable.Creator<IconRoadInfo>() {
        @Override
        public IconRoadInfo createFromParcel(Parcel in) {
            return new IconRoadInfo(in);
        }

        @Override
        public IconRoadInfo[] newArray(int size) {
            return new IconRoadInfo[size];
        }
    };

    public String version;
    public String json;
    public int roadUsage;
    public int roadType;
    public int[] vectorPoints;

    public IconRoadInfo() {
    }

    public IconRoadInfo(Parcel in) {
        super(in);
        this.version = in.readString();
        this.json = in.readString();
        this.roadUsage = in.readInt();
        this.roadType = in.readInt();
        this.vectorPoints = in.createIntArray();
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getRoadUsage() {
        return this.roadUsage;
    }

    public void setRoadUsage(int roadUsage) {
        this.roadUsage = roadUsage;
    }

    public int getRoadType() {
        return this.roadType;
    }

    public void setRoadType(int roadType) {
        this.roadType = roadType;
    }

    public int[] getVectorPoints() {
        return this.vectorPoints;
    }

    public void setVectorPoints(int[] vectorPoints) {
        this.vectorPoints = vectorPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeString(this.json);
        dest.writeInt(this.roadUsage);
        dest.writeInt(this.roadType);
        dest.writeIntArray(this.vectorPoints);
    }
}
