package com.amap.location.sdk.gnss;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssStatus;

import com.amap.location.gnssrtk.GnssObservation;
import com.amap.location.gnssrtk.SatObservation;

import java.util.Collection;
import java.util.Locale;

/**
 * Turns raw measurements into the solver's observations: the pseudorange of each satellite whose
 * time of week is decoded, from the receiver clock and the satellite's transmit time.
 */
public class GnssSolver {
    public static final double SPEED_OF_LIGHT = 299792458.0;
    public static final long WEEK_NANOS = 604800L * 1000000000L;
    public static final long DAY_NANOS = 86400L * 1000000000L;
    /**
     * GLONASS time runs 3 hours ahead of UTC, which is 18 s behind GPS time.
     */
    public static final long GLONASS_OFFSET_NANOS = (3 * 3600L - 18L) * 1000000000L;
    /**
     * BeiDou time runs 14 s behind GPS time.
     */
    public static final long BEIDOU_OFFSET_NANOS = 14L * 1000000000L;

    public static GnssObservation observe(Collection<GnssMeasurement> measurements, GnssClock clock) {
        return observeAt(measurements, clock, System.currentTimeMillis());
    }

    /**
     * Null without a clock bias or without any usable satellite.
     */
    public static GnssObservation observeAt(Collection<GnssMeasurement> measurements, GnssClock clock, long time) {
        if (measurements == null || clock == null || !clock.hasFullBiasNanos()) {
            return null;
        }
        double bias = clock.hasBiasNanos() ? clock.getBiasNanos() : 0;
        GnssObservation observation = new GnssObservation();
        observation.time = time;
        for (GnssMeasurement m : measurements) {
            double pseudorange = pseudorange(m, clock.getTimeNanos() - clock.getFullBiasNanos() - bias);
            if (Double.isNaN(pseudorange)) {
                continue;
            }
            SatObservation sat = new SatObservation();
            sat.satNum = satNum(m.getConstellationType(), m.getSvid());
            sat.pseudorange = pseudorange;
            sat.pseudorangeRate = m.getPseudorangeRateMetersPerSecond();
            sat.cn0DbHz = m.getCn0DbHz();
            sat.carrierFrequencyHz = m.hasCarrierFrequencyHz() ? m.getCarrierFrequencyHz() : 0;
            observation.satObservations.add(sat);
        }
        observation.satNums = observation.satObservations.size();
        return observation.satNums == 0 ? null : observation;
    }

    /**
     * Metres, or NaN when the transmit time is not decoded or the range is implausible.
     */
    public static double pseudorange(GnssMeasurement m, double receiverGpsNanos) {
        int state = m.getState();
        double rx;
        if (m.getConstellationType() == GnssStatus.CONSTELLATION_GLONASS) {
            if ((state & GnssMeasurement.STATE_GLO_TOD_DECODED) == 0) {
                return Double.NaN;
            }
            rx = (receiverGpsNanos + GLONASS_OFFSET_NANOS) % DAY_NANOS;
        } else {
            if ((state & GnssMeasurement.STATE_TOW_DECODED) == 0) {
                return Double.NaN;
            }
            rx = (receiverGpsNanos - (m.getConstellationType() == GnssStatus.CONSTELLATION_BEIDOU
                    ? BEIDOU_OFFSET_NANOS : 0)) % WEEK_NANOS;
        }
        rx += m.getTimeOffsetNanos();
        double range = (rx - m.getReceivedSvTimeNanos()) * SPEED_OF_LIGHT / 1e9;
        return range > 1e7 && range < 1e8 ? range : Double.NaN;
    }

    public static String satNum(int constellation, int svid) {
        String letter;
        switch (constellation) {
            case GnssStatus.CONSTELLATION_GPS:
                letter = "G";
                break;
            case GnssStatus.CONSTELLATION_GLONASS:
                letter = "R";
                break;
            case GnssStatus.CONSTELLATION_QZSS:
                letter = "J";
                break;
            case GnssStatus.CONSTELLATION_SBAS:
                letter = "S";
                break;
            case GnssStatus.CONSTELLATION_BEIDOU:
                letter = "C";
                break;
            case GnssStatus.CONSTELLATION_GALILEO:
                letter = "E";
                break;
            default:
                letter = "U";
        }
        return letter + String.format(Locale.US, "%02d", svid);
    }
}
