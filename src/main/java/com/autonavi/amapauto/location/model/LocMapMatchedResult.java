/*
 * Carries a map-matching result across process boundaries through Android's Parcel, with getters
 * and setters for each field, a toString for logging, and a writeToParcel/constructor pair that
 * CREATOR uses to rebuild instances. Only the eight scalar fields go through the parcel;
 * candidates, mmPosition and drPosition are not written, so a copy rebuilt from a parcel has them
 * null.
 */
package com.autonavi.amapauto.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.common.Coord3DDouble;

import java.util.List;

public class LocMapMatchedResult implements Parcelable {
    public long timestamp;
    public boolean onroad;
    public List<LocMapMatchedCandidate> candidates;
    @Deprecated
    public Coord3DDouble mmPosition;
    public long utc;
    public float speed3D;
    public int matchedRouteId;
    public int contentVersion;
    public int regionId;
    public boolean hasRoute;
    public Coord3DDouble drPosition;

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isOnroad() {
        return this.onroad;
    }

    public void setOnroad(boolean onroad) {
        this.onroad = onroad;
    }

    public List<LocMapMatchedCandidate> getCandidates() {
        return this.candidates;
    }

    public void setCandidates(List<LocMapMatchedCandidate> candidates) {
        this.candidates = candidates;
    }

    @Deprecated
    public Coord3DDouble getMmPosition() {
        return this.mmPosition;
    }

    @Deprecated
    public void setMmPosition(Coord3DDouble mmPosition) {
        this.mmPosition = mmPosition;
    }

    public Coord3DDouble getDrPosition() {
        return this.drPosition;
    }

    public void setDrPosition(Coord3DDouble drPosition) {
        this.drPosition = drPosition;
    }

    public long getUtc() {
        return this.utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public float getSpeed3D() {
        return this.speed3D;
    }

    public void setSpeed3D(float speed3D) {
        this.speed3D = speed3D;
    }

    public int getMatchedRouteId() {
        return this.matchedRouteId;
    }

    public void setMatchedRouteId(int matchedRouteId) {
        this.matchedRouteId = matchedRouteId;
    }

    public int getContentVersion() {
        return this.contentVersion;
    }

    public void setContentVersion(int contentVersion) {
        this.contentVersion = contentVersion;
    }

    public int getRegionId() {
        return this.regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public boolean isHasRoute() {
        return this.hasRoute;
    }

    public void setHasRoute(boolean hasRoute) {
        this.hasRoute = hasRoute;
    }

    /**
     * No-argument constructor for building a result field by field; the parcel constructor below
     * is the other way to create one.
     */
    public LocMapMatchedResult() {
    }

    /**
     * mmPosition is left out of this text, so only drPosition appears in logs.
     */
    public String toString() {
        return "LocMapMatchedResult{timestamp=" + this.timestamp + ", onroad=" + this.onroad + ", candidates=" + this.candidates + ", drPosition=" + this.drPosition + ", utc=" + this.utc + ", speed3D=" + this.speed3D + ", matchedRouteId=" + this.matchedRouteId + ", contentVersion=" + this.contentVersion + ", regionId=" + this.regionId + ", hasRoute=" + this.hasRoute + '}';
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format: the parcel constructor reads the same fields in
     * the same order, so adding, removing or moving a write needs the same change there or every
     * later read is shifted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timestamp);
        // Booleans go out as one byte, 1 for true and 0 for false, because they are read back with
        // readByte.
        parcel.writeByte((byte) (this.onroad ? 1 : 0));
        parcel.writeLong(this.utc);
        parcel.writeFloat(this.speed3D);
        parcel.writeInt(this.matchedRouteId);
        parcel.writeInt(this.contentVersion);
        parcel.writeInt(this.regionId);
        parcel.writeByte((byte) (this.hasRoute ? 1 : 0));
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any nonzero byte counts as true,
     * so a written 1 gives true and 0 gives false.
     */
    public LocMapMatchedResult(Parcel parcel) {
        this.timestamp = parcel.readLong();
        this.onroad = parcel.readByte() != 0;
        this.utc = parcel.readLong();
        this.speed3D = parcel.readFloat();
        this.matchedRouteId = parcel.readInt();
        this.contentVersion = parcel.readInt();
        this.regionId = parcel.readInt();
        this.hasRoute = parcel.readByte() != 0;
    }

    /**
     * Parcel uses this creator to rebuild results and to allocate arrays of them when unparceling.
     */
    public static final Creator<LocMapMatchedResult> CREATOR = new Creator<LocMapMatchedResult>() {
        public LocMapMatchedResult createFromParcel(Parcel parcel) {
            return new LocMapMatchedResult(parcel);
        }

        public LocMapMatchedResult[] newArray(int size) {
            return new LocMapMatchedResult[size];
        }
    };
}
