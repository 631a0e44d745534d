/*
 * Parcelable model that adds two strings, frontTrafficInfo and json, to the base protocol fields.
 * The Parcel constructor reads them right after super(parcel), in the order writeToParcel writes
 * them. Reordering just one side would swap the two values.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class FrontTrafficRadioModel extends ProtocolBaseModel {
   public static final Parcelable.Creator<FrontTrafficRadioModel> CREATOR = new Parcelable.Creator<FrontTrafficRadioModel>() {
      public FrontTrafficRadioModel createFromParcel(Parcel parcel) {
         return new FrontTrafficRadioModel(parcel);
      }

      public FrontTrafficRadioModel[] newArray(int size) {
         return new FrontTrafficRadioModel[size];
      }
   };
   public String frontTrafficInfo;
   public String json;

   /**
    * Only this constructor sets protocol ID 30408; the Parcel constructor does not set it.
    */
   public FrontTrafficRadioModel() {
      this.setProtocolID(30408);
   }

   public FrontTrafficRadioModel(Parcel parcel) {
      super(parcel);
      // readString gives back null wherever null was written, so either field may be null after
      // unparceling.
      this.frontTrafficInfo = parcel.readString();
      this.json = parcel.readString();
   }

   public int describeContents() {
      return 0;
   }

   public String getFrontTrafficInfo() {
      return this.frontTrafficInfo;
   }

   public String getJson() {
      return this.json;
   }

   public void setJson(String json) {
      this.json = json;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeString(this.frontTrafficInfo);
      parcel.writeString(this.json);
   }

   public void setFrontTrafficInfo(String frontTrafficInfo) {
      this.frontTrafficInfo = frontTrafficInfo;
   }
}
