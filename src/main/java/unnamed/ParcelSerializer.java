/*
 * Reads and writes tagged, length-prefixed entries in an Android Parcel over the span from
 * dataStart to dataEnd. Writing an entry opens it with startEntry, which reserves a length slot
 * and writes the tag; endEntry then patches the slot with the entry's size. Reading uses
 * seekToKey, which walks entries forward by their stored lengths until it reaches the wanted key,
 * and createChild, which makes a reader bounded to the current entry. Nulls use a -1 length for
 * byte arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelSerializer extends BaseParcelSerializer {
    public final Parcel parcel;
    public final String prefix;
    /**
     * Maps each tag to the Parcel position of its length slot, so endEntry can seek back and fill
     * it in.
     */
    public final SparseIntArray offsets;
    /**
     * Tag of the entry still open for writing; -1 means none is open, and endEntry then does
     * nothing.
     */
    public int currentTag;
    /**
     * Start of the next unread entry, advanced by each entry's stored length as seekToKey moves
     * forward.
     */
    public int cursor;
    public final int dataStart;
    public final int dataEnd;
    public int lastKey;

    public ParcelSerializer(Parcel parcel) {
        // Covers from the current read position to the end of the Parcel data, with an empty
        // prefix and fresh method and class caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CompactMap<String, Method>(), new CompactMap<String,
                Method>(), new CompactMap<String, Class>());
    }

    /**
     * Returns true once the last key read equals targetKey, leaving the Parcel just after that
     * entry's tag, at its payload. It returns false at the end of the span, or when the last key
     * sorts after the target when both are compared as decimal strings.
     */
    @Override
    public boolean seekToKey(int targetKey) {
        while (this.cursor < this.dataEnd && this.lastKey != targetKey) {
            int tag = this.lastKey;
            if (tag == targetKey) {
                return true;
            }
            if (String.valueOf(tag).compareTo(String.valueOf(targetKey)) > 0) {
                return false;
            }
            // 按顺序读下一个条目
            this.parcel.setDataPosition(this.cursor);
            int length = this.parcel.readInt();
            this.lastKey = this.parcel.readInt();
            // The stored length counts the length and tag ints plus the payload, so adding it to
            // the cursor lands on the next entry's length slot.
            this.cursor += length;
        }
        return this.lastKey == targetKey;
    }

    @Override
    public BaseParcelSerializer createChild() {
        Parcel parcel = this.parcel;
        int p = parcel.dataPosition();
        int n = this.cursor;
        // Before any entry has been read the cursor still equals dataStart, so the child spans to
        // the end of this serializer's data instead.
        if(n == dataStart) n = dataEnd;
        ParcelSerializer child = new ParcelSerializer(parcel, p, n, this.prefix + "  ", this.cMdp, this.cMdn, this.cCfn);
        return child;
    }

    @Override
    public void endEntry() {
        if (this.currentTag >= 0) {
            int bigTag = this.offsets.get(this.currentTag);
            int rewindDataPosition = this.parcel.dataPosition();
            // Example: an entry started at position 100 whose tag and 8 payload bytes end at 116
            // gets a length of 16, which includes its own 8-byte header.
            int rewindDataSize = rewindDataPosition - bigTag;
            this.parcel.setDataPosition(bigTag);
            this.parcel.writeInt(rewindDataSize);
            this.parcel.setDataPosition(rewindDataPosition);
        }
    }

    public ParcelSerializer(Parcel parcel, int dataStart, int dataEnd, String prefix, CompactMap<String, Method> cMdp,
                            CompactMap<String, Method> cMdn, CompactMap<String, Class> cCfn) {
        super(cMdp, cMdn, cCfn);
        this.dataStart = dataStart;
        this.offsets = new SparseIntArray();
        this.currentTag = -1;
        this.lastKey = -1;
        this.parcel = parcel;
        this.dataEnd = dataEnd;
        this.cursor = dataStart;
        this.prefix = prefix;
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        // A negative length marks the null that writeByteArray writes as -1.
        if (readInt
                < 0)
            return null;
        byte[] bArr = new byte[readInt];
        this.parcel.readByteArray(bArr);
        return bArr;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return
                this.parcel.readParcelable(ParcelSerializer.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void startEntry(int tag) {
        // The previous entry is closed first, so entries written through one serializer follow one
        // another and are never nested.
        endEntry();
        int position = this.parcel.dataPosition();
        this.currentTag = tag;
        this.offsets.
                put(tag, position);
        writeInt(0);
        writeInt(tag);
    }

    @Override
    public void writeBoolean(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bArr) {
        if (bArr != null) {
            this.parcel.writeInt(bArr.length);
            this.parcel.writeByteArray(bArr);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public
    void writeCharSequence(
            CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String str) {
        this.parcel.writeString(str);
    }
}
