/*
 * Parcels a diagnosis record of two ints and a byte array, with the same field order on both
 * sides. When the thread-local flag is true on the current thread, the writer prefixes the record
 * with its total byte length. The reader then uses that length to place the parcel position after
 * the record, so writer and reader must run with the same flag value.
 */
package com.autonavi.amapauto.jni;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.ThreadLocalFlags;

public class AccessDiagnosisInfo implements Parcelable {
    public static final Creator<AccessDiagnosisInfo> CREATOR = new Creator<AccessDiagnosisInfo>() {
        public AccessDiagnosisInfo createFromParcel(Parcel in) {
            return new AccessDiagnosisInfo(in);
        }

        public AccessDiagnosisInfo[] newArray(int size) {
            return new AccessDiagnosisInfo[size];
        }
    };
    public int type;
    public int id;
    public byte[] dataArr;

    public AccessDiagnosisInfo(Parcel in) {
        // A null flag counts as false.
        boolean preSizedWriting = ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get();
        if (preSizedWriting) {
            int startPosition = in.dataPosition();
            int count = in.readInt();
            // A negative length leaves all fields at their defaults and the position just past the
            // length int.
            if (count < 0) {
                return;
            }

            boolean sizeCheckError = true;
            try {
                readFromParcel(in, true, startPosition, count);
                sizeCheckError = in.dataPosition() - startPosition < count;
            } finally {
                // The position always ends at start plus the recorded length, whatever
                // readFromParcel consumed.
                if (sizeCheckError) {
                    in.setDataPosition(startPosition + count);
                } else {
                    in.setDataPosition(startPosition + count);
                }
            }

        } else {
            readFromParcel(in, false, 0, 0);
        }
    }

    public AccessDiagnosisInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        boolean preSizedWriting = ThreadLocalFlags.flag.get() != null && ThreadLocalFlags.flag.get();

        int countPosition = 0;
        if (preSizedWriting) {
            countPosition = out.dataPosition();
            // Placeholder for the length, patched once the fields are written.
            out.writeInt(0);
        }

        out.writeInt(type);
        out.writeInt(id);
        out.writeByteArray(dataArr);

        if (preSizedWriting) {
            int current = out.dataPosition();

            out.setDataPosition(countPosition);
            // The length counts the slot itself. With a 3-byte array it is 4 (slot) + 4 (type) + 4
            // (id) + 4 (array length) + 4 (bytes padded to 4) = 20, which the reader adds to its
            // start position.
            out.writeInt(current - countPosition);

            // Restores the position to the record's end so later writes append after it.
            out.setDataPosition(current);
        }

    }

    public void readFromParcel(Parcel in, boolean preSized, int startPosition, int totalLength) {
        this.type = in.readInt();
        this.id = in.readInt();
        // createByteArray gives null when the writer passed a null array.
        this.dataArr = in.createByteArray();
        if (preSized && in.dataPosition() - startPosition >= totalLength) {
        }
    }

    public String toString() {
        return "AccessDiagnosisInfo{" +
                "type=" + type +
                ", id=" + id +
                ", dataArr=" + Arrays.toString(dataArr) +
                '}';
    }
}
