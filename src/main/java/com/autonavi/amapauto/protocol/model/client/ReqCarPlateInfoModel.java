/*
 * Carries one car plate string as a protocol model that can cross process boundaries through an
 * Android Parcel. The two plain constructors set protocol id 80104; the Parcel constructor and
 * writeToParcel handle base fields through the superclass first, then the plate, so their orders
 * match. @Keep stops code shrinking from removing the class.
 */
package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import unnamed.ParamRule;

@Keep
public class ReqCarPlateInfoModel extends ProtocolBaseModel {
   @ParamRule(isLonLat = true)
   public String carPlateNumber;
   /**
    * Android calls this CREATOR to rebuild instances and arrays from a Parcel.
    */
   public static final Parcelable.Creator<ReqCarPlateInfoModel> CREATOR = new Parcelable.Creator<ReqCarPlateInfoModel>() {
      @Override
      public ReqCarPlateInfoModel createFromParcel(Parcel source) {
         return new ReqCarPlateInfoModel(source);
      }

      @Override
      public ReqCarPlateInfoModel[] newArray(int size) {
         return new ReqCarPlateInfoModel[size];
      }
   };

   public ReqCarPlateInfoModel() {
      this.setProtocolID(80104);
   }

   public ReqCarPlateInfoModel(String carPlateNumber) {
      this.setProtocolID(80104);
      this.carPlateNumber = carPlateNumber;
   }

   public String getCarPlateNumber() {
      return this.carPlateNumber;
   }

   /**
    * Must read in the order writeToParcel writes, base fields through super(in) and then the
    * plate; any other order would misassign values.
    */
   public ReqCarPlateInfoModel(Parcel in) {
      super(in);
      this.carPlateNumber = in.readString();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public void setCarPlateNumber(String carPlateNumber) {
      this.carPlateNumber = carPlateNumber;
   }

   @Override
   public String toString() {
      // Only the plate is printed; base fields are left out.
      return "carPlateNumber: " + this.carPlateNumber + "\n";
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeString(this.carPlateNumber);
   }
}
