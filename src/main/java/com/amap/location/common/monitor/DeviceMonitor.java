package com.amap.location.common.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.amap.location.common.device.DeviceCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the device for the SDK's modules. The mode notifier tells its listeners the power save
 * mode when they are added and whenever it changes; it needs DeviceCompat.init to have run.
 */
public class DeviceMonitor {
    public static final DeviceMonitor instance = new DeviceMonitor();
    public final ModeNotifier modeNotifier = new ModeNotifier();

    public static DeviceMonitor getInstance() {
        return instance;
    }

    public ModeNotifier getModeNotifier() {
        return modeNotifier;
    }

    public static class ModeNotifier extends BroadcastReceiver {
        public final List<ModeListener> listeners = new CopyOnWriteArrayList<>();
        public boolean registered;

        public int getMode() {
            Context context = DeviceCompat.context;
            PowerManager pm = context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null && pm.isPowerSaveMode() ? 1 : 0;
        }

        public synchronized void addListener(ModeListener listener) {
            if (listener == null || listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
            Context context = DeviceCompat.context;
            if (!registered && context != null) {
                context.registerReceiver(this, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
                registered = true;
            }
            listener.onModeChanged(getMode());
        }

        public synchronized void removeListener(ModeListener listener) {
            listeners.remove(listener);
            Context context = DeviceCompat.context;
            if (listeners.isEmpty() && registered && context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int mode = getMode();
            for (ModeListener listener : listeners) {
                listener.onModeChanged(mode);
            }
        }
    }
}
