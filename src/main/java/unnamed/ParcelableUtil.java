/*
 * Converts Parcelable objects to and from raw marshalled bytes, and nests them inside another
 * Parcel behind an int length prefix. writeParcelable and readParcelable use 0 as the null marker.
 * writeList and readList frame a count followed by those same per-element records, so a reader
 * must use the matching read method in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelableUtil {
    public static byte[] toBytes(Parcelable parcelable) {
        Parcel p = Parcel.obtain();
        parcelable.writeToParcel(p, 0);
        // marshall copies the parcel's data out, so the parcel can be recycled before the bytes
        // are returned.
        byte[] bs2 = p.marshall();
        p.recycle();
        return bs2;
    }

    public static <T extends Parcelable> T fromBytes(Parcelable.Creator<T> creator, byte[] bs) {
        // fromBytes recycles the parcel it obtains here; direct callers of unmarshallParcel must
        // recycle it themselves.
        Parcel p = unmarshallParcel(bs);
        T t = creator.createFromParcel(p);
        p.recycle();
        return t;
    }

    @Deprecated
    public static Parcel unmarshallParcel(byte[] data) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the position at the end of the data; rewinding to 0 lets
        // createFromParcel read from the start.
        parcel.setDataPosition(0);
        return parcel;
    }

    public static <T extends Parcelable> T readParcelable(Parcelable.Creator<T> creator, Parcel in) {
        int length = in.readInt();
        if (length == 0) {
            return null;
        }
        // The array is sized from the outer prefix, and Parcel.readByteArray needs that size to
        // equal the length writeByteArray recorded.
        byte[] bs2 = new byte[length];
        in.readByteArray(bs2);
        return (T) fromBytes(creator, bs2);
    }

    public static final void writeParcelable(Parcel out, Parcelable parcelable) {
        if (parcelable == null) {
            out.writeInt(0);
            return;
        }
        byte[] bytes = toBytes(parcelable);
        out.writeInt(bytes.length);
        out.writeByteArray(bytes);
    }

    public static final <T extends Parcelable> void writeList(Parcel out, List<T> parcelableList) {
        // Null and empty lists both write a count of 0, which readList turns into null, so an
        // empty list comes back as null.
        if (parcelableList == null || parcelableList.isEmpty()) {
            Logger.log("ParcelableUtil", "parcelableList must not be null", (Throwable) null, new Object[0]);
            out.writeInt(0);
            return;
        }
        out.writeInt(parcelableList.size());
        for (int i = 0; i < parcelableList.size(); i++) {
            writeParcelable(out, parcelableList.get(i));
        }
    }

    public static <T extends Parcelable> List<T> readList(Parcelable.Creator<T> creator, Parcel in) {
        int size = in.readInt();
        if (size == 0) {
            return null;
        }
        // Each element carries two prefixes in the stream: the length from writeParcelable and the
        // array length written by writeByteArray.
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // This reads the same length-prefixed form that writeParcelable produces; a null
            // element's length of 0 is read back as null.
            int len = in.readInt();
            if (len == 0) {
                list.add(null);
                continue;
            }
            byte[] bs2 = new byte[len];
            in.readByteArray(bs2);
            T r = fromBytes(creator, bs2);
            list.add(r);
        }
        return list;
    }
}
