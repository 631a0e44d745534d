package com.autonavi.amapauto.protocol.model.client.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Protocol 99999 model: the version handshake. Each side sends its version name and the versions
 * of the models it knows: the client's in the request, the service's in the reply.
 */
public class ProtocolVersionModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ProtocolVersionModel> CREATOR = new Parcelable.Creator<ProtocolVersionModel>() {
        @Override
        public ProtocolVersionModel createFromParcel(Parcel in) {
            return new ProtocolVersionModel(in);
        }

        @Override
        public ProtocolVersionModel[] newArray(int size) {
            return new ProtocolVersionModel[size];
        }
    };

    public String versionName;
    public Map<String, Integer> modelVersions;

    public ProtocolVersionModel() {
        setProtocolID(99999);
    }

    public ProtocolVersionModel(String versionName, Map<String, Integer> modelVersions) {
        setProtocolID(99999);
        this.versionName = versionName;
        this.modelVersions = modelVersions;
    }

    /**
     * The map is written as its size (-1 for none) and then name and version pairs.
     */
    public ProtocolVersionModel(Parcel in) {
        super(in);
        this.versionName = in.readString();
        int size = in.readInt();
        if (size >= 0) {
            this.modelVersions = new HashMap<>();
            for (int i = 0; i < size; i++) {
                this.modelVersions.put(in.readString(), in.readInt());
            }
        }
    }

    public String getVersionName() {
        return this.versionName;
    }

    /**
     * The versions a client sent with its request.
     */
    public Map<String, Integer> getMapClientModelVersion() {
        return this.modelVersions;
    }

    /**
     * The versions the service sent with its reply.
     */
    public Map<String, Integer> getMapServiceModelVersion() {
        return this.modelVersions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.versionName);
        if (this.modelVersions == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(this.modelVersions.size());
        for (Map.Entry<String, Integer> entry : this.modelVersions.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeInt(entry.getValue());
        }
    }
}
