package com.amap.location.cell.info.impl;

import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;

import com.amap.location.cell.info.impl.base.CellProvider;

/**
 * Registers phone state listeners with the provider; with a time above 0 the listener is
 * removed again after that many ms, on the given looper (the main one when null).
 */
public class TelephonyDelegate {
    public CellProvider provider;

    public TelephonyDelegate(CellProvider provider) {
        this.provider = provider;
    }

    public void listen(final PhoneStateListener listener, int events, long time, Looper looper) {
        if (provider == null) {
            return;
        }
        provider.listen(listener, events);
        if (time > 0 && events != PhoneStateListener.LISTEN_NONE) {
            new Handler(looper == null ? Looper.getMainLooper() : looper).postDelayed(new Runnable() {
                @Override
                public void run() {
                    provider.listen(listener, PhoneStateListener.LISTEN_NONE);
                }
            }, time);
        }
    }
}
