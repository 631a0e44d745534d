/*
 * Parcelable request model that carries one int, type, on top of the shared protocol base, and its
 * constructor fixes the protocol ID at 30606. writeToParcel appends type after the base fields,
 * and the Parcel constructor reads the base first and then type. The two must stay in step, or
 * every value after the base would be read from the wrong position.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class RequestCarHWStatusModel extends ProtocolBaseModel {
   public static final Parcelable.Creator<RequestCarHWStatusModel> CREATOR = new Parcelable.Creator<RequestCarHWStatusModel>() {
      public final RequestCarHWStatusModel createFromParcel(Parcel parcel) {
         return new RequestCarHWStatusModel(parcel);
      }

      public final RequestCarHWStatusModel[] newArray(int i) {
         return new RequestCarHWStatusModel[i];
      }
   };
   public int type;

   public RequestCarHWStatusModel(int type) {
      this.type = type;
      this.setProtocolID(30606);
   }

   public int describeContents() {
      return 0;
   }

   public int getType() {
      return this.type;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.type);
   }

   public RequestCarHWStatusModel(Parcel in) {
      super(in);
      this.type = in.readInt();
   }
}
