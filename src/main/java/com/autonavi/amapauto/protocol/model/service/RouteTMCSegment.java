/*
 * Holds one traffic segment of a route as a parcelable model: a status code, a count, a float
 * share and, in newer data, a traffic distance and time, on top of the base model's fields. The
 * model crosses process boundaries through writeToParcel and the Parcel constructor, which must
 * read back exactly what was written, in the same order.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class RouteTMCSegment extends ProtocolBaseModel {

    public int num;
    public int status;

    public float percent;

    public int trafficDistance;
    public int trafficTime;

    public void setNum(int num) {
        this.num = num;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTrafficDistance() {
        return this.trafficDistance;
    }

    public int getTrafficTime() {
        return this.trafficTime;
    }

    public int getNum() {
        return this.num;
    }

    public float getPercent() {
        return this.percent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrafficDistance(int trafficDistance) {
        this.trafficDistance = trafficDistance;
    }

    public void setTrafficTime(int trafficTime) {
        this.trafficTime = trafficTime;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeInt(num);
        dest.writeFloat(percent);
        // The last two ints are written only when getDataVersion() is at least 1; the reading
        // constructor tests the same condition, so both sides must change together or every later
        // read shifts by eight bytes.
        if (this.getDataVersion() >= 1) {
            dest.writeInt(trafficDistance);
            dest.writeInt(trafficTime);

        }
    }

    public RouteTMCSegment() {
    }

    public RouteTMCSegment(Parcel in) {
        super(in);
        // Reads status before num, matching the write order rather than the field order.
        this.status = in.readInt();
        this.num = in.readInt();
        this.percent = in.readFloat();
        if (getDataVersion() >= 1) {
            this.trafficDistance = in.readInt();
            this.trafficTime = in.readInt();
        }
    }

    public static final Parcelable.Creator<RouteTMCSegment> CREATOR = new Parcelable.Creator<RouteTMCSegment>() {
        public RouteTMCSegment createFromParcel(Parcel source) {
            return new RouteTMCSegment(source);
        }

        public RouteTMCSegment[] newArray(int size) {
            return new RouteTMCSegment[size];
        }
    };

	@Override
	public int getModelVersion() {
		return 1;
	}
}
