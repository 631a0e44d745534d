/*
 * Wraps one ProtocolBaseModel payload so it can travel in a Parcel without a fixed concrete type.
 * writeToParcel records the payload's class name before the payload, and the Parcel constructor
 * resolves that name through getClassFromName to pick the class loader for reading it back.
 */
package com.autonavi.amapauto.protocol.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import unnamed.Logger;

public class ProtocolModel<T extends ProtocolBaseModel> implements Parcelable {

    /**
     * Static and not final, so changing it changes which class names every later getClassFromName
     * call accepts.
     */
    public static String packagePrefix = "com.autonavi.amapauto";

    public T data;

    public ProtocolModel() {

    }

    public T getData() {
        return data;
    }

    public ProtocolModel(Parcel in) {
        Class clazz = this.getClassFromName(in.readString());
        // When the name is rejected or unknown, data stays null.
        if (clazz != null) {
            this.data = in.readParcelable(clazz.getClassLoader());
        }
    }

    public static final Creator<ProtocolModel> CREATOR = new Creator<ProtocolModel>() {
        @Override
        public ProtocolModel createFromParcel(Parcel in) {
            return new ProtocolModel(in);
        }

        @Override
        public ProtocolModel[] newArray(int size) {
            return new ProtocolModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data must be set first, because a null data throws here at getClass().
        dest.writeString(this.data.getClass().getName());
        dest.writeParcelable(data, flags);
    }

    public void setData(T data) {
        this.data = data;
    }

    // Accepts only classes under the package prefix that extend ProtocolBaseModel.
    public final Class getClassFromName(String dataName) {
        Logger.log("ProtocolModel", "getClassFromName dataName:{?}", new Object[]{dataName});
        Class clazz = null;
        // A null or empty name, or one outside the prefix, yields null without calling
        // Class.forName.
        if (!TextUtils.isEmpty(dataName) && dataName.startsWith(packagePrefix)) {
            try {
                Class superClass = ProtocolBaseModel.class;
                Class className = Class.forName(dataName);
                if (superClass.isAssignableFrom(className)) {
                    clazz = className;
                }
            } catch (ClassNotFoundException e) {
                Logger.log("ProtocolModel", "ClassNotFoundException:{?}", new Object[]{Log.getStackTraceString(e)});
            }
        }
        return clazz;
    }
}
