/*
 * Fans NMEA sentences from one platform listener out to any number of NmeaReceiver objects, each
 * called on its own looper. The constructor builds an OnNmeaMessageListener on API 24 and later,
 * or a legacy GpsStatus.NmeaListener otherwise; register attaches it through GpsSource when the
 * first receiver arrives and unregister detaches it when the last one leaves. Each platform
 * callback goes to dispatchNmea, which posts one message per record so ListenerHandler calls
 * onNmeaReceived on that receiver's looper. Registration and dispatch all synchronize on the
 * shared listener list.
 */
package com.amap.location.nmea;

import android.location.GpsStatus;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.location.system.gps.NmeaReceiver;
import com.amap.location.gps.GpsSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NmeaDispatcher {
    /**
     * Pairs one receiver with a handler on the looper it asked for, or on the main looper when
     * none is given.
     */
    public static class ListenerRecord {
        public NmeaReceiver listener;
        public Handler handler;

        public ListenerRecord(NmeaReceiver listener, Looper looper) {
            this.listener = listener;
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            this.handler = new ListenerHandler(this.listener, looper);
        }

        /**
         * Compares by identity after the same null-to-main-looper substitution as the constructor,
         * so a null looper matches a record built on the main looper.
         */
        public boolean matches(NmeaReceiver listener, Looper looper) {
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            return this.listener == listener && this.handler.getLooper() == looper;
        }

        /**
         * Copies both values into the message's bundle and queues it; the receiver runs later on
         * the handler's looper, not on the thread that called deliver.
         */
        public void deliver(long timestamp, String nmea) {
            Message msg = this.handler.obtainMessage();
            Bundle bundle = msg.getData();
            bundle.putLong("timestamp", timestamp);
            bundle.putString("nmea", nmea);
            msg.sendToTarget();
        }

        public static class ListenerHandler extends Handler {
            public NmeaReceiver listener;

            public ListenerHandler(NmeaReceiver listener, Looper looper) {
                super(looper);
                this.listener = listener;
            }

            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                this.listener.onNmeaReceived(bundle.getLong("timestamp"), bundle.getString("nmea"));
            }
        }
    }

    public OnNmeaMessageListener nmeaMessageListener;
    public GpsStatus.NmeaListener legacyNmeaListener;
    public GpsSource gpsSource;

    public final List<ListenerRecord> listeners = new CopyOnWriteArrayList<>();

    public NmeaDispatcher(GpsSource gpsSource) {
        this.gpsSource = gpsSource;
        if (Build.VERSION.SDK_INT >= 24) {
            this.nmeaMessageListener = new OnNmeaMessageListener() {
                @Override
                public void onNmeaMessage(String nmea, long timestamp) {
                    NmeaDispatcher.this.dispatchNmea(timestamp, nmea);
                }
            };
        } else {
            this.legacyNmeaListener = new GpsStatus.NmeaListener() {
                @Override
                public void onNmeaReceived(long timestamp, String nmea) {
                    NmeaDispatcher.this.dispatchNmea(timestamp, nmea);
                }
            };
        }
    }

    /**
     * Matches by reference only and ignores the looper.
     */
    private ListenerRecord findRecord(NmeaReceiver listener) {
        for (ListenerRecord rec : listeners) {
            if (rec.listener == listener) {
                return rec;
            }
        }
        return null;
    }

    /**
     * Returns true when the receiver is newly added or already registered on the same looper;
     * registering it again with a different looper returns false and keeps the old record.
     */
    public boolean register(NmeaReceiver listener, Looper looper) {
        boolean result = false;
        if (listener == null) {
            return false;
        }
        synchronized (this.listeners) {
            ListenerRecord record = findRecord(listener);
            if (record != null) {
                return record.matches(listener, looper);
            }
            ListenerRecord l = new ListenerRecord(listener, looper);
            this.listeners.add(l);
            // The first receiver registers the platform NMEA listener.
            if (this.listeners.size() == 1) {
                // The platform listener is attached with the first receiver's looper; later
                // receivers still get sentences on their own loopers through their handlers.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (this.nmeaMessageListener != null) {
                        result = this.gpsSource.addNmeaListener(this.nmeaMessageListener, looper);
                    }
                } else if (this.legacyNmeaListener != null) {
                    result = this.gpsSource.addLegacyNmeaListener(this.legacyNmeaListener, looper);
                }
                // If attaching fails, the record is removed so the list is empty again and the
                // next register retries the attachment.
                if (!result) {
                    this.listeners.remove(l);
                }
                return result;
            }
            // Later receivers only join the list, since the platform listener is already attached.
            return true;
        }
    }

    public void unregister(NmeaReceiver listener) {
        if (listener == null) {
            return;
        }
        synchronized (this.listeners) {
            ListenerRecord record = findRecord(listener);
            if (record != null) {
                this.listeners.remove(record);
                // Detaches the platform listener only once the list becomes empty; an unknown
                // receiver changes nothing.
                if (this.listeners.size() == 0) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (this.nmeaMessageListener != null) {
                            this.gpsSource.removeNmeaListener(this.nmeaMessageListener);
                        }
                    } else if (this.legacyNmeaListener != null) {
                        this.gpsSource.removeLegacyNmeaListener(this.legacyNmeaListener);
                    }
                }
            }
        }
    }

    public void dispatchNmea(long timestamp, String nmea) {
        synchronized (this.listeners) {
            // Runs on the platform callback's thread; the lock is held only while messages are
            // queued, not while receivers run.
            for (ListenerRecord record : this.listeners) {
                record.deliver(timestamp, nmea);
            }
        }
    }
}
