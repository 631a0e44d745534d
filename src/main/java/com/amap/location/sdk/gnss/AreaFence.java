/*
 * Holds one rectangular latitude/longitude fence read from a Base64 text record, together with a
 * fence flag, two numeric parameters and a GPS-block switch. fromString decodes the record and
 * builds the instance, returning null on any malformed input. contains then tests whether a
 * Location falls inside the box.
 */
package com.amap.location.sdk.gnss;

import android.location.Location;
import android.text.TextUtils;
import android.util.Base64;

import com.amap.location.common.log.Logger;

public class AreaFence {
    public String fenceId;
    public int fenceFlag;
    public double minLat;
    public double maxLat;
    public double minLng;
    public double maxLng;
    public boolean blockGps;
    public double[] params;

    /**
     * Arguments come in lat, lng, lat, lng order, which differs from the record order in
     * fromString. block_gps becomes true only for exactly 1, so 0, 2 or -1 all give false.
     */
    public AreaFence(String id, int flag, double little_lat, double little_lng, double big_lat, double big_lng,
                     double[] params, int block_gps) {
        this.fenceId = id;
        this.fenceFlag = flag;
        this.minLat = little_lat;
        this.maxLat = big_lat;
        this.minLng = little_lng;
        this.maxLng = big_lng;
        this.params = params;
        this.blockGps = block_gps == 1;
    }

    public static AreaFence fromString(String fenceStr) {
        if (TextUtils.isEmpty(fenceStr)) {
            return null;
        }

        try {
            // Invalid Base64 throws IllegalArgumentException, which the catch below turns into a
            // logged null. The decoded bytes are read with the platform default charset.
            byte[] data = Base64.decode(fenceStr, Base64.NO_WRAP);
            String fenceStr2 = new String(data);
            String[] parts = fenceStr2.split(",");
            // Records hold id, flag, minLat, maxLat, minLng, maxLng, param0, param1, then an
            // optional ninth blockGps field; any further fields are ignored. E.g. decoded
            // "f1,2,30.0,31.0,120.0,121.0,0.5,10,1" gives lat 30 to 31, lng 120 to 121, params
            // [0.5, 10] and blockGps true.
            if (parts.length < 8) {
                return null;
            }
            int i = 0;
            String id = parts[(i++)].trim();
            int flag = Integer.parseInt(parts[(i++)].trim());
            double little_lat = Double.parseDouble(parts[(i++)].trim());
            double big_lat = Double.parseDouble(parts[(i++)].trim());
            double little_lng = Double.parseDouble(parts[(i++)].trim());
            double big_lng = Double.parseDouble(parts[(i++)].trim());
            double[] params = {-0.75, 30.0};
            params[0] = Double.parseDouble(parts[(i++)].trim());
            params[1] = Double.parseDouble(parts[(i++)].trim());
            int block_gps = 0;
            if (parts.length >= 9) {
                block_gps = Integer.parseInt(parts[(i++)].trim());
            }
            return new AreaFence(id, flag, little_lat, little_lng, big_lat, big_lng, params, block_gps);
        } catch (Exception e) {
            Logger.d("gnssalgo","getLocationFenceFromString"+e.toString());
        }
        return null;
    }

    @Override
    public String toString() {
        // Prints the id, flag, bounds and blockGps, but not params.
        return "AreaInfo{mID=" + this.fenceId + ",mFenceFlag=" + this.fenceFlag + ",mLittleLat=" + this.minLat
                + ", mBigLat="
                + this.maxLat + ", mLittleLng=" + this.minLng + ", mBigLng=" + this.maxLng +  ", mFenceOpenBlockGps=" + this.blockGps + "}";
    }

    public boolean contains(Location location) {
        // Bounds are inclusive on all four sides, so a point at latitude exactly 31.0 is inside
        // the example box. A null location is outside.
        return location != null && location.getLatitude() >= this.minLat && location.getLatitude() <= this.maxLat
                && location.getLongitude() >= this.minLng && location.getLongitude() <= this.maxLng;
    }
}
