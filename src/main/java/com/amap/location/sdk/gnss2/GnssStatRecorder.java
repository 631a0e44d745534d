package com.amap.location.sdk.gnss2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects GNSS status samples (satellites seen and used) until GnssStatUploader sends them; at
 * most MAX_RECORDS are kept.
 */
public class GnssStatRecorder {
    public static final int MAX_RECORDS = 50;
    public static final GnssStatRecorder instance = new GnssStatRecorder();

    public JSONArray records = new JSONArray();

    public static GnssStatRecorder getInstance() {
        return instance;
    }

    public synchronized void record(int type, int svCount, int event, float used) {
        if (records.length() >= MAX_RECORDS) {
            return;
        }
        try {
            JSONObject record = new JSONObject();
            record.put("time", System.currentTimeMillis());
            record.put("type", type);
            record.put("sv", svCount);
            record.put("event", event);
            record.put("used", (double) used);
            records.put(record);
        } catch (Exception e) {
            // dropped
        }
    }

    public synchronized boolean isEmpty() {
        return records.length() == 0;
    }

    /**
     * The records so far, which are then forgotten.
     */
    public synchronized JSONArray take() {
        JSONArray taken = records;
        records = new JSONArray();
        return taken;
    }
}
