/*
 * Packs a location fix, a list of nearby points and a queue of ranked entries into one compact
 * byte record, and only version 1 is supported. encode lays the values out as base numbers
 * followed by varint offsets. getEncoded caches the result, or keeps the bytes given to the
 * constructor, so later changes to the fields are not re-encoded. writeTo and getSize both pass
 * the cached bytes through ByteArrayEncoder and frame them with a two-byte length.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ContextPacket  {


    public LocationResult location;
    public NeighborList mApList;
    public byte version = 1;
    public byte[] encoded = null;
    public RecentEventQueue cellInfo;

    public ContextPacket(byte version, LocationResult location, NeighborList apList, RecentEventQueue cellInfo, byte[] encoded) {
        this.location = location;
        mApList = apList;
        this.version = version;
        this.cellInfo = cellInfo;
        this.encoded = encoded;
    }

    public void writeTo(ByteBuffer buffer) {
        getEncoded();
        buffer.putShort((short) ByteArrayEncoder.getInstance().convert(encoded).length);
        buffer.put(ByteArrayEncoder.getInstance().convert(encoded));
    }

    public byte[] getEncoded() {
        if (encoded == null) {
            encoded = encode();
        }
        return encoded;
    }

    @JSONField(serialize = false)
    public NeighborList getApList() {
        return mApList;
    }

    @JSONField(serialize = false)
    public byte getVersion() {
        return version;
    }

    public final byte[] encode() {
        // Any version other than 1 reaches the RuntimeException at the end.
        if (getVersion() == 1) {
            ByteBuffer buffer = ByteBuffer.allocate(256);
            buffer.put(getVersion()); // 1 byte
            byte info = 0; //1 byte

            if (location != null) {
                // Info byte layout: bit 0 marks a location, the point count is shifted left by 1
                // and the entry count by 5; a location with 3 points and 2 entries gives 1 | 6 |
                // 64 = 71.
                info = 0b0001;
            }
            List<LocationPoint> wifiList = new ArrayList<>();
            if (mApList != null) {

                for (LocationPoint point : mApList) {
                    wifiList.add(point);
                }
            }
            byte wifiSize = (byte) wifiList.size();
            info |= wifiSize << 1;
            if (cellInfo != null) {
                byte cellSize = (byte) cellInfo.size();
                info |= cellSize << 5;

            }

            buffer.put(info);

            List<Integer> longArray = new ArrayList<>();
            List<Integer> latArray = new ArrayList<>();
            List<Integer> categoryArray = new ArrayList<>();
            List<Integer> speedArray = new ArrayList<>();
            if (location != null) {
                // Degrees are scaled by 100000 and truncated to int, so 116.5 becomes 11650000;
                // accuracy is scaled by 100.
                longArray.add((int) (location.getLongitude() * 100000.0));
                latArray.add((int) (location.getLatitude() * 100000.0));
                categoryArray.add(location.getQuality());
                speedArray.add((int) (location.getAccuracy() * 100.0));
            }

            for (LocationPoint point : wifiList) {
                longArray.add((int) (point.getLongitude() * 100000.0));
                latArray.add((int) (point.getLatitude() * 100000.0));
                categoryArray.add(point.getCategory());
                speedArray.add((int) (point.getSpeed() * 100.0));
            }

            if (cellInfo != null) {
                for (RankedEntry item : cellInfo.entries) {
                    // Entries add only a category, with no coordinates or speed, so categoryArray
                    // can be longer than the other lists.
                    categoryArray.add(item.rank);
                }

            }


            // Despite the names, these are reduced with Math.min and serve as base values that
            // the varint deltas below are taken from.
            int maxLong = Integer.MAX_VALUE;
            int maxLat = Integer.MAX_VALUE;
            for (int i = 0; i < longArray.size(); i++) {
                maxLong = Math.min(maxLong, longArray.get(i));
                maxLat = Math.min(maxLat, latArray.get(i));
            }

            int maxCategory = 0;
            for (int i = 0; i < categoryArray.size(); i++) {
                // Summed with Integer.sum. Each category is then written as sum minus itself,
                // which keeps the values non-negative when categories are non-negative.
                maxCategory = Integer.sum(maxCategory, categoryArray.get(i));
            }

            // With no location, no point and no entry, the result is an empty array that lacks
            // even the version and info bytes already put in the buffer.
            if (categoryArray.size() > 0) {
                buffer.putInt(maxLong);
                buffer.putInt(maxLat);

                for (int i = 0; i < longArray.size(); i++) {
                    // Offsets are taken from the minimum: longitudes 11650000 and 11650120 give
                    // base 11650000 and varints 0 and 120.
                    BinaryUtils.writeVarint(buffer, longArray.get(i) - maxLong);
                    BinaryUtils.writeVarint(buffer, latArray.get(i) - maxLat);
                }

                // For categories 3 and 5, the sum 8 is written, then the varints 5 and 3; each
                // category is the sum minus its varint.
                buffer.putInt(maxCategory);

                for (int i = 0; i < categoryArray.size(); i++) {
                    BinaryUtils.writeVarint(buffer, maxCategory - categoryArray.get(i));
                }
                for (int i = 0; i < speedArray.size(); i++) {
                    // byteValue keeps only the low 8 bits of each scaled speed or accuracy.
                    buffer.put(speedArray.get(i).byteValue());
                }
                byte[] tmp = null;
                if (location != null) {
                    buffer.put(location.getLocType().getCode());
                    // Subtracting 32768 maps a status of 0..65535 onto the short range, so 40000
                    // becomes 7232; the entry ids below use the same shift.
                    buffer.putShort((short) (location.getStatus() - Short.MAX_VALUE - 1));
                }

                if (cellInfo != null) {
                    for (RankedEntry item : cellInfo.entries) {
                        buffer.putShort((short) (item.id - Short.MAX_VALUE - 1));
                    }
                }
                // Only the bytes written so far are copied out, so the result is as long as the
                // content rather than the 256-byte allocation.
                int len = buffer.position();
                tmp = new byte[len];
                ((Buffer) buffer).position(0);
                buffer.get(tmp, 0, len);
                return tmp;
            } else {
                return new byte[]{};
            }
        } else {
            throw new RuntimeException("Unknown context version(" + getVersion() + ")");
        }
    }

    @Override
    public String toString() {
        List<String> wifiString = new ArrayList<>();
        if (getApList() != null) {
            for (LocationPoint point : getApList()) {
                wifiString.add(point.toString());
            }
        }
        List<String> cellString = new ArrayList<>();

        if (cellInfo != null) {
            for (RankedEntry rankedEntry : cellInfo.entries) {
                cellString.add(rankedEntry.toString());
            }
        }
        String gps = null;
        if (location != null) {
            gps = location.toString();
        }
        // Joins the fields with ';' and the points and entries each with ','; gps is null when
        // there is no location.
        return StringUtils2.join(new Object[]{version, gps, StringUtils2.join(wifiString, ","), StringUtils2.join(cellString, ",")}, ";");
    }

    @JSONField(serialize = false)
    public int getSize() {
        getEncoded();
        // Adds 2 for the short length prefix that writeTo puts before the converted bytes.
        return ByteArrayEncoder.getInstance().convert(encoded).length + 2;
    }


}
