/*
 * Carries one via point between processes, either as an Android Parcel or, through the companion
 * parser and serializer, as JSON. A via point here is a name, an address, point and entry
 * coordinates, type, id, phone, distance, a free-form json string and a version string. The parcel
 * layout grows with the data version. The superclass fields come first, then a fixed core, then
 * blocks that are added only when getDataVersion() reaches 1, 2 or 3. The constructor and
 * writeToParcel must test the same thresholds in the same order, or every later read goes out of
 * step.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class ProtocolViaPOIInfo extends ProtocolBaseModel {

    /**
     * Android rebuilds instances from a parcel through this creator, which hands the parcel to the
     * parcel constructor so the read order lives in one place.
     */
    public static final Parcelable.Creator<ProtocolViaPOIInfo> CREATOR = new Parcelable.Creator<ProtocolViaPOIInfo>() {
        @Override
        public ProtocolViaPOIInfo createFromParcel(Parcel paramAnonymousParcel) {
            return new ProtocolViaPOIInfo(paramAnonymousParcel);
        }

        @Override
        public ProtocolViaPOIInfo[] newArray(int paramAnonymousInt) {
            return new ProtocolViaPOIInfo[paramAnonymousInt];
        }
    };
    /**
     * The entry coordinates travel through a parcel only when the data version is at least 2;
     * older layouts leave them at 0.0 on the receiving side.
     */
    public double entryLatitude;
    public double entryLongitude;
    public double latitude;
    public double longitude;
    public String name = null;
    public String address = null;
    public String json = null;
    public String type = null;
    public String poiId = null;
    /**
     * Starts as "1.0" and is copied through parcels. The JSON parser and serializer never touch
     * it, so an instance built from JSON keeps "1.0".
     */
    public String version = "1.0";
    /**
     * Has no initializer, so it stays null unless it is set or read from a parcel at data version
     * 3 or higher.
     */
    public String phone;
    public int distance = 0;

    public ProtocolViaPOIInfo() {
    }

    /**
     * The superclass constructor must consume its own fields before the reads here, since a Parcel
     * is read strictly in sequence. The core order is name, address, longitude, latitude, version,
     * json. For example, a data-version-2 parcel also yields type, then entryLatitude,
     * entryLongitude and poiId, while phone stays null and distance stays 0.
     */
    public ProtocolViaPOIInfo(Parcel paramParcel) {
        super(paramParcel);
        this.name = paramParcel.readString();
        this.address = paramParcel.readString();
        this.longitude = paramParcel.readDouble();
        this.latitude = paramParcel.readDouble();
        this.version = paramParcel.readString();
        this.json = paramParcel.readString();
        // getDataVersion() comes from the base model. Each gated block matches one block in
        // writeToParcel, so a field missing from an older layout keeps its default instead of
        // being read from the wrong bytes.
        if (getDataVersion() >= 1) {
            this.type = paramParcel.readString();
        }
        if (getDataVersion() >= 2) {
            this.entryLatitude = paramParcel.readDouble();
            this.entryLongitude = paramParcel.readDouble();
            this.poiId = paramParcel.readString();
        }
        if (getDataVersion() >= 3) {
            this.phone = paramParcel.readString();
            this.distance = paramParcel.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return this.address;
    }

    public double getEntryLatitude() {
        return this.entryLatitude;
    }

    public double getEntryLongitude() {
        return this.entryLongitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Returns 3, which equals the highest data-version threshold tested in the parcel constructor
     * and in writeToParcel.
     */
    @Override
    public int getModelVersion() {
        return 3;
    }

    public String getName() {
        return this.name;
    }

    public String getJson() {
        return this.json;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getType() {
        return this.type;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public int getDistance() {
        return distance;
    }

    public void setAddress(String paramString) {
        this.address = paramString;
    }

    public void setEntryLatitude(double paramDouble) {
        this.entryLatitude = paramDouble;
    }

    public void setEntryLongitude(double paramDouble) {
        this.entryLongitude = paramDouble;
    }

    public void setJson(String paramString) {
        this.json = paramString;
    }

    public void setLatitude(double paramDouble) {
        this.latitude = paramDouble;
    }

    public void setLongitude(double paramDouble) {
        this.longitude = paramDouble;
    }

    public void setName(String paramString) {
        this.name = paramString;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String paramString) {
        this.type = paramString;
    }

    public void setPoiId(String paramString) {
        this.poiId = paramString;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Mirrors the parcel constructor step for step: superclass fields, then the core, then the
     * same version-gated blocks.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeString(this.name);
        paramParcel.writeString(this.address);
        // Longitude is written before latitude, and the constructor reads them in that same order.
        // Swapping only one side would silently exchange the two values.
        paramParcel.writeDouble(this.longitude);
        paramParcel.writeDouble(this.latitude);
        paramParcel.writeString(this.version);
        paramParcel.writeString(this.json);
        if (getDataVersion() >= 1) {
            paramParcel.writeString(this.type);
        }
        if (getDataVersion() >= 2) {
            paramParcel.writeDouble(this.entryLatitude);
            paramParcel.writeDouble(this.entryLongitude);
            paramParcel.writeString(this.poiId);
        }
        if (getDataVersion() >= 3) {
            paramParcel.writeString(this.phone);
            paramParcel.writeInt(this.distance);
        }
    }
}
