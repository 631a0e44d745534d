/*
 * Adapts RecordCache to WiFi records by forwarding its four abstract accessors to helpers for a
 * WiFi's key, rssi and last-update time. A null WiFi yields key "", signal -113 and time 0, and
 * the setter ignores null.
 */
package com.amap.location.cache2;

import android.content.Context;
import android.os.Handler;

import com.amap.location.common.model.WiFi;

public final class WifiCache extends RecordCache<WiFi>
{
    public WifiCache(Context context, String name, Handler handler)
    {
        super(context, name, handler);
    }

    @Override
    public String getKey(WiFi wifi)
    {
        return this.wifiKey(wifi);
    }

    @Override
    public int getSignal(WiFi wifi)
    {
        return this.wifiSignal(wifi);
    }

    @Override
    public long getLastUpdate(WiFi wifi)
    {
        return this.wifiTime(wifi);
    }

    @Override
    public void setLastUpdate(WiFi wifi, long time)
    {
        this.setWifiTime(wifi, time);
    }

    public String wifiKey(WiFi wifi)
    {
        return wifi == null?"":wifi.getKey();
    }

    public int wifiSignal(WiFi wifi)
    {
        // As in CellStateCache, this fallback reaches the cache when replaceAll meets a null list
        // item, which is then stored under key "".
        return wifi == null?-113:wifi.rssi;
    }

    public long wifiTime(WiFi wifi)
    {
        return wifi == null?0L:wifi.lastUpdateUtcMills;
    }

    public void setWifiTime(WiFi wifi, long time)
    {
        if(wifi != null)
        {
            wifi.lastUpdateUtcMills = time;
        }
    }
}
