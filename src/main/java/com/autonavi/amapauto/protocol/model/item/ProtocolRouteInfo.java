/*
 * Carries one route summary as a Parcelable: the base header, twelve fixed fields, then groups of
 * fields gated by getDataVersion from 1 up to 5. writeToParcel and the Parcel constructor list the
 * same fields in the same order. CREATOR always uses that constructor, so there is only one
 * layout. The JSON parser and serializer work through the getters and setters instead of the
 * parcel.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.util.ArrayList;

public class ProtocolRouteInfo extends ProtocolBaseModel {
   public String distanceAuto;
   public String json;
   public int routePreference;
   public String tmcSegments;
   public int tmcSize;
   public String totalOddDistance;
   public String version;
   public double time;
   public String method;
   public String timeAuto;
   public double distance;
   public int trafficLights;
   public int tolls;
   public int viaCityNumbers;
   public int oddNum;
   /**
    * The list is written with writeTypedList and rebuilt with ProtocolCityInfo.CREATOR, so its
    * elements go through that class's own parcel format.
    */
   public ArrayList<ProtocolCityInfo> protocolCityInfos;
   public ArrayList<String> streetNames;
   public int newStrategy;
   public int viaPoiTime;
   public int viaPoiDistance;
   public static final Parcelable.Creator<ProtocolRouteInfo> CREATOR = new Parcelable.Creator<ProtocolRouteInfo>() {
      public ProtocolRouteInfo createFromParcel(Parcel parcel) {
         return new ProtocolRouteInfo(parcel);
      }

      public ProtocolRouteInfo[] newArray(int size) {
         return new ProtocolRouteInfo[size];
      }
   };

   /**
    * newStrategy defaults to -100 and the two auto strings to empty, so a route built in code, or
    * from JSON without those keys, carries these values.
    */
   public ProtocolRouteInfo() {
      this.version = "1.0";
      this.timeAuto = "";
      this.distanceAuto = "";
      this.newStrategy = -100;
   }

   public int describeContents() {
      return 0;
   }

   public String getDistanceAuto() {
      return this.distanceAuto;
   }

   public double getDistance() {
      return this.distance;
   }

   public String getJson() {
      return this.json;
   }

   public String getMethod() {
      return this.method;
   }

   public int getNewStrategy() {
      return this.newStrategy;
   }

   public int getOddNum() {
      return this.oddNum;
   }

   public int getRoutePreference() {
      return this.routePreference;
   }

   public ArrayList<ProtocolCityInfo> getProtocolCityInfos() {
      return this.protocolCityInfos;
   }

   public ArrayList<String> getStreetNames() {
      return this.streetNames;
   }

   public String getTimeAuto() {
      return this.timeAuto;
   }

   public double getTime() {
      return this.time;
   }

   public String getTmcSegments() {
      return this.tmcSegments;
   }

   public int getTmcSize() {
      return this.tmcSize;
   }

   public int getTolls() {
      return this.tolls;
   }

   public String getTotalOddDistance() {
      return this.totalOddDistance;
   }

   public int getTrafficLights() {
      return this.trafficLights;
   }

   public String getVersion() {
      return this.version;
   }

   public int getViaCityNumbers() {
      return this.viaCityNumbers;
   }

   public int getViaPoiDistance() {
      return this.viaPoiDistance;
   }

   public int getViaPoiTime() {
      return this.viaPoiTime;
   }

   public void setDistance(double distance) {
      this.distance = distance;
   }

   public void setDistanceAuto(String distanceAuto) {
      this.distanceAuto = distanceAuto;
   }

   public void setJson(String json) {
      this.json = json;
   }

   public void setMethod(String method) {
      this.method = method;
   }

   public void setNewStrategy(int newStrategy) {
      this.newStrategy = newStrategy;
   }

   public void setOddNum(int oddNum) {
      this.oddNum = oddNum;
   }

   public void setRoutePreference(int routePreference) {
      this.routePreference = routePreference;
   }

   public void setProtocolCityInfos(ArrayList<ProtocolCityInfo> protocolCityInfos) {
      this.protocolCityInfos = protocolCityInfos;
   }

   public void setStreetNames(ArrayList<String> streetNames) {
      this.streetNames = streetNames;
   }

   public void setTime(double time) {
      this.time = time;
   }

   public void setTimeAuto(String timeAuto) {
      this.timeAuto = timeAuto;
   }

   public void setTmcSegments(String tmcSegments) {
      this.tmcSegments = tmcSegments;
   }

   public void setTmcSize(int tmcSize) {
      this.tmcSize = tmcSize;
   }

   public void setTolls(int tolls) {
      this.tolls = tolls;
   }

   public void setTotalOddDistance(String totalOddDistance) {
      this.totalOddDistance = totalOddDistance;
   }

   public void setTrafficLights(int trafficLights) {
      this.trafficLights = trafficLights;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   public void setViaCityNumbers(int viaCityNumbers) {
      this.viaCityNumbers = viaCityNumbers;
   }

   public void setViaPoiDistance(int viaPoiDistance) {
      this.viaPoiDistance = viaPoiDistance;
   }

   public void setViaPoiTime(int viaPoiTime) {
      this.viaPoiTime = viaPoiTime;
   }

   /**
    * For example, when getDataVersion() is 3 the tail after tmcSegments is viaCityNumbers, the
    * city list, oddNum, totalOddDistance and the street list, with nothing after that.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeString(this.version);
      parcel.writeString(this.method);
      parcel.writeInt(this.routePreference);
      parcel.writeDouble(this.time);
      parcel.writeDouble(this.distance);
      parcel.writeString(this.timeAuto);
      parcel.writeString(this.distanceAuto);
      parcel.writeInt(this.trafficLights);
      parcel.writeInt(this.tolls);
      parcel.writeString(this.json);
      parcel.writeInt(this.tmcSize);
      parcel.writeString(this.tmcSegments);
      if (this.getDataVersion() >= 1) {
         parcel.writeInt(this.viaCityNumbers);
         parcel.writeTypedList(this.protocolCityInfos);
      }

      if (this.getDataVersion() >= 2) {
         parcel.writeInt(this.oddNum);
         parcel.writeString(this.totalOddDistance);
      }

      if (this.getDataVersion() >= 3) {
         // A null list is replaced with an empty one before writing, which changes this object as
         // a side effect, and a reader then gets an empty list instead of null.
         if (this.streetNames == null) {
            this.streetNames = new ArrayList<>();
         }

         parcel.writeStringList(this.streetNames);
      }

      if (this.getDataVersion() >= 4) {
         parcel.writeInt(this.newStrategy);
      }

      if (this.getDataVersion() >= 5) {
         parcel.writeInt(this.viaPoiTime);
         parcel.writeInt(this.viaPoiDistance);
      }

   }

   public ProtocolRouteInfo(Parcel parcel) {
      super(parcel);
      // super(parcel) runs before these defaults. version, timeAuto and distanceAuto are
      // overwritten by the reads that follow, and only newStrategy's -100 can survive, when the
      // data version is below 4; viaPoiTime likewise stays 0 below 5.
      this.version = "1.0";
      this.timeAuto = "";
      this.distanceAuto = "";
      this.newStrategy = -100;
      this.version = parcel.readString();
      this.method = parcel.readString();
      this.routePreference = parcel.readInt();
      this.time = parcel.readDouble();
      this.distance = parcel.readDouble();
      this.timeAuto = parcel.readString();
      this.distanceAuto = parcel.readString();
      this.trafficLights = parcel.readInt();
      this.tolls = parcel.readInt();
      this.json = parcel.readString();
      this.tmcSize = parcel.readInt();
      this.tmcSegments = parcel.readString();
      // The gates use the data version in effect after super(parcel), so if that version differs
      // from the writer's, every later field is read from the wrong position.
      if (this.getDataVersion() >= 1) {
         this.viaCityNumbers = parcel.readInt();
         this.protocolCityInfos = parcel.createTypedArrayList(ProtocolCityInfo.CREATOR);
      }

      if (this.getDataVersion() >= 2) {
         this.oddNum = parcel.readInt();
         this.totalOddDistance = parcel.readString();
      }

      if (this.getDataVersion() >= 3) {
         // createStringArrayList returns null for a list written as null, but writeToParcel always
         // writes at least an empty list.
         this.streetNames = parcel.createStringArrayList();
      }

      if (this.getDataVersion() >= 4) {
         this.newStrategy = parcel.readInt();
      }

      // viaPoiTime and viaPoiDistance come last, so they are present only for data version 5 or
      // above.
      if (this.getDataVersion() >= 5) {
         this.viaPoiTime = parcel.readInt();
         this.viaPoiDistance = parcel.readInt();
      }

   }

   /**
    * This equals the highest gate, 5, in both the write and read paths.
    */
   public int getModelVersion() {
      return 5;
   }
}
