/*
 * Turns a CollectorCache snapshot into one FlatBuffers GnssRecord returned as Base64 text. encode
 * builds the location, NMEA and satellite-status sub-objects first, because FlatBuffers forbids
 * building an object while a table is open. It then starts the record, adds the mode and each
 * sub-object with a positive offset, and finishes the buffer. Finally it passes the bytes through
 * ByteEncoder.encode and Base64-encodes them without line breaks. Each helper returns -1 when it
 * has nothing to write.
 */
package com.amap.location.sdk.gnsscollector;

import android.location.Location;
import android.os.Build;
import android.util.Base64;

import com.amap.location.common.log.Logger;
import com.amap.location.common.util.ByteEncoder;
import com.amap.location.system.gps.GpsSatellite;
import com.amap.location.sdk.gnsscollector.schema.GnssRecord;
import com.amap.location.sdk.gnsscollector.schema.LocationRecord;
import com.amap.location.sdk.gnsscollector.schema.NmeaRecord;
import com.amap.location.sdk.gnsscollector.schema.SatelliteRecord;
import com.amap.location.sdk.gnsscollector.schema.SatelliteListRecord;
import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GnssEncoder {

    public static String encode(int type, CollectorCache cache) {
        String base64GnssInfo = "";
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();
            int location = encodeLocation(builder, cache.lastLocation);
            int nmea = encodeNmea(builder, cache.nmeaSentences);
            int status = encodeGpsStatus(builder, cache.gpsSatellites, cache.lastUpdate);
            GnssRecord.start(builder);
            GnssRecord.addMode(builder, type);
            // A -1 from a helper means missing input, so that field is simply left out of the
            // record.
            if (location > 0) {
                GnssRecord.addLocation(builder, location);
            }
            if (nmea > 0) {
                GnssRecord.addNmea(builder, nmea);
            }
            if (status > 0) {
                GnssRecord.addGpsStatus(builder, status);
            }

            int endGnssRecord = GnssRecord.end(builder);
            builder.finish(endGnssRecord);
            byte[] protocl = builder.sizedByteArray();
            byte[] finalByteBuffer = ByteEncoder.encode(protocl);
            base64GnssInfo = Base64.encodeToString(finalByteBuffer, Base64.NO_WRAP);
        } catch (Throwable e) {
            Logger.logError("GnssCollector", "fb error" + e.getMessage());
        }

        return base64GnssInfo;
    }

    public static int encodeGpsStatus(FlatBufferBuilder builder, List<GpsSatellite> satellites, long lastUpdate) {
        //拼装Satellite
        if (satellites == null) {
            // A null list and an empty list both yield -1, so no gpsStatus field is written.
            return -1;
        }
        int size2 = satellites.size();
        if (size2 <= 0) {
            return -1;
        }
        // Counters over every entry: satelliteCount counts all, averageSnrCount those with SNR >
        // 0, use those used in the fix, averageUseCount used ones with SNR > 0, and snr20 those
        // with SNR > 20. Example: used/30, unused/10 and used/0 give 3, 2, 2, 1 and 1, an average
        // of 20, and all three are kept.
        int satelliteCount = 0;
        int averageSnrCount = 0;
        int use = 0;
        int averageUseCount = 0;
        int snr20 = 0;
        float snrSum = 0;

        List<GpsSatellite> l = new ArrayList<>();
        for (int i = 0; i < size2; i++) {
            GpsSatellite sat = satellites.get(i);
            satelliteCount++;
            if (sat.isUsed()) {
                use++;
                if (sat.getSnr() > 0) {
                    averageUseCount++;
                }
            }
            if (sat.getSnr() > 0) {
                averageSnrCount++;
                snrSum += sat.getSnr();
            }
            if (sat.getSnr() > 20) {
                snr20++;
            }
            // Only satellites that are used or have a signal become records, while the counts
            // above still cover every entry.
            if (sat.isUsed() || sat.getSnr() > 0) {
                l.add(sat);
            }
        }
        // Guarded so that a list with no positive SNR gives 0 instead of NaN.
        float averageSnr = averageSnrCount == 0 ? 0 : (float) snrSum / (float) averageSnrCount;
        int[] offsets = new int[l.size()];
        for (int j = 0; j < l.size(); j++) {
            GpsSatellite satellite = l.get(j);
            if (satellite.isUsed() || satellite.getSnr() > 0) {
                offsets[j] = SatelliteRecord.createSatellite(builder,
                        satellite.getPrn(), satellite.isUsed() ? 1 : 0, satellite.getSnr(), satellite.getElevation(), satellite.getAzimuth());
            }
        }

        // Java evaluates arguments first, so the satellites vector is finished before
        // createGpsStatus opens its table, as FlatBuffers requires.
        int object = SatelliteListRecord.createGpsStatus(builder, lastUpdate, satelliteCount, averageSnrCount,
                use, averageUseCount, snr20, averageSnr,
                SatelliteListRecord.createSatellitesVector(builder, offsets));

        return object;
    }

    /**
     * 拼装NMEA
     */
    public static int encodeNmea(FlatBufferBuilder builder, Map<String, String> map) {
        //拼装NMEA
        int nmeaRecord = -1;
        // GGA and GSA each prefer the GN, then GP, then BD sentence. A missing kind is written as
        // an empty string, and an empty map gives -1.
        if (map.size() > 0) {
            String gga = map.get("GNGGA") != null ? map.get("GNGGA").toString() : map.get("GPGGA") != null ? map.get("GPGGA").toString() : map.get("BDGGA") != null ? map.get("BDGGA").toString() : "";
            String gsa = map.get("GNGSA") != null ? map.get("GNGSA").toString() : map.get("GPGSA") != null ? map.get("GPGSA").toString() : map.get("BDGSA") != null ? map.get("BDGSA").toString() : "";
            nmeaRecord = NmeaRecord.createNmea(builder, builder.createString(gga), builder.createString(gsa));
        }
        return nmeaRecord;
    }

    /**
     * 拼装Location
     */
    public static int encodeLocation(FlatBufferBuilder builder, Location location) {
        //拼装Location
        int locationRecord = -1;
        if (location != null) {
            //纳秒需要API17
            long nano = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? location.getElapsedRealtimeNanos() : -9999;
            // The provider string must be created before createLocation opens its table.
            int provider = builder.createString(location.getProvider());
            locationRecord = LocationRecord.createLocation(builder, location.getTime(), provider,
                    location.getLongitude(), location.getLatitude(), location.getAltitude(), location.getAccuracy(), location.getSpeed(), location.getBearing(), nano);
        }
        return locationRecord;
    }


}
