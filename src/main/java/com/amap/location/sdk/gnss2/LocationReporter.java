/*
 * Forwards location and scene reports to a Handler as messages, with what 1 carrying a
 * LocationEvent and what 2 a SceneEvent. Nothing is posted unless ready is true and a handler is
 * set. locationEnabled (on by default) and sceneEnabled (off by default) gate each kind before any
 * locking. Both report paths hold the read lock while checking and posting, so they can run
 * alongside each other but not alongside a holder of the write lock.
 */
package com.amap.location.sdk.gnss2;

import android.os.Handler;

import com.amap.location.common.TunnelDispatcher;
import com.amap.location.common.log.Logger;

import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LocationReporter {
    public static LocationReporter instance = new LocationReporter();

    public Handler handler;
    public volatile boolean ready = false;

    public boolean locationEnabled = true;
    public boolean sceneEnabled = false;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static synchronized LocationReporter getInstance() {
        return instance;
    }

    public class LocationEvent {
        public long timeMs;
        public double latitude;
        public double longitude;
        public double altitude;
        public int flag;

        public LocationEvent(long timeMs, double latitude, double longitude,
                             double altitude, int flag) {
            this.timeMs = timeMs;
            this.latitude = latitude;
            this.longitude = longitude;
            this.altitude = altitude;
            this.flag = flag;
        }
    }


    public void reportLocation(long timeMs, double latitude, double longitude, double altitude, int flag) {
        if (!locationEnabled) {
            return;
        }
        try {
            lock.readLock().lock();
            Handler handler = this.handler;//取用接口时，增加局部变量
            if (ready && (handler != null)) {
                LocationEvent event = new LocationEvent(timeMs, latitude, longitude, altitude, flag);
                handler.obtainMessage(1, event).sendToTarget();
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    public class SceneEvent {
        /**
         * Arguments are stored under other names: type goes to typeCode, flag to sceneValue,
         * usedSat to flags and avgSnr to score.
         */
        public SceneEvent(int type, int flag, int usedSat, double avgSnr) {
            this.typeCode = type;
            this.sceneValue = flag;
            this.flags = usedSat;
            this.score = avgSnr;
        }

        /**
         * Field initializers run before the constructor body, so every event gets its id at
         * creation. The id is the getAdiu() value, '#' and a random UUID, or the literal fallback
         * if that throws.
         */
        public String id = generateId();
        public int typeCode;
        public int sceneValue;
        public int flags;
        public double score;

        public String generateId() {
            String id1 = "unknow";
            try {
                id1 = TunnelDispatcher.getAdiu() + "#" + UUID.randomUUID().toString();
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            return id1;
        }
    }

    public void reportScene(int type, int v, int used, double avg) {
        if (!sceneEnabled) {
            return;
        }
        try {
            lock.readLock().lock();
            Handler handler = this.handler;//取用接口时，增加局部变量
            if (ready && (handler != null)) {
                SceneEvent event = new SceneEvent(type, v, used, avg);
                handler.obtainMessage(2, event).sendToTarget();
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    public void release() {
    }


}
