/*
 * Parcelable model for lane data that adds an enabled flag, a count and a list of TrafficLaneInfo
 * items to the base protocol fields. writeToParcel and the Parcel constructor handle these in the
 * same order: base, flag, size, list. That order must stay aligned on both sides. trafficLaneSize
 * is stored on its own, and nothing here keeps it equal to the list's size.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.TrafficLaneInfo;

import java.util.ArrayList;

public class DriveWayProtocolSdkModel extends ProtocolBaseModel {
   public static final Parcelable.Creator<DriveWayProtocolSdkModel> CREATOR = new Parcelable.Creator<DriveWayProtocolSdkModel>() {
      public DriveWayProtocolSdkModel createFromParcel(Parcel parcel) {
         return new DriveWayProtocolSdkModel(parcel);
      }

      public DriveWayProtocolSdkModel[] newArray(int size) {
         return new DriveWayProtocolSdkModel[size];
      }
   };
   /**
    * Stays null until set, both after the no-argument constructor and when parsed JSON has no
    * trafficLaneInfos array.
    */
   public ArrayList<TrafficLaneInfo> trafficLaneInfos;
   public boolean trafficLaneEnabled;
   public int trafficLaneSize;

   public DriveWayProtocolSdkModel() {
      this.setProtocolID(30424);
   }

   public DriveWayProtocolSdkModel(Parcel parcel) {
      super(parcel);
      // The flag is read as a boxed value and then unboxed. writeToParcel always writes a non-null
      // Boolean, so the cast and unboxing hold only while the two stay paired.
      this.trafficLaneEnabled = ((Boolean)parcel.readValue(Boolean.class.getClassLoader())).booleanValue();
      this.trafficLaneSize = parcel.readInt();
      // Yields null when a null list was written, because writeTypedList records null as a
      // negative count.
      this.trafficLaneInfos = parcel.createTypedArrayList(TrafficLaneInfo.CREATOR);
   }

   public ArrayList<TrafficLaneInfo> getTrafficLaneInfos() {
      return this.trafficLaneInfos;
   }

   public void setTrafficLaneInfos(ArrayList<TrafficLaneInfo> trafficLaneInfos) {
      this.trafficLaneInfos = trafficLaneInfos;
   }

   public void setTrafficLaneEnabled(boolean trafficLaneEnabled) {
      this.trafficLaneEnabled = trafficLaneEnabled;
   }

   public int getTrafficLaneSize() {
      return this.trafficLaneSize;
   }

   public boolean isTrafficLaneEnabled() {
      return this.trafficLaneEnabled;
   }

   public int describeContents() {
      return super.describeContents();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DriveWayProtocolSdkModel{");
      builder.append("trafficLaneEnabled=").append(this.trafficLaneEnabled);
      builder.append(", trafficLaneSize=").append(this.trafficLaneSize);
      // A null list prints as "null".
      builder.append(", trafficLaneInfos=").append(this.trafficLaneInfos);
      builder.append("} ").append(super.toString());
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeValue(Boolean.valueOf(this.trafficLaneEnabled));
      parcel.writeInt(this.trafficLaneSize);
      parcel.writeTypedList(this.trafficLaneInfos);
   }

   public void setTrafficLaneSize(int trafficLaneSize) {
      this.trafficLaneSize = trafficLaneSize;
   }
}
