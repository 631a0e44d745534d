/*
 * Parcelable message model that adds one int, dialogueType, to the base protocol fields.
 * writeToParcel writes the base fields and then the int, and the Parcel constructor reads them
 * back in that same order. Any new field must be added at the same position in both.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class DriveGasInfoModle extends ProtocolBaseModel {
   public static final Parcelable.Creator<DriveGasInfoModle> CREATOR = new Parcelable.Creator<DriveGasInfoModle>() {
      public DriveGasInfoModle createFromParcel(Parcel parcel) {
         return new DriveGasInfoModle(parcel);
      }

      public DriveGasInfoModle[] newArray(int size) {
         return new DriveGasInfoModle[size];
      }
   };
   public int dialogueType;

   /**
    * New instances start with dialogueType 0 and protocol ID 30412. The Parcel constructor does
    * not set the ID itself.
    */
   public DriveGasInfoModle() {
      this.dialogueType = 0;
      this.setProtocolID(30412);
   }

   public DriveGasInfoModle(Parcel parcel) {
      super(parcel);
      this.dialogueType = 0;
      this.dialogueType = parcel.readInt();
   }

   public int describeContents() {
      return 0;
   }

   public int getDialogueType() {
      return this.dialogueType;
   }

   public void setDialogueType(int dialogueType) {
      this.dialogueType = dialogueType;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.dialogueType);
   }
}
