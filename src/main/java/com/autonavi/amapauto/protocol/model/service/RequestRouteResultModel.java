/*
 * Parcelable model for a route result, holding a count, a list of ProtocolRouteInfo entries, a
 * json string, and POI data for the start, via points and destination. The no-argument constructor
 * sets protocol ID 30402, and the JSON parser and serializer fill and read the model through its
 * getters and setters. writeToParcel and the Parcel constructor walk the same fields in the same
 * order, and both include the POI block only when getDataVersion() is at least 1.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolRouteInfo;

import java.util.ArrayList;

public class RequestRouteResultModel extends ProtocolBaseModel {
   /**
    * Android uses this field to rebuild instances from a Parcel, and createFromParcel defers to
    * the Parcel constructor.
    */
   public static final Parcelable.Creator<RequestRouteResultModel> CREATOR = new Parcelable.Creator<RequestRouteResultModel>() {
      public final RequestRouteResultModel createFromParcel(Parcel parcel) {
         return new RequestRouteResultModel(parcel);
      }

      public final RequestRouteResultModel[] newArray(int i) {
         return new RequestRouteResultModel[i];
      }
   };
   public int count;
   public String fromPoiAddr;
   public double fromPoiLatitude;
   public double fromPoiLongitude;
   public String fromPoiName;
   public String json;
   public String midPoiArray;
   public int midPoisNum;
   /**
    * Stays null on a model built with the no-argument constructor until setRouteInfos is called.
    */
   public ArrayList<ProtocolRouteInfo> routeInfos;
   public String toPoiAddr;
   public double toPoiLatitude;
   public double toPoiLongitude;
   public String toPoiName;

   public RequestRouteResultModel() {
      this.setProtocolID(30402);
   }

   public void setRouteInfos(ArrayList<ProtocolRouteInfo> routeInfos) {
      this.routeInfos = routeInfos;
   }

   public void setFromPoiName(String fromPoiName) {
      this.fromPoiName = fromPoiName;
   }

   public double getFromPoiLongitude() {
      return this.fromPoiLongitude;
   }

   public String getFromPoiName() {
      return this.fromPoiName;
   }

   public String getMidPoiArray() {
      return this.midPoiArray;
   }

   public int getMidPoisNum() {
      return this.midPoisNum;
   }

   public ArrayList<ProtocolRouteInfo> getRouteInfos() {
      return this.routeInfos;
   }

   public int getCount() {
      return this.count;
   }

   public String getJson() {
      return this.json;
   }

   public String getToPoiAddr() {
      return this.toPoiAddr;
   }

   public double getToPoiLatitude() {
      return this.toPoiLatitude;
   }

   public double getToPoiLongitude() {
      return this.toPoiLongitude;
   }

   public String getToPoiName() {
      return this.toPoiName;
   }

   public int describeContents() {
      return 0;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setJson(String json) {
      this.json = json;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.count);
      // writeList writes each item through the parcel's generic value path, so the reader must
      // pass a class loader that can find ProtocolRouteInfo.
      parcel.writeList(this.routeInfos);
      parcel.writeString(this.json);
      // The POI block is version-gated. The reader applies the same test, so if the two sides saw
      // different getDataVersion() values, every later read would be misaligned.
      if (this.getDataVersion() >= 1) {
         parcel.writeString(this.fromPoiName);
         parcel.writeString(this.fromPoiAddr);
         parcel.writeDouble(this.fromPoiLongitude);
         parcel.writeDouble(this.fromPoiLatitude);
         parcel.writeInt(this.midPoisNum);
         parcel.writeString(this.midPoiArray);
         parcel.writeString(this.toPoiName);
         parcel.writeString(this.toPoiAddr);
         parcel.writeDouble(this.toPoiLongitude);
         parcel.writeDouble(this.toPoiLatitude);
      }
   }

   public String getFromPoiAddr() {
      return this.fromPoiAddr;
   }

   public void setFromPoiLongitude(double fromPoiLongitude) {
      this.fromPoiLongitude = fromPoiLongitude;
   }

   public void setMidPoiArray(String midPoiArray) {
      this.midPoiArray = midPoiArray;
   }

   public void setToPoiAddr(String toPoiAddr) {
      this.toPoiAddr = toPoiAddr;
   }

   public void setToPoiName(String toPoiName) {
      this.toPoiName = toPoiName;
   }

   public RequestRouteResultModel(Parcel in) {
      // super(in) must run first so the base fields are consumed before count. The reads below
      // mirror writeToParcel field by field.
      super(in);
      this.count = in.readInt();
      // A new list is created before readList fills it, so routeInfos is never null after this
      // constructor.
      this.routeInfos = new ArrayList<>();
      in.readList(this.routeInfos, ProtocolRouteInfo.class.getClassLoader());
      this.json = in.readString();
      // When the version is below 1, the POI fields keep their defaults: null strings, 0.0
      // coordinates and midPoisNum 0.
      if (this.getDataVersion() >= 1) {
         this.fromPoiName = in.readString();
         this.fromPoiAddr = in.readString();
         this.fromPoiLongitude = in.readDouble();
         this.fromPoiLatitude = in.readDouble();
         this.midPoisNum = in.readInt();
         this.midPoiArray = in.readString();
         this.toPoiName = in.readString();
         this.toPoiAddr = in.readString();
         this.toPoiLongitude = in.readDouble();
         this.toPoiLatitude = in.readDouble();
      }
   }

   public void setFromPoiAddr(String fromPoiAddr) {
      this.fromPoiAddr = fromPoiAddr;
   }

   public double getFromPoiLatitude() {
      return this.fromPoiLatitude;
   }

   public void setToPoiLatitude(double toPoiLatitude) {
      this.toPoiLatitude = toPoiLatitude;
   }

   public void setToPoiLongitude(double toPoiLongitude) {
      this.toPoiLongitude = toPoiLongitude;
   }

   public void setFromPoiLatitude(double fromPoiLatitude) {
      this.fromPoiLatitude = fromPoiLatitude;
   }

   public void setMidPoisNum(int midPoisNum) {
      this.midPoisNum = midPoisNum;
   }

   /**
    * Returns 1, matching the version threshold that the parcel methods test.
    */
   public int getModelVersion() {
      return 1;
   }
}
