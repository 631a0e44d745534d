/*
 * Serialises a list of geographic points as one little-endian byte block: a leading count byte
 * followed by a 13-byte record per point. byteSize sums those sizes so toBytes can allocate an
 * exact buffer before writeTo fills it, and toString encodes the resulting bytes with
 * ByteArrayEncoder.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

public class GeoPointList extends ArrayList<GeoPointList.GeoPoint> {

    public static class GeoPoint {
        public double latitude = 0.0;
        public double longitude = 0.0;
        public short bearing = 0;
        public LocationType coordType = LocationType.GPS;
        public short altitude = 0;

        public void setLatitude(double aLatitude) {
            this.latitude = aLatitude;
        }

        public void setLongitude(double aLongitude) {
            this.longitude = aLongitude;
        }

        /**
         * setAccuracy stores into bearing and setAge stores into altitude; writeTo emits these
         * values under the field names.
         */
        public void setAccuracy(short aBearing) {
            this.bearing = aBearing;
        }

        public void setLocationType(LocationType aLocType) {
            this.coordType = aLocType;
        }

        public void setAge(short aAltitude) {
            this.altitude = aAltitude;
        }

        public void writeTo(ByteBuffer dest) {
            // Latitude is scaled by 1,200,000 and longitude by 1,000,000, then truncated to int:
            // 31.5 becomes 37,800,000 and 121.5 becomes 121,500,000.
            dest.putInt((int) (this.latitude * 1200000.0d));
            dest.putInt((int) (this.longitude * 1000000.0d));
            dest.putShort(this.bearing);
            dest.put(this.coordType.getCode());
            dest.putShort(this.altitude);
        }

        @JSONField(serialize = false)
        public int byteSize() {
            // Matches writeTo's 4 + 4 + 2 + 1 + 2 bytes.
            return 13;
        }
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(byteSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writeTo(buffer);
        return buffer.array();
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public String toString() {
        byte[] src = toBytes();
        ByteArrayEncoder converter = ByteArrayEncoder.getInstance();
        return converter.encode(src);
    }

    @JSONField(serialize = false)
    public int byteSize() {
        // one leading byte holds the point count
        int result = 1;
        Iterator<GeoPoint> iterator = iterator();
        while (iterator.hasNext()) {
            GeoPoint point = iterator.next();
            // Two points give 1 + 13 + 13 = 27 bytes.
            result += point.byteSize();
        }
        return result;
    }

    public void writeTo(ByteBuffer dest) {
        // The count is narrowed to a byte, so only the low 8 bits of size() are written.
        dest.put((byte) size());
        Iterator<GeoPoint> iterator = iterator();
        while (iterator.hasNext()) {
            GeoPoint point = iterator.next();
            point.writeTo(dest);
        }
    }
}
