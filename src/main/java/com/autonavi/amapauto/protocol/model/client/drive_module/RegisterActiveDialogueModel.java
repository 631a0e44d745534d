package com.autonavi.amapauto.protocol.model.client.drive_module;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30009 model: scene, type after the base fields, in JSON and in a Parcel.
 */
public class RegisterActiveDialogueModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RegisterActiveDialogueModel> CREATOR = new Parcelable.Creator<RegisterActiveDialogueModel>() {
        @Override
        public RegisterActiveDialogueModel createFromParcel(Parcel in) {
            return new RegisterActiveDialogueModel(in);
        }

        @Override
        public RegisterActiveDialogueModel[] newArray(int size) {
            return new RegisterActiveDialogueModel[size];
        }
    };

    public int scene;
    public int type;

    public RegisterActiveDialogueModel() {
        setProtocolID(30009);
    }

    public RegisterActiveDialogueModel(Parcel in) {
        super(in);
        this.scene = in.readInt();
        this.type = in.readInt();
    }

    public int getScene() {
        return this.scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.scene);
        dest.writeInt(this.type);
    }
}
