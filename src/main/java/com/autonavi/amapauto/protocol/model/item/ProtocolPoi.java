/*
 * Carries one point of interest across processes as a Parcelable, with getters and setters that
 * the JSON parser and serializer use. Writing emits the base header, ten fixed fields, then
 * further fields gated by getDataVersion. CREATOR chooses how to read: the full gated layout
 * through readFromParcel, or a legacy layout of the ten fixed fields when a registered client
 * version is at or below 20190318. A parcel has no field names, so each reader must take the
 * fields in exactly the writer's order.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.util.Iterator;
import java.util.Map;

import unnamed.Logger;
import unnamed.ProtocolVersionUtil;

public class ProtocolPoi extends ProtocolBaseModel {
   public String address;
   public int distance;
   public double entryLatitude;
   public double entryLongitude;
   public String json;
   public double latitude;
   public double longitude;
   public String nTypeCode;
   public String poiId;
   public String poiName;
   /**
    * This field is still written and read as an int in both parcel layouts, so it keeps its slot
    * there even though the JSON classes skip it.
    */
   @Deprecated
   public int poiType;
   public String poiTypeName;
   public String version;
   public int midtype;
   public static final Parcelable.Creator<ProtocolPoi> CREATOR = new Parcelable.Creator<ProtocolPoi>() {
      public ProtocolPoi createFromParcel(Parcel parcel) {
         // The layout is chosen from the registered client versions, not from the parcel itself;
         // the first version at or below 20190318 wins and is passed on.
         Map<String, String> clientVersions = ProtocolVersionUtil.getClientVersions();
         if (clientVersions != null && clientVersions.size() != 0) {
            Iterator<String> iterator = clientVersions.values().iterator();

            while(iterator.hasNext()) {
               String clientVersion = iterator.next();
               Logger.log("ProtocolPoi", "ProtocolPoi createFromParcel clientVersion = {?}", new Object[]{clientVersion});
               // Each version string needs at least six characters followed only by digits, or
               // substring or parseInt throws and creation fails. For example, a string whose tail
               // after the first six characters is 20190318 gives versionInt 20190318 and takes
               // the legacy path.
               int versionInt = Integer.parseInt(clientVersion.substring(6));
               Logger.log("ProtocolPoi", "ProtocolPoi createFromParcel clientVersion versionInt = {?}", new Object[]{versionInt});
               // Clients up to 20190318 use the legacy parcel layout
               if (versionInt <= 20190318) {
                  return new ProtocolPoi(parcel, versionInt);
               }
            }

            // This is reached only when every version parses above 20190318, so the full gated
            // layout is read.
            return new ProtocolPoi(parcel);
         } else {
            Log.i("ProtocolPoi", "getClientVersion is null");
            // With no versions known, 0 is passed, and the legacy constructor then reads only the
            // ten fixed fields, with no header.
            return new ProtocolPoi(parcel, 0);
         }
      }

      public ProtocolPoi[] newArray(int size) {
         return new ProtocolPoi[size];
      }
   };

   public ProtocolPoi() {
      this.version = "1.0";
   }

   public int describeContents() {
      return 0;
   }

   public String getAddress() {
      return this.address;
   }

   public int getDistance() {
      return this.distance;
   }

   public double getEntryLatitude() {
      return this.entryLatitude;
   }

   public double getEntryLongitude() {
      return this.entryLongitude;
   }

   public String getJson() {
      return this.json;
   }

   public double getLatitude() {
      return this.latitude;
   }

   public double getLongitude() {
      return this.longitude;
   }

   public String getNTypeCode() {
      return this.nTypeCode;
   }

   public String getPoiId() {
      return this.poiId;
   }

   public String getPoiName() {
      return this.poiName;
   }

   public String getPoiTypeName() {
      return this.poiTypeName;
   }

   public String getVersion() {
      return this.version;
   }

   public void setAddress(String address) {
      this.address = address;
   }

   public void setDistance(int distance) {
      this.distance = distance;
   }

   public void setEntryLatitude(double entryLatitude) {
      this.entryLatitude = entryLatitude;
   }

   public void setEntryLongitude(double entryLongitude) {
      this.entryLongitude = entryLongitude;
   }

   public void setJson(String json) {
      this.json = json;
   }

   public void setLatitude(double latitude) {
      this.latitude = latitude;
   }

   public void setLongitude(double longitude) {
      this.longitude = longitude;
   }

   public void setNTypeCode(String nTypeCode) {
      this.nTypeCode = nTypeCode;
   }

   public void setPoiId(String poiId) {
      this.poiId = poiId;
   }

   public void setPoiName(String poiName) {
      this.poiName = poiName;
   }

   public void setPoiTypeName(String poiTypeName) {
      this.poiTypeName = poiTypeName;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   /**
    * The field order here is the wire format, and readFromParcel reads the same values in the same
    * order. For example, when getDataVersion() is 2 the tail is nTypeCode then midtype, and
    * poiTypeName and distance are left out.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeString(this.poiId);
      parcel.writeString(this.poiName);
      parcel.writeDouble(this.longitude);
      parcel.writeDouble(this.latitude);
      parcel.writeDouble(this.entryLongitude);
      parcel.writeDouble(this.entryLatitude);
      parcel.writeInt(this.poiType);
      parcel.writeString(this.version);
      parcel.writeString(this.json);
      parcel.writeString(this.address);
      if (this.getDataVersion() >= 1) {
         parcel.writeString(this.nTypeCode);
      }

      if (this.getDataVersion() >= 2) {
         parcel.writeInt(this.midtype);
      }

      if (this.getDataVersion() >= 3) {
         parcel.writeString(this.poiTypeName);
         parcel.writeInt(this.distance);
      }

   }

   /**
    * Reads only the ten fixed fields, in writeToParcel's order, with no header and no gated
    * fields; the caller has to position the parcel first.
    */
   public final void readLegacyFromParcel(Parcel parcel) {
      this.poiId = parcel.readString();
      this.poiName = parcel.readString();
      this.longitude = parcel.readDouble();
      this.latitude = parcel.readDouble();
      this.entryLongitude = parcel.readDouble();
      this.entryLatitude = parcel.readDouble();
      this.poiType = parcel.readInt();
      this.version = parcel.readString();
      this.json = parcel.readString();
      this.address = parcel.readString();
   }

   /**
    * Reads the base model header as super.writeToParcel writes it.
    */
   public final void readBaseFromParcel(Parcel parcel) {
      this.readHeaderFromParcel(parcel);
   }

   /**
    * The gates are tested after the header read, so they use the data version in effect after that
    * read. A field above that version keeps its Java default; for example, distance stays 0 when
    * the version is 2.
    */
   public final void readFromParcel(Parcel parcel) {
      this.readBaseFromParcel(parcel);
      this.poiId = parcel.readString();
      this.poiName = parcel.readString();
      this.longitude = parcel.readDouble();
      this.latitude = parcel.readDouble();
      this.entryLongitude = parcel.readDouble();
      this.entryLatitude = parcel.readDouble();
      this.poiType = parcel.readInt();
      this.version = parcel.readString();
      this.json = parcel.readString();
      this.address = parcel.readString();
      if (this.getDataVersion() >= 1) {
         this.nTypeCode = parcel.readString();
      }

      if (this.getDataVersion() >= 2) {
         this.midtype = parcel.readInt();
      }

      if (this.getDataVersion() >= 3) {
         this.poiTypeName = parcel.readString();
         this.distance = parcel.readInt();
      }

   }

   public ProtocolPoi(Parcel parcel) {
      this.version = "1.0";
      this.readFromParcel(parcel);
      Logger.log("ProtocolPoi", "getDataVersion:{?} getModelVersion:{?}", new Object[]{this.getDataVersion(), this.getModelVersion()});
   }

   /**
    * Legacy reader: only a clientVersion of exactly 20190318 looks for a header, and any other
    * value, including 0, reads the ten fixed fields from the current position.
    */
   public ProtocolPoi(Parcel parcel, int clientVersion) {
      this.version = "1.0";
      boolean readTypeCode = false;
      Logger.log("ProtocolPoi", "clentVersion:{?} getDataVersion:{?} getModelVersion:{?}", new Object[]{clientVersion, this.getDataVersion(), this.getModelVersion()});
      if (20190318 == clientVersion) {
         // Peek at the protocol id, then rewind
         int dataPosition = parcel.dataPosition();
         int protocolId = parcel.readInt();
         this.setProtocolID(protocolId);
         Logger.log("ProtocolPoi", "ProtocolPoi protocolID:{?}", new Object[]{protocolId});
         parcel.setDataPosition(dataPosition);
         // A nonzero first int skips the header read and reads one extra nTypeCode string after
         // the fixed fields. A zero first int reads the header from the rewound position, and no
         // nTypeCode follows.
         if (this.getProtocolID() != 0) {
            readTypeCode = true;
         } else {
            this.readBaseFromParcel(parcel);
         }
      }

      this.readLegacyFromParcel(parcel);
      if (readTypeCode) {
         this.nTypeCode = parcel.readString();
      }

      Logger.log("ProtocolPoi", "longitude:{?} latitude:{?} entryLongitude:{?} entryLatitude:{?}", new Object[]{this.longitude, this.latitude, this.entryLongitude, this.entryLatitude});
   }

   /**
    * This equals the highest data version gate, 3, used in writeToParcel and readFromParcel.
    */
   public int getModelVersion() {
      return 3;
   }

   public int getMidtype() {
      return this.midtype;
   }

   public void setMidtype(int midtype) {
      this.midtype = midtype;
   }
}
