/*
 * Packs a primary location fix, a list of neighbor points and a short queue of recent events into
 * one compact byte record, and reads such records back. encode writes a version byte and a flags
 * byte that carries the three counts. It then writes coordinates as a minimum plus varint offsets
 * and status codes as a maximum minus varint offsets. One accuracy byte per point follows, then
 * the primary's type and status and the event ids as biased shorts. getBytes caches the encoded
 * result in bytes, and write and encodedLength frame it with a 2-byte length. decode fills the
 * fields from such a record and keeps the input as bytes.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class GeoContext {

    public byte version;   // 当前协议版本

    /**
     * Cache of the encoded record. getBytes fills it on first use and decode sets it to its input,
     * so later field changes are not encoded again until this is set back to null.
     */
    public byte[] bytes;   // 打包的内容

    public LocationResult primary;     // 主定位数据

    public NeighborList neighbors;     // 邻居记录列表

    public RecentEventQueue extras;    // 最近事件列表

    /**
     * Starts at version 1, the only version encode accepts, with empty neighbor and event lists
     * and no primary.
     */
    public GeoContext() {
        version = 1;
        bytes = null;
        primary = null;
        neighbors = new NeighborList();
        extras = new RecentEventQueue();
    }

    /**
     * Frames the record with a 2-byte length before the bytes; encodedLength counts the same two
     * bytes.
     */
    public void write(ByteBuffer buffer)
    {
        this.getBytes();
        buffer.putShort((short)bytes.length);
        buffer.put(bytes);
    }

    public byte[] getBytes() {
        if (bytes == null) {
            bytes = this.encode();
        }
        return bytes;
    }

    @JSONField(serialize = false)
    public LocationResult getPrimary() {
        return primary;
    }

    @JSONField(serialize = false)
    public RecentEventQueue getExtras() {
        return extras;
    }

    @JSONField(serialize = false)
    public NeighborList getNeighbors() {
        return neighbors;
    }

    @JSONField(serialize = false)
    public byte getVersion() {
        return this.version;
    }

    /**
     * 打包所有Context
     */
    public final byte[] encode() {

        // 目前只有版本1
        if (this.getVersion() != 1) {
            throw new RuntimeException(
                    "Unknown context version(" + this.getVersion() + ")");
        }

        // 申请数据空间，大小为256字节
        var buffer = ByteBuffer.allocate(256);

        // 1.写入版本标记
        buffer.put(this.getVersion());

        // 2.写入定位列表和信息列表
        byte neighborsLen, extraLen, flags;

        // 是否有主定位信息，取值有：0、1
        neighborsLen = (primary != null) ? (byte)1 : (byte)0;

        var points = new ArrayList<LocationPoint>();

        // Bit 0 of flags marks a primary fix, bits 1 to 4 take the neighbor count and bits 5 and 6
        // take the event count. decode uses the masks 0x1E and 0x60, so it reads back 0 to 15
        // neighbors and 0 to 3 events. Example: a primary, 3 neighbors and 2 events give 1 | 6 |
        // 64 = 71.
        flags = neighborsLen;
        if (neighbors != null) {
            for (LocationPoint p : neighbors) {
                points.add(p);
            }
        }

        // 邻居节点的数量，取值范围为0~15
        neighborsLen = (byte)points.size();

        // 将数量进行偏移放到从第[1,4]位
        flags |= (byte)(neighborsLen << 1);

        if (extras != null) {
            extraLen = (byte)extras.size();
            flags |= (byte)(extraLen << 5);
        }
        buffer.put(flags);

        // 3.写数据
        var longitudes = new ArrayList<Integer>();
        var latitudes = new ArrayList<Integer>();
        var statusCodes = new ArrayList<Integer>();
        var accuracies = new ArrayList<Integer>();

        // Values are scaled to integers and truncated toward zero: degrees times 100000 and
        // accuracy times 100. So 30.5 degrees becomes 3050000 and an accuracy of 0.5 becomes 50.
        if (primary != null) {
            longitudes.add((int)(100000 * primary.getLongitude()));
            latitudes.add((int)(100000 * primary.getLatitude()));
            statusCodes.add(primary.getQuality());
            accuracies.add((int)(100 * primary.getAccuracy()));
        }

        // Neighbor points follow the primary in the same lists, with category standing in for
        // status and speed filling the accuracy slot.
        for (var item : points) {
            longitudes.add((int)(100000 * item.getLongitude()));
            latitudes.add((int)(100000 * item.getLatitude()));
            statusCodes.add(item.getCategory());
            accuracies.add((int)(100 * item.getSpeed()));
        }

        // Event ranks join only the status list, after the primary and the neighbors; decode
        // relies on this order to find each event's code.
        if (extras != null) {
            for (var item : extras.entries) {
                statusCodes.add(item.rank);
            }
        }

        // Minimums start at Integer.MAX_VALUE so the first value always replaces them, and every
        // offset written below is zero or positive. Example: longitudes 3050000 and 3050120 write
        // a base of 3050000 and offsets 0 and 120.
        int minLongitude, minLatitude = minLongitude = Integer.MAX_VALUE;
        int index;

        for (index = 0; index < longitudes.size(); ++index) {
            minLongitude = Math.min(minLongitude, longitudes.get(index));
            minLatitude = Math.min(minLatitude, latitudes.get(index));
        }

        // Status codes are stored as the maximum minus each code. Codes 5 and 9 write a base of 9
        // and offsets 4 and 0, and decode recovers 9 - 4 = 5.
        int maxStatus = 0;

        for (index=0; index < statusCodes.size(); ++index) {
            maxStatus = Math.max(maxStatus, statusCodes.get(index));
        }

        // With no status codes there is nothing to write, so the version and flags already in the
        // buffer are dropped and an empty array is returned.
        if (statusCodes.size() > 0)
        {
            // 写入最小经纬度
            buffer.putInt(minLongitude);
            buffer.putInt(minLatitude);

            // 写入各组与最小经纬度的差
            for (index=0; index < longitudes.size(); ++index) {
                BinaryUtils.writeVarint(
                        buffer, longitudes.get(index) - minLongitude);

                BinaryUtils.writeVarint(
                        buffer, latitudes.get(index) - minLatitude);
            }

            // 写入最大状态码
            buffer.putInt(maxStatus);

            // 写入最大状态码与各状态码的差
            for (index=0; index < statusCodes.size(); ++index) {
                BinaryUtils.writeVarint(
                        buffer, maxStatus - statusCodes.get(index));
            }

            // 精度数据
            for (index=0; index < accuracies.size(); ++index) {
                // byteValue keeps only the low 8 bits, so an accuracy of 2.56 (256) wraps to 0.
                // decode reads the byte back as unsigned, 0 to 2.55.
                buffer.put(accuracies.get((int)index).byteValue());
            }

            // 主定位类型和状态
            if (primary != null)
            {
                // The primary status is biased by -32768 to fit a signed short: 40000 is stored as
                // 7232 and 0 as -32768. decode adds 32768 back.
                byte type = primary.getLocType().getCode();
                buffer.put(type);

                short status = (short)(
                    primary.getStatus() - 32768);
                buffer.putShort(status);
            }

            if (extras != null)
            {
                // Event ids use the same -32768 bias, one short each, in queue order.
                for (var item : extras.entries) {
                    short temp = (short)(
                            item.id - 32768);
                    buffer.putShort(temp);
                }
            }

            // Only the bytes written so far are copied out of the 256-byte buffer; content larger
            // than that makes a put throw BufferOverflowException.
            var result = new byte[buffer.position()];
            ((Buffer) buffer).position(0);
            buffer.get(result, 0, result.length);
            return result;
        }

        // 如果没有任何数据，返回默认空数组
        return new byte[0];
    }

    public ContextPacket toRecord()
    {
        // getBytes runs encode on first use, so building the record also fills the cache.
        return new ContextPacket(getVersion(),
                getPrimary(),
                getNeighbors(),
                getExtras(),
                getBytes()
        );
    }

    @Override
    public String toString() {

        var neighborList = new ArrayList<String>();
        for(var item: getNeighbors()) {
            neighborList.add(item.toString());
        }
        var extras = new ArrayList<String>();
        for(var item: this.extras.entries) {
            extras.add(item.toString());
        }

        // Fields are joined with semicolons and list items with commas; a missing primary is
        // passed as null.
        return StringUtils2.join(new Object[]{
                version,
                primary == null ? null : primary.toString(),
                StringUtils2.join(neighborList, ","),
                StringUtils2.join(extras, ",")}, ";");
    }

    public void decode(byte[] data)
    {
        // 1.校验数据
        bytes = data;
        // Null or empty input returns at once and leaves every other field as it was, which
        // matches encode's empty result for a context with no entries.
        if (bytes == null || bytes.length == 0) {
            return;
        }

        // 2.读入数据并校验版本
        var buffer = ByteBuffer.wrap(bytes);
        // The version is stored before the check, so an unknown version still replaces the field
        // while everything else stays unchanged.
        var version = buffer.get();
        this.setVersion(version);

        if (version != 1) {
            return;
        }

        // 3.读入状态标记
        //  0000 0001
        //  0001 1110
        //  0110 0000
        var flags = buffer.get();

        // 主记录标记
        boolean hac = (((flags & 0x01) == 1));

        // 主记录标记
        boolean hasPrimary = hac;

        // 地址列表数量
        int neighborsLen = (flags & 0x1E) >> 1;

        // 最近事件数量
        int extrasLen = (flags & 0x60) >> 5;

        // 元数据数量 = 主记录 + 附近地址 + 最近事件
        int n = hasPrimary ? 1 : 0;
        // Points are the primary plus the neighbors, while status codes also cover the events, so
        // the loops below run over these two different counts.
        int metaLen = n + neighborsLen + extrasLen;

        // 事件id
        var extIds = new ArrayList<Integer>();

        // 主记录 + 邻居
        var longitudes = new ArrayList<Double>();
        var latitudes = new ArrayList<Double>();
        var statusCodes = new ArrayList<Integer>();
        var accuracies = new ArrayList<Double>();

        // 4.读入经纬度数据
        int index;
        // Bases and offsets are read only when some entry exists, as in encode. Both sides use
        // ByteBuffer's default big-endian order, unlike the little-endian CellList2.
        if (metaLen > 0)
        {
            int baseLongitude, base;

            // 经纬度起始位置，使用差分编码
            baseLongitude = buffer.getInt();
            base = buffer.getInt();

            // 后面组的经纬度差，使用差分编码
            for (index=0; index < neighborsLen + n; ++index) {
                int temp1 = BinaryUtils.readVarint(buffer);
                int temp2 = BinaryUtils.readVarint(buffer);
                // Scaling back divides by 100000, so a stored 3050000 becomes 30.5.
                longitudes.add((double)(baseLongitude + temp1) * 1.0 / 100000L);
                latitudes.add((double)(base + temp2) * 1.0 / 100000L);
            }

            // 读入状态码，使用差分编码
            base = buffer.getInt();
            for (index=0; index < metaLen; ++index) {
                int temp = BinaryUtils.readVarint(buffer);
                statusCodes.add(base - temp);
            }

            // 精度
            for (index=0; index < neighborsLen + n; ++index) {
                // Accuracy comes back from an unsigned byte, so stored values of 128 to 255 stay
                // positive.
                accuracies.add(1.0 * (buffer.get() & 0xFF) / 100);
            }
        }

        // 5.读取主定位结果
        if (hasPrimary)
        {
            // 主定位结果
            var locType = LocationType.fromCode(buffer.get());
            // Reverses the 32768 bias used by encode.
            var locStatus = 32768 + buffer.getShort();
            setPrimary(new LocationResult(
                longitudes.get(0),
                latitudes.get(0),
                statusCodes.get(0),
                locType,
                accuracies.get(0),
                locStatus
            ));
        }

        // 6.读入最近事件列表ID
        for (index = 0; index < extrasLen; ++index)
        {
            // Event ids get the same 32768 bias reversed, in the order encode wrote them.
            extIds.add(
                32768 + (int)(buffer.getShort())
            );
        }

        // Trailing bytes stop decoding here: the version and the primary are already set, but the
        // neighbors and events are left untouched.
        if (buffer.hasRemaining())
        {
            return;
        }

        // 7.构建地址列表
        var neighborList = new NeighborList();
        // Index 0 belongs to the primary when one is present, so the neighbors start at n.
        for (index = n; index < (neighborsLen + n); ++index)
        {
            neighborList.addPoint(new LocationPoint(
                longitudes.get(index),
                latitudes.get(index),
                statusCodes.get(index),
                accuracies.get(index)
            ));
        }
        // Neighbors are replaced by the new list, while the events below are added to the existing
        // queue.
        setNeighbors(neighborList);

        for (index = 0; index < extrasLen; ++index)
        {
            // Event status codes sit after the primary and the neighbors, hence the offset
            // neighborsLen + n.
            this.getExtras().add(
                extIds.get(index),
                statusCodes.get(index + neighborsLen + n)
            );
        }
    }

    @JSONField(serialize = false)
    public int encodedLength() {
        this.getBytes();
        // Adds the 2-byte length prefix that write puts first; the call encodes and caches bytes
        // if that has not happened yet.
        return bytes.length + 2;
    }

    /**
     * 版本号
     */
    @JSONField(serialize=false)
    public void setVersion(byte version){
        this.version = version;
    }

    @JSONField(serialize=false)
    public void setNeighbors(NeighborList neighbors)
    {
        this.neighbors = neighbors;
    }

    @JSONField(serialize=false)
    public void setPrimary(LocationResult primary) {
        this.primary = primary;
    }
}
