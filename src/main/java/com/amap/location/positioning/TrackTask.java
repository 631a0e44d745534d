package com.amap.location.positioning;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.collection.CollectionConfig;
import com.amap.location.collection.cache.LocationCache;
import com.amap.location.common.log.Logger;
import com.amap.location.sdk.gpsutil.flatbuffers.LocationEncoder;
import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The track upload: keeps a gps fix at most every MIN_INTERVAL_MS as a record of type 1 in the
 * cache, encoded by LocationEncoder.
 */
public class TrackTask {
    public static final long MIN_INTERVAL_MS = 2000L;

    public Context context;
    public LocationCache cache;
    public CollectionConfig.UploadConfig config;
    public Handler handler;
    public boolean started;
    public long lastTime;

    public TrackTask(Context context, LocationCache cache, CollectionConfig.UploadConfig config, Looper looper) {
        this.context = context;
        this.cache = cache;
        this.config = config;
        this.handler = new Handler(looper);
    }

    public void start() {
        started = true;
        lastTime = 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void addLocation(Location location) {
        if (!started || location == null || !"gps".equals(location.getProvider())) {
            return;
        }
        if (lastTime != 0 && location.getTime() - lastTime < MIN_INTERVAL_MS) {
            return;
        }
        lastTime = location.getTime();
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder(64);
            builder.finish(LocationEncoder.createLocation(builder, location.getTime(), config.getMode(),
                    location.getLatitude(), location.getLongitude()));
            cache.send(1, builder.sizedByteArray());
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
