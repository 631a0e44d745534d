/*
 * Encodes a list of GPS points into a ByteBuffer as one count byte, then 14 bytes per point. Each
 * point holds accuracy, fixed-point longitude and latitude, altitude and a packed attribute short.
 * Setters clamp or round values to fit those fixed-width fields, and getSerializedSize gives the
 * byte count writeTo uses.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/** GPS point list */
public class GpsPointList extends ArrayList<GpsPointList.GpsPoint> {

  public static class GpsPoint implements Serializable {
    public int accuracy;
    public int longitude;
    public int latitude;
    public int altitude;
    public PointAttributes attributes;

    public GpsPoint() {
      accuracy = 0;
      longitude = 0;
      latitude = 0;
      altitude = 0;
      attributes = null;
    }

    public void setAge(int accuracy) {
      // Short.MAX_VALUE*2+1 is 65535, the largest unsigned 16-bit value. Larger inputs are clamped
      // and negative ones leave the field unchanged; setRadius applies the same rule to altitude.
      if (accuracy >= 0 && accuracy <= Short.MAX_VALUE*2+1) {
        this.accuracy = accuracy;
      }else if(accuracy > Short.MAX_VALUE*2+1){
        this.accuracy = Short.MAX_VALUE*2+1;
      }
    }

    public void setLongitude(double longitude) {
      BigDecimal bd = BigDecimal.valueOf(longitude);
      // Rounds to seven decimals half-up, then stores degrees times 1e7. For example, 116.3974815
      // becomes 1163974815, and ±180 degrees still fits in an int.
      bd = bd.setScale(7, BigDecimal.ROUND_HALF_UP);
      this.longitude = (int) Math.round(bd.doubleValue() * 1E7);
    }

    public void setLatitude(double latitude) {
      BigDecimal bd = BigDecimal.valueOf(latitude);
      bd = bd.setScale(7, BigDecimal.ROUND_HALF_UP);
      this.latitude = (int) Math.round(bd.doubleValue() * 1E7);
    }

    public void setRadius(int altitude) {
      if (altitude >= 0 && altitude <= Short.MAX_VALUE*2+1) {
        this.altitude = altitude;
      }else if(altitude > Short.MAX_VALUE*2+1){
        this.altitude = Short.MAX_VALUE*2+1;
      }
    }

    public void setAttributes(PointAttributes attributes) {
      this.attributes = attributes;
    }

    public void writeTo(ByteBuffer buf) {
      // A cast to short keeps the low 16 bits, so 65535 is written as 0xFFFF. Byte order is
      // whatever the caller set on the buffer.
      buf.putShort((short) accuracy);
      buf.putInt(longitude);
      buf.putInt(latitude);
      buf.putShort((short) altitude);

      // attributes must be set before writing, because the constructor leaves it null.
      int category = attributes.getCategory();
      int offset = attributes.getOffset();
      int weight = attributes.getWeight();
      buf.putShort(packAttributes(category, offset, weight));
    }

    public static short packAttributes(int category, int offset, int weight) {
      // Category goes in bits 13-15, offset plus 64 in bits 6-12 and weight in bits 0-5. Category
      // 2, offset -1 and weight 5 give 16384|4032|5 = 20421.
      int value = category;
      value = value << 13;
      int tmp = offset + 64;
      tmp = tmp << 6;
      value = value | tmp;
      value = value | weight;

      return (short) (value & 0xFFFF);
    }

    @JSONField(serialize = false)
    public int getSerializedSize() {
      return 2 + 4 + 4 + 2 + 2;
    }

    public static class PointAttributes implements Serializable {
      public int category = 0;
      public int offset = (1 << 6) - 1; // default is max value
      public int weight = 0;

      public PointAttributes(int category, int offset, int weight) {
        setCategory(category);
        setOffset(offset);
        setWeight(weight);
      }

      public int getWeight() {
        return weight;
      }

      public int getOffset() {
        return offset;
      }

      public int getCategory() {
        return category;
      }

      public void setWeight(int weight) {
        // Each setter ignores a value outside its packed width and keeps the previous one.
        if (weight >= 0 && weight <= 63) {
          this.weight = weight;
        }
      }

      public void setOffset(int offset) {
        if (offset >= -64 && offset <= 63) {
          this.offset = offset;
        }
      }

      public void setCategory(int category) {
        if (category >= 0 && category <= 7) {
          this.category = category;
        }
      }
    }
  }

  public GpsPointList() {
    super();
  }

  public void writeTo(ByteBuffer buf) {
    // The count is written as a single byte, so only its low eight bits are kept.
    buf.put((byte) this.size());
    for (GpsPoint gp : this) {
      gp.writeTo(buf);
    }
  }

  @JSONField(serialize = false)
  public int getSerializedSize() {
    int size = 1;
    for (GpsPoint gp : this) {
      size += gp.getSerializedSize();
    }
    return size;
  }
}
