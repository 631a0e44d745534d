package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80021 model: cameraDisplay, productModel, cameraName, productName, imu, cameraConnect,
 * apkName, serviceAction, common after the base fields, in JSON and in a Parcel.
 */
public class RspArCameraIdModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspArCameraIdModel> CREATOR = new Parcelable.Creator<RspArCameraIdModel>() {
        @Override
        public RspArCameraIdModel createFromParcel(Parcel in) {
            return new RspArCameraIdModel(in);
        }

        @Override
        public RspArCameraIdModel[] newArray(int size) {
            return new RspArCameraIdModel[size];
        }
    };

    public String cameraDisplay;
    public String productModel;
    public String cameraName;
    public String productName;
    public String imu;
    public String cameraConnect;
    public String apkName;
    public String serviceAction;
    public boolean common;

    public RspArCameraIdModel() {
        setProtocolID(80021);
    }

    public RspArCameraIdModel(String cameraDisplay, String productModel, String cameraName, String productName, String imu, String cameraConnect, String apkName, String serviceAction, boolean common) {
        setProtocolID(80021);
        this.cameraDisplay = cameraDisplay;
        this.productModel = productModel;
        this.cameraName = cameraName;
        this.productName = productName;
        this.imu = imu;
        this.cameraConnect = cameraConnect;
        this.apkName = apkName;
        this.serviceAction = serviceAction;
        this.common = common;
    }

    public RspArCameraIdModel(Parcel in) {
        super(in);
        this.cameraDisplay = in.readString();
        this.productModel = in.readString();
        this.cameraName = in.readString();
        this.productName = in.readString();
        this.imu = in.readString();
        this.cameraConnect = in.readString();
        this.apkName = in.readString();
        this.serviceAction = in.readString();
        this.common = in.readByte() != 0;
    }

    public String getCameraDisplay() {
        return this.cameraDisplay;
    }

    public void setCameraDisplay(String cameraDisplay) {
        this.cameraDisplay = cameraDisplay;
    }

    public String getProductModel() {
        return this.productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getCameraName() {
        return this.cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImu() {
        return this.imu;
    }

    public void setImu(String imu) {
        this.imu = imu;
    }

    public String getCameraConnect() {
        return this.cameraConnect;
    }

    public void setCameraConnect(String cameraConnect) {
        this.cameraConnect = cameraConnect;
    }

    public String getApkName() {
        return this.apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getServiceAction() {
        return this.serviceAction;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public boolean isCommon() {
        return this.common;
    }

    public void setCommon(boolean common) {
        this.common = common;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cameraDisplay);
        dest.writeString(this.productModel);
        dest.writeString(this.cameraName);
        dest.writeString(this.productName);
        dest.writeString(this.imu);
        dest.writeString(this.cameraConnect);
        dest.writeString(this.apkName);
        dest.writeString(this.serviceAction);
        dest.writeByte((byte) (this.common ? 1 : 0));
    }
}
