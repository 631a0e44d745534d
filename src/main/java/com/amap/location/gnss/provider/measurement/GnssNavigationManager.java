/*
 * Lets any number of client callbacks share one GNSS navigation message registration on the
 * GpsSource. The manager registers itself and forwards each message or status to every client
 * entry. Each entry's Handler makes the client call on that client's looper, or the main looper if
 * none was given. The first added client brings up the platform registration and a
 * PROVIDERS_CHANGED receiver, and the last removed client tears both down. While active, the
 * receiver renews the registration when gps is switched on.
 */
package com.amap.location.gnss.provider.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.GnssNavigationMessage;
import android.location.GnssNavigationMessage.Callback;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.location.common.log.Logger;
import com.amap.location.system.gps.LocationSettings;
import com.amap.location.gps.GpsSource;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GnssNavigationManager extends Callback {
    public final List<GnssNavigationEntry> listeners = new CopyOnWriteArrayList();
    public GpsSource provider;
    public Context context;
    public GnssNavProvidersChangedReceiver receiver = new GnssNavProvidersChangedReceiver(this);

    public GnssNavigationManager(GpsSource provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    /**
     * Every navigation message is queued as message 1 to each entry, and the client is called
     * later on its own looper instead of on this callback's thread.
     */
    public void onGnssNavigationMessageReceived(GnssNavigationMessage event) {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((GnssNavigationEntry) iterator.next()).dispatch(1, event);
            }
        }
    }

    /**
     * Status values are queued as message 2 with the int boxed in msg.obj.
     */
    public void onStatusChanged(int status) {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((GnssNavigationEntry) iterator.next()).dispatch(2, Integer.valueOf(status));
            }
        }
    }

    /**
     * Compares by reference; addListener and removeListener call it with the listeners lock held.
     */
    private GnssNavigationEntry findEntry(final Callback callback) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            GnssNavigationEntry entry = (GnssNavigationEntry) iterator.next();
            if (entry.callback == callback) {
                return entry;
            }
        }
        return null;
    }

    /**
     * A null callback gives false. A callback already present is left as it is and yields true
     * only when the looper also matches, with null standing for the main looper. A new entry is
     * appended first, so a size of 1 marks the empty-to-one step that registers the platform
     * callback and receiver. If the platform refuses, the entry is taken out again and false is
     * returned.
     */
    public boolean addListener(final Callback callback, Looper looper) {
        if (callback == null) {
            return false;
        }
        synchronized (this.listeners) {
            GnssNavigationEntry entry = findEntry(callback);
            if (entry != null) {
                return entry.matches(callback, looper);
            }
            entry = new GnssNavigationEntry(callback, looper);
            this.listeners.add(entry);
            if (this.listeners.size() == 1) {
                boolean added = this.provider.registerGnssNavigationMessageCallback(this);
                if (!added) {
                    this.listeners.remove(entry);
                } else {
                    try {
                        this.context.registerReceiver(this.receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
                    } catch (Exception e) {
                        Logger.error("gnssnavigationmessage", "", e);
                    }
                }
                return added;
            }
            return true;
        }
    }

    /**
     * Does nothing for a null or unknown callback. Taking out the last entry unregisters the
     * platform callback and the receiver, and a failure to unregister the receiver is logged.
     */
    public void removeListener(Callback callback) {
        if (callback != null) {
            synchronized (this.listeners) {
                GnssNavigationEntry entry = findEntry(callback);
                if (entry != null) {
                    boolean removed = this.listeners.remove(entry);
                    if (this.listeners.size() == 0 && removed) {
                        this.provider.unregisterGnssNavigationMessageCallback(this);
                        try {
                            this.context.unregisterReceiver(this.receiver);
                        } catch (Exception e) {
                            Logger.error("gnssnavigationmessage", "", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ties one client callback to a Handler created once on its looper; the looper cannot change
     * afterwards.
     */
    public static class GnssNavigationEntry {
        public Callback callback;
        public Handler handler;

        public static class GnssNavigationHandler extends Handler {
            public GnssNavigationMessage.Callback callback;

            public GnssNavigationHandler(GnssNavigationMessage.Callback callback, Looper looper) {
                super(looper);
                this.callback = callback;
            }

            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        this.callback.onGnssNavigationMessageReceived((GnssNavigationMessage) msg.obj);
                        return;
                    case 2:
                        // msg.obj holds the Integer boxed by dispatch(2, ...).
                        this.callback.onStatusChanged(((Integer) msg.obj).intValue());
                        return;
                    default:
                        return;
                }
            }
        }

        public GnssNavigationEntry(Callback callback, Looper looper) {
            this.callback = callback;
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            this.handler = new GnssNavigationHandler(this.callback, looper);
        }

        /**
         * Needs the same callback object and the same looper, so adding one callback twice with
         * null loopers matches, since both become the main looper.
         */
        public boolean matches(Callback callback, Looper looper) {
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            return this.callback == callback && this.handler.getLooper() == looper;
        }

        /**
         * Fills a pooled message with the type and payload and hands it to this entry's handler
         * for later delivery.
         */
        public void dispatch(int type, Object data) {
            Message msg = this.handler.obtainMessage();
            msg.what = type;
            msg.obj = data;
            msg.sendToTarget();
        }
    }

    /**
     * Holds the manager as its callback. From API 29 on, broadcasts naming a provider other than
     * gps are skipped. With gps enabled and clients present, the manager is unregistered and
     * registered again, and a SecurityException is only logged.
     */
    public class GnssNavProvidersChangedReceiver extends BroadcastReceiver {
        public Callback callback;

        public GnssNavProvidersChangedReceiver(Callback callback) {
            this.callback = callback;
        }

        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= 29) {
                Bundle bundle = intent.getExtras();
                if (bundle != null && !"gps".equals(bundle.getString("android.location.extra.PROVIDER_NAME"))) {
                    return;
                }
            }
            if (LocationSettings.getInstance(context).isProviderEnabled("gps")) {
                synchronized (GnssNavigationManager.this.listeners) {
                    if (GnssNavigationManager.this.listeners.size() > 0) {
                        try {
                            GnssNavigationManager.this.provider.unregisterGnssNavigationMessageCallback(this.callback);
                            GnssNavigationManager.this.provider.registerGnssNavigationMessageCallback(this.callback);
                        } catch (SecurityException e) {
                            Logger.warn("gnssnavigationmessage", "GpsProvidersChangedReceiver error");
                        }
                    }
                }
            }
        }
    }
}
