/*
 * Parcelable response model with a type, a prediction flag, a float eta and its text form strEta,
 * a size, an array of RouteTMCSegment, a total distance, main road text and a top flag. The
 * no-argument constructor sets protocol ID 30007. writeToParcel and the Parcel constructor handle
 * the fields in one fixed order, and top and strEta travel only when getDataVersion() is at least
 * 1.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class ResponseHomeCompany extends ProtocolBaseModel {
   public static final Parcelable.Creator<ResponseHomeCompany> CREATOR = new Parcelable.Creator<ResponseHomeCompany>() {
      public final ResponseHomeCompany createFromParcel(Parcel parcel) {
         return new ResponseHomeCompany(parcel);
      }

      public final ResponseHomeCompany[] newArray(int i) {
         return new ResponseHomeCompany[i];
      }
   };
   public float eta;
   public String mainRoadInfo;
   public boolean prediction;
   public int size;
   public String strEta;
   /**
    * May be null. size is a separate field that is set on its own and is not derived from this
    * array's length.
    */
   public RouteTMCSegment[] tmcSegments;
   public int totalDistance;
   public boolean top;
   public int type;

   public ResponseHomeCompany() {
      this.setProtocolID(30007);
   }

   public void setTop(boolean top) {
      this.top = top;
   }

   public void setStrEta(String strEta) {
      this.strEta = strEta;
   }

   public String getMainRoadInfo() {
      return this.mainRoadInfo;
   }

   public int getSize() {
      return this.size;
   }

   public String getStrEta() {
      return this.strEta;
   }

   public RouteTMCSegment[] getTmcSegments() {
      return this.tmcSegments;
   }

   public int getTotalDistance() {
      return this.totalDistance;
   }

   public int getType() {
      return this.type;
   }

   public boolean isPrediction() {
      return this.prediction;
   }

   public int describeContents() {
      return 0;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.type);
      // Booleans are stored as one byte, 1 for true and 0 for false, and the reader treats any
      // nonzero byte as true.
      parcel.writeByte((byte)(this.prediction ? 1 : 0));
      parcel.writeFloat(this.eta);
      parcel.writeInt(this.size);
      // writeTypedArray passes flags on to each segment. The reader must call createTypedArray
      // with RouteTMCSegment.CREATOR at this same position.
      parcel.writeTypedArray(this.tmcSegments, flags);
      parcel.writeInt(this.totalDistance);
      parcel.writeString(this.mainRoadInfo);
      // top and strEta are written last and only from data version 1. The reader uses the same
      // test, and below that version they stay false and null.
      if (this.getDataVersion() >= 1) {
         parcel.writeByte((byte)(this.top ? 1 : 0));
         parcel.writeString(this.strEta);
      }
   }

   public float getEta() {
      return this.eta;
   }

   public boolean isTop() {
      return this.top;
   }

   public ResponseHomeCompany(Parcel in) {
      super(in);
      this.type = in.readInt();
      this.prediction = in.readByte() != 0;
      this.eta = in.readFloat();
      this.size = in.readInt();
      this.tmcSegments = in.createTypedArray(RouteTMCSegment.CREATOR);
      this.totalDistance = in.readInt();
      this.mainRoadInfo = in.readString();
      if (this.getDataVersion() >= 1) {
         this.top = in.readByte() != 0;
         this.strEta = in.readString();
      }
   }

   public void setEta(float eta) {
      this.eta = eta;
   }

   public void setPrediction(boolean prediction) {
      this.prediction = prediction;
   }

   public void setSize(int size) {
      this.size = size;
   }

   public void setTotalDistance(int totalDistance) {
      this.totalDistance = totalDistance;
   }

   public void setMainRoadInfo(String mainRoadInfo) {
      this.mainRoadInfo = mainRoadInfo;
   }

   public void setTmcSegments(RouteTMCSegment[] tmcSegments) {
      this.tmcSegments = tmcSegments;
   }

   public int getModelVersion() {
      return 1;
   }
}
